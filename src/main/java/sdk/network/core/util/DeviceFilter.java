/*
 * isAllowed returns true for any ScanResult, null included, without reading it.
 */
package sdk.network.core.util;

import com.dravanex.qnble.scanner.ScanResult;

/**
 * Filters scan results by the authorised models. No vendor filter is in the tree, so every result
 * passes; ScaleBleUtils decides whether it is a scale at all.
 */
public class DeviceFilter {
    public static boolean isAllowed(ScanResult result) {
        return true;
    }
}
