/*
 * Declares an empty final class with no fields or methods.
 */
package com.calverex.smart.android.common.scanhelper;

public final class ScanHelperPlaceholderC {
}
