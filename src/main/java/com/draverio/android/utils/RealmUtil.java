/*
 * Declares an empty utility class with no fields or methods.
 */
package com.draverio.android.utils;

public class RealmUtil {
}
