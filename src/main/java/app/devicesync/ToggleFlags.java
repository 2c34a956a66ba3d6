/*
 * Two constant predicates, one always true and one always false.
 */
package app.devicesync;

public  class ToggleFlags {
    public static boolean alwaysTrue() { return true; }
    public static boolean alwaysFalse() { return false; }
}
