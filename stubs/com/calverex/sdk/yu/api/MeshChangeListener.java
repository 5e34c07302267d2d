// Stand-in for the IoT SDK's mesh change listener (no members are called).
package com.calverex.sdk.yu.api;

public interface MeshChangeListener {
}
