// Stand-in for the BLESSED Bluetooth LE library (not served here): a Bluetooth LE PHY.
package com.welie.blessed;

public enum PhyType {
    LE_1M, LE_2M, LE_CODED
}
