package com.fenvevik.devicesync.enumeration;

/**
 * Kind of a packet, taken from the flag bits of its first byte.
 */
public enum ICDPacketSequence {
    BEGIN_SEQUENCE,
    TRANSFER,
    ACKNOWLEDGE,
    NOT_ACKNOWLEDGE,
    UNKNOWN
}
