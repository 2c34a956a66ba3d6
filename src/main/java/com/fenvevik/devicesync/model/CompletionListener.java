package com.fenvevik.devicesync.model;

import com.fenvevik.devicesync.enumeration.OneTouchError;

/**
 * Gives empty bodies for every callback so callers override only the ones they need;
 * onFailButRetrievedSomeRecords is not part of the interface and is called by
 * HiddenCompletionListener when it forwards.
 */
public class CompletionListener<T> implements CompletionListenerInterface<T> {
    @Override
    public void onSuccess(OneTouchDevice oneTouchDevice) {

    }

    @Override
    public void onSuccess(OneTouchDevice oneTouchDevice, T object) {

    }

    @Override
    public void onFailure(OneTouchError oneTouchError) {

    }

    public void onFailButRetrievedSomeRecords(OneTouchError oneTouchError, OneTouchDevice oneTouchDevice, T object) {

    }


}
