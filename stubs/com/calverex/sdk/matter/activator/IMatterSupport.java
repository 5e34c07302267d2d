// Stand-in for the IoT SDK's IMatterSupport: the Matter activator's support hooks (a type only:
// nothing in the build calls its members).
package com.calverex.sdk.matter.activator;

public interface IMatterSupport {
}
