/*
 * A settings object with no fields. Its builder only produces a fresh empty ScanConfig on each
 * build call.
 */
package com.dravanex.qnble.scanner;

/**
 * Scan settings of the SDK's scanner; the SDK uses the defaults.
 */
public class ScanConfig {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public ScanConfig build() {
            return new ScanConfig();
        }
    }
}
