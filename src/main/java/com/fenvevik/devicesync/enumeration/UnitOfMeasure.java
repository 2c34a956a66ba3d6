/*
 * Names the two units of measure, MGDL and MMOLL.
 */
package com.fenvevik.devicesync.enumeration;

public enum UnitOfMeasure {
    MGDL,
    MMOLL
}
