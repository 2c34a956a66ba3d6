/*
 * Answers, for a scan result, whether it is a scale and of which type.
 */
package com.dravanex.scale.utils;

import com.dravanex.qnble.scanner.ScanResult;

/**
 * Recognises scales in scan results. The vendor's advertisement format is not in the tree, so no
 * result is recognised as a scale.
 */
public class ScaleBleUtils {
    /**
     * The result is never read, so null is accepted as well.
     */
    public static boolean isQNScale(ScanResult result) {
        return false;
    }

    /**
     * 0: no known scale type.
     */
    public static int checkScaleType(ScanResult result) {
        return 0;
    }
}
