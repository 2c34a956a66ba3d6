// Stand-in for the BLESSED Bluetooth LE library (not served here): the status of a connection change.
package com.welie.blessed;

/**
 * Only two values here; the library has many more status values.
 */
public enum HciStatus {
    SUCCESS, ERROR
}
