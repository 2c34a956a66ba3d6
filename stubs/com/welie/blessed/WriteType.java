// Stand-in for the BLESSED Bluetooth LE library (not served here): how a characteristic is written.
package com.welie.blessed;

public enum WriteType {
    WITH_RESPONSE, WITHOUT_RESPONSE
}
