/*
 * An identity mapping: bleToBroadcast(2) returns 2, so callers receive whatever code they pass in.
 */
package com.dravanex.scale.decoder.utils;

/**
 * Maps a QNConfig unit to the unit code of the enhanced broadcast. The vendor's table is not in
 * the tree, so the value is passed on unchanged.
 */
public class UnitTransform {
    public static int bleToBroadcast(int unit) {
        return unit;
    }
}
