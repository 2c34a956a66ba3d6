/*
 * Declares a one-method callback that signals the end of an operation.
 */
package com.fenvevik.devicesync.listener;

/**
 * Called once an operation has finished, whatever its outcome.
 */
public interface OperationCompletionListener {
    void onComplete();
}
