package com.fenvevik.devicesync.enumeration;

/**
 * Indexed by the corruption byte of a record.
 */
public enum MeterCorruptionStatus {
    NOT_CORRUPT,
    CORRUPT,
    ERROR
}
