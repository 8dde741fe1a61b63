package com.galtador.tpcsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String HOST_THALES_URL = "**.sdk-backend.example";
  public static final String LIBRARY_PACKAGE_NAME = "com.galtador.tpcsdk";
  public static final String VERSION_NAME = "1.11.3";
  public static final boolean TPC_DEBUG = false;
}
