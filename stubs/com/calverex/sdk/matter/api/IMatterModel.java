// Stand-in for the IoT SDK's IMatterModel: a Matter model that the plug-in hands out (it hands out none).
package com.calverex.sdk.matter.api;

public interface IMatterModel {
}
