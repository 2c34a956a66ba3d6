/*
 * Declares an empty public class with no fields or methods.
 */
package com.draverio.android.model.huawei;

public class RequestHuaweiSteps {}
