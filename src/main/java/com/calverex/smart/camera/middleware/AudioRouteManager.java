/*
 * Switches audio output between earpiece, loudspeaker and Bluetooth through one shared
 * AudioManager, which is obtained when the class loads from the middleware context.
 * changeToReceiver and changeToSpeaker force a route. dispose returns to normal mode and releases
 * Bluetooth SCO. setAudioMode picks the route from what is connected. Every method prints and
 * swallows exceptions, so a failing call leaves in place any changes made before it.
 */
package com.calverex.smart.camera.middleware;

import android.content.Context;
import android.media.AudioManager;

import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.utils.chaos.L;

public final class AudioRouteManager {
    /**
     * Set during class initialisation, so MiddlewareUtils must already hold a context when this
     * class is first touched; an exception here surfaces as a class initialisation error.
     */
    public static final AudioManager audioManager = (AudioManager) MiddlewareUtils.getContext().getSystemService(Context.AUDIO_SERVICE);

    public static void changeToReceiver(){
        try {
            L.e("Middleware", "changeToReceiver...");
            // With speakerphone off in communication mode, voice audio goes to the earpiece.
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispose(){
        try {
            L.e("Middleware", "dispose with focusRequest...");
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // SCO is torn down only when it is reported on; otherwise only the mode reset and the
            // sound effect unloading happen.
            if (audioManager.isBluetoothScoOn()) {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
            audioManager.unloadSoundEffects();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changeToSpeaker(){
        L.e("Middleware", "changeToSpeaker...");
        try {
            L.e("Middleware", "mode communication...");
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // SCO is stopped and flagged off before speakerphone is enabled, so output goes to the
            // loudspeaker rather than a SCO headset.
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Route priority is wired headset, then Bluetooth A2DP, then loudspeaker. Only
     * AudioManager.MODE_NORMAL is passed through; any other value, such as MODE_RINGTONE, is
     * applied as MODE_IN_COMMUNICATION.
     */
    public static void setAudioMode(int audioManagerMode) {
        L.e("middleware", "audioManagerMode " + audioManagerMode);
        boolean wirelessHs;
        // A failed query counts as no headset, so the Bluetooth check runs next.
        try {
            wirelessHs = audioManager.isWiredHeadsetOn();
        } catch (Exception e) {
            e.printStackTrace();
            wirelessHs = false;
        }
        if (wirelessHs) {
            L.e("middleware", "changeToReceiver...");
            try {
                audioManager.setSpeakerphoneOn(false);
                if (audioManagerMode == AudioManager.MODE_NORMAL) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                } else {
                    L.e("middleware", "mode communication...");
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
           boolean isBtOn;
            // Bluetooth is detected only through A2DP; a failed query counts as off and leads to
            // the loudspeaker route.
            try {
                isBtOn =  audioManager.isBluetoothA2dpOn();
            } catch (Exception e) {
                e.printStackTrace();
                isBtOn = false;
            }
            if (isBtOn) {
                try {
                    L.e("Middleware", "Middleware to changeToHeadset..." + audioManager.getMode());
                    audioManager.setBluetoothScoOn(true);
                    audioManager.stopBluetoothSco();
                    audioManager.unloadSoundEffects();
                    // In normal mode SCO stays stopped. In communication mode the microphone is
                    // unmuted and SCO is started again after the stop above.
                    if (audioManagerMode == AudioManager.MODE_NORMAL) {
                        L.e("Middleware", "mode normal...");
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                    } else {
                        L.e("Middleware", "mode communication...");
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        audioManager.setMicrophoneMute(false);
                        audioManager.startBluetoothSco();
                    }
                    // Runs in both modes, keeping the loudspeaker off while the Bluetooth route is
                    // used.
                    audioManager.setSpeakerphoneOn(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                L.e("Middleware", "changeToSpeaker...");
                try {
                    if (audioManagerMode == AudioManager.MODE_NORMAL) {
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                    } else {
                        L.e("Middleware", "mode communication...");
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    }
                    audioManager.stopBluetoothSco();
                    audioManager.setBluetoothScoOn(false);
                    audioManager.setSpeakerphoneOn(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
