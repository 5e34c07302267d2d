/*
 * Static factory that returns CameraImpl as ThingCameraInterface, with one overload taking a uid
 * and password and one taking p2pkey, buid and a device license.
 */
package com.calverex.smart.camera;

import androidx.annotation.Keep;

import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.p2p.CameraImpl;

@Keep
public class ThingCamera {

  /**
   * Each call builds a new CameraImpl; nothing is cached or shared between calls.
   */
  public static ThingCameraInterface createCamera(String uid, ThingCameraConstants.P2PType type,String password, ThingCameraListener listener) {
    return new CameraImpl(uid,type,password, listener);
  }

  public static ThingCameraInterface createCamera(String uid, String p2pkey, String buid, ThingCameraConstants.P2PType type,String deviceLicense, ThingCameraListener listener) {
    return new CameraImpl(uid,p2pkey, buid, type, deviceLicense, listener);
  }
}
