/*
 * Declares a single contract: implementers return a String from name().
 */
package com.ralraro.company.ui.spare;

public interface A {
    String name();
}
