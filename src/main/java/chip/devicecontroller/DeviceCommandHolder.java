/*
 * Declares an empty final class with no fields or methods.
 */
package chip.devicecontroller;

public final class DeviceCommandHolder {
}
