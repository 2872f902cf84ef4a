package com.dk.dalkhichdi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dk.dalkhichdi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "1.3.0";
  public static final String BASE_URL = "https://api.service.example/api/v1/";
  public static final String BUCKET_TYPE = "prod";
  public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
}
