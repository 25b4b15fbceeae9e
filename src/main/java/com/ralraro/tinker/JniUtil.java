package com.ralraro.tinker;

public class JniUtil {
    public static String LIB_NAME = "LQRJni";

    /**
     * 应用程序在启动时，会在 static{} 块内加载指定的库。当虚拟机加载这个静态库时会自动执行该库内的 JNI_OnLoad 函数
     */
    static {
        // Runs once when the class is first used; if LQRJni is missing, an UnsatisfiedLinkError is
        // thrown.
        System.loadLibrary(LIB_NAME);
    }

    /**
     * 本地方法
     */
    public static native String hello();
}
