/*
 * Copies selected BuildConfig constants into mutable static fields when the class is initialized;
 * reassigning these fields leaves BuildConfig unchanged.
 */
package com.ralraro.tinker;

public class BuildInfo {

    public static boolean DEBUG = BuildConfig.DEBUG;
    public static String VERSION_NAME = BuildConfig.VERSION_NAME;
    public static int VERSION_CODE = BuildConfig.VERSION_CODE;
    public static String MESSAGE = BuildConfig.MESSAGE;
    public static String TINKER_ID = BuildConfig.TINKER_ID;
    public static String PLATFORM = BuildConfig.PLATFORM;
}
