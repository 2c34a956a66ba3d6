/*
 * Holds the SSID, password and server URL, with one validity check for each.
 */
package com.qn.device.out;

import android.text.TextUtils;

/**
 * Wi-Fi network and server a Wi-Fi scale should use.
 */
public class QNWiFiConfig {
    private String ssid;
    private String pwd;
    private String serveUrl;

    public String getSsid() {
        return ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public String getServeUrl() {
        return serveUrl;
    }

    /**
     * This is the only setter; the SSID and password have none here.
     */
    public void setServeUrl(String serveUrl) {
        this.serveUrl = serveUrl;
    }

    public boolean checkSSIDVail() {
        // Rejects both a null and an empty SSID.
        return !TextUtils.isEmpty(ssid);
    }

    /**
     * The password may be empty, but not missing.
     */
    public boolean checkPWDVail() {
        return pwd != null;
    }

    /**
     * True when the server URL is missing, which a user-management scale cannot accept.
     */
    public boolean checkServerVail() {
        // Reads opposite to the other two checks: true means the URL is absent, so callers treat
        // true as the error case.
        return TextUtils.isEmpty(serveUrl);
    }
}
