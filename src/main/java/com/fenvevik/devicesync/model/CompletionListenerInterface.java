package com.fenvevik.devicesync.model;

import com.fenvevik.devicesync.enumeration.OneTouchError;

/**
 * Callback contract shared by the public no-op listener and the wrapper that logs analytics before
 * forwarding.
 */
interface CompletionListenerInterface<T> {
    void onSuccess(OneTouchDevice oneTouchDevice);
    void onSuccess(OneTouchDevice oneTouchDevice, T object);
    void onFailure(OneTouchError oneTouchError);
}
