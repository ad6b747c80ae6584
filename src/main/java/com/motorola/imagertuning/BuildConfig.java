package com.motorola.imagertuning;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.motorola.imagertuning_athene";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "athene";
  public static final int VERSION_CODE = 1001905;
  public static final String VERSION_NAME = "1.0.19.5";
}
