/*
 * Empty final class with no members; it only declares a type in this package.
 */
package com.calverex.smart.base.utils;

public final class BaseUtilsStub {
}
