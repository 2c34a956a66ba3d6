package com.draverio.android.blemanager.trackyV2;

/**
 * Scale settings of TrackyVersionV2. The first commit keeps a field of this type but reads no
 * setting from it.
 */
public class Config {
}
