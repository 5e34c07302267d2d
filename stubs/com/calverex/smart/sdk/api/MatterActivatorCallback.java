// Stand-in for the IoT SDK's MatterActivatorCallback: a Matter pairing callback type that the builders and the
// activator interface carry (nothing in the build calls its members).
package com.calverex.smart.sdk.api;

public interface MatterActivatorCallback {
}
