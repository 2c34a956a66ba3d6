/*
 * Declares an empty class with no fields or methods.
 */
package com.draverio.android.utils;

public class Algo {
}
