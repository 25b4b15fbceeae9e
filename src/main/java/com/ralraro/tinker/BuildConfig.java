package com.ralraro.tinker;

public class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.lqr.tinker_local";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 20112701;
    public static final String VERSION_NAME = "3.1.2.1";
    public static final String MESSAGE = "版本消息";
    public static final String TINKER_ID = "1.0";
    public static final String PLATFORM = "all";
}
