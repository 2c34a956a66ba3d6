package com.fenvevik.devicesync.enumeration;

/**
 * LoggingService writes a message when the set level's ordinal is at least the message's, so
 * NONE stays first.
 */
public enum OneTouchLogLevel {
    NONE,
    DEBUG
}
