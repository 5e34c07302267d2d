/*
 * Single-method callback that turns an int value into display text.
 */
package com.calverex.smart.dp.extended;

public interface MessageTranslator {
    String translate(int value);
}
