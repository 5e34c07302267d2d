// Stand-in for the CHIP platform layer (part of the device engine): the parts that a controller
// is built on; no radio, DNS-SD or storage of its own runs here.
package chip.platform;

public class AndroidBleManager {
}
