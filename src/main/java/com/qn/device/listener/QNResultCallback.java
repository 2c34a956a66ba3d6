/*
 * Single-method callback that delivers the outcome of a call.
 */
package com.qn.device.listener;

/**
 * Receives a CheckStatus code and message; code 0 is success.
 */
public interface QNResultCallback {
    void onResult(int code, String msg);
}
