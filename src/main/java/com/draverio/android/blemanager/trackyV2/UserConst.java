/*
 * Holds string constants for key names, shared across the package and not referenced by
 * TrackyWeight.
 */
package com.draverio.android.blemanager.trackyV2;

public class UserConst {
    
    public static final String USER = "user";
    public static final String CONFIG = "qnconfig";
    public static final String DEVICE = "device";
    public static final String WIFI_CONFIG = "WIFI_CONFIG";
    public static final String WSPCONFIG = "qnwspconfig";
    
}
