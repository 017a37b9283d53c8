package com.elmerio.chepaodekuaihao;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elmerio.chepaodekuaihao";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.21";
  public static final int VERSION_CODE = 3;
}
