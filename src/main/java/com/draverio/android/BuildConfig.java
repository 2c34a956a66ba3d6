package com.draverio.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draverio.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 195;
  public static final String VERSION_NAME = "3.4.4.5";
  public static final String BASE_URL = "https://trial.app-backend.example/";
}
