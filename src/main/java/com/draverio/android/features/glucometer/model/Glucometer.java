/*
 * Declares an empty model class with no fields or methods.
 */
package com.draverio.android.features.glucometer.model;

public class Glucometer {

}
