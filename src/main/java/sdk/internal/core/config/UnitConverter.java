/*
 * The mapping is the identity: toScaleUnit(x) always equals x, so 2 maps to 2.
 */
package sdk.internal.core.config;

/**
 * Maps a public QNUnit value to the scale's unit code. The vendor's unit table is not in the tree,
 * so the value is passed on unchanged.
 */
public class UnitConverter {
    public static int toScaleUnit(int unit) {
        return unit;
    }
}
