/*
 * Holds a base patch id and a message as mutable static strings.
 */
package com.ralraro.tinker;

public class BaseBuildInfo {
    public static String BASE_TINKER_ID = "1.0";
    public static String TEST_MESSAGE = "I won't change with tinker patch!";
}
