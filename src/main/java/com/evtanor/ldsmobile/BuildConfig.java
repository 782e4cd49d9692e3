package com.evtanor.ldsmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.volvotrucks.ldsmobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "volvotrucks";
  public static final int VERSION_CODE = 2021033008;
  public static final String VERSION_NAME = "4.2.5";
  public static final Boolean showLog = false;
}
