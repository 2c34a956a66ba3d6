/*
 * Exposes the splash state as LiveData, which changes to HOME after a fixed delay.
 */
package com.draverio.android.features.splash;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {
    /**
     * Delay, in milliseconds, before HOME is posted.
     */
    private int time = 1500;

    enum State{
        SPLASH,
        LOGIN,
        HOME;
    }
    private final MutableLiveData<State> mState = new MutableLiveData<>();

    /**
     * Each call schedules another HOME post after the delay and returns the same LiveData.
     */
    MutableLiveData<State> getState(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mState.postValue(State.HOME);
            }
        }, time);
        return mState;
    }
}
