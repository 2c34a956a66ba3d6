/*
 * Callback through which scanners hand back each scan result as JSON.
 */
package com.draverio.android.blemanager;

import org.json.JSONObject;

public interface NativeCallBackEventTrigger {
    void scanResultData(JSONObject jsonObject);
}
