/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.calverex.smart.android.common.connecthelper;

public final class ConnectHelperMarkerG {
}
