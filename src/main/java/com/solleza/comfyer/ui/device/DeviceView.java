/*
 * Declares an empty final class with no fields or methods.
 */
package com.solleza.comfyer.ui.device;

public final class DeviceView {
}
