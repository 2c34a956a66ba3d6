package com.fenvevik.devicesync.license.model;

/**
 * Licence states as sent by the licence server and stored by name.
 */
public enum LicenseStatus {
    ACTIVE,
    INACTIVE,
    EXPIRED,
    TERMINATE
}
