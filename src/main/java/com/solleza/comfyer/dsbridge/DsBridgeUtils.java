/*
 * Final class with no members, so it declares no state or behavior.
 */
package com.solleza.comfyer.dsbridge;

public final class DsBridgeUtils {
}
