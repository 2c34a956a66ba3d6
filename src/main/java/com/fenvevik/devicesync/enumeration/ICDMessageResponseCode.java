package com.fenvevik.devicesync.enumeration;

/**
 * Status byte of a meter response, as mapped by ResponseMessage.
 */
public enum ICDMessageResponseCode {
    OK,
    FAILED,
    INVALID_PARAMETERS,
    NOT_SUPPORTED,
    NOT_AUTHORIZED,
    INSUFFICIENT_POWER
}
