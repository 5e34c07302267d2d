/*
 * Gives symbolic names to the integer codes used for audio format, video clarity, playback speed,
 * network type, P2P type, camera version, view rotation, mute state and event type. Each enum
 * stores its code in a private field set by its constructor and returns it from value().
 * AudioType, NetWorkType, P2PType and Rotation also convert back through intToEnum, and each maps
 * any unlisted integer to a fixed fallback constant instead of returning null or throwing.
 */
package com.calverex.smart.camera.api;

import androidx.annotation.Keep;

@Keep
public class ThingCameraConstants {

    public static final String PLAYBACK_FRAGMENT_END_TAG = "FragmentEnd";

    @Keep
    public enum AudioType {
        AUDIO_PCM(0x81),
        AUDIO_G711U(0x85),
        AUDIO_G711A(0x86),;

        private int value;

        AudioType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * The default label shares a body with case 0x81, so any unknown code, such as 0x82 or 0,
         * resolves to AUDIO_PCM.
         */
        public static AudioType intToEnum(int value) {
            switch (value) {
                default:
                case 0x81: {
                    return AUDIO_PCM;
                }
                case 0x85: {
                    return AUDIO_G711U;
                }
                case 0x86: {
                    return AUDIO_G711A;
                }
            }
        }
    }

    @Keep
    public enum VideoClarityMode {

        /**
         * Clarity codes are 2, 4 and 8. Audio-only uses 0xFFFF, which sits well outside that
         * series.
         */
        THING_CLARITY_SD(2),//标清
        THING_CLARITY_HD(4),//高清
        THING_CLARITY_SHD(8),//超清
        THING_CLARITY_AUDIOONLY(0xFFFF),//纯音频
        ;
        private int value;

        VideoClarityMode(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Each value is a level index from 0 to 10, not the playback rate; the trailing comments give
     * the rate. For example, double speed is level 3, and 16x is level 9.
     */
    @Keep
    public enum PlaySpeedLevel
    {
        //播放速度
        THING_SPEED_05TIMES(0),//0.5

        THING_SPEED_10TIMES(1),//1
        THING_SPEED_15TIMES(2),//1.5
        THING_SPEED_20TIMES(3),//2
        THING_SPEED_25TIMES(4),//2.5
        THING_SPEED_30TIMES(5),//3
        THING_SPEED_35TIMES(6),//3.5
        THING_SPEED_40TIMES(7),//4
        THING_SPEED_80TIMES(8),//8
        THING_SPEED_160TIMES(9),//16
        THING_SPEED_320IMES(10);//32

        private int value;
        PlaySpeedLevel(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    @Keep
    public enum NetWorkType
    {
        THING_SMART_NET_WEAK(0),
        THING_SMART_NET_WIFI(1),  //wifi连接模式
        THING_SMART_NET_GPRS_4G(2),
        THING_SMART_NET_GPRS_5G(3),
        THING_SMART_NET_UNKNOWN(4);
        private int value;
        NetWorkType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * The default label shares a body with case 0, so out-of-range input such as -1 or 5
         * resolves to THING_SMART_NET_WEAK.
         */
        public static NetWorkType intToEnum(int value) {
            switch (value) {
                case 1: {
                    return THING_SMART_NET_WIFI;
                }
                case 2: {
                    return THING_SMART_NET_GPRS_4G;
                }
                case 3: {
                    return THING_SMART_NET_GPRS_5G;
                }
                case 4: {
                    return THING_SMART_NET_UNKNOWN;
                }
                default:
                case 0: {
                    return THING_SMART_NET_WEAK;
                }
            }
        }
    }

    @Keep
    public enum P2PType
    {
        P2P_TYPE_PPCS(2),
        P2P_TYPE_THING(4);
        private int value;
        P2PType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Only 2 maps to P2P_TYPE_PPCS. Every other value, including 0, falls through to
         * P2P_TYPE_THING.
         */
        public static P2PType intToEnum(int value) {
            switch (value) {
                case 2: {
                    return P2P_TYPE_PPCS;
                }
                default:
                case 4: {
                    return P2P_TYPE_THING;
                }
            }
        }
    }

    @Keep
    public enum CameraType
    {
        V1(1), V2(2), V3E(3);

        private int value;

        CameraType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    //视角
    @Keep
    public enum Rotation {
        /**
         * Each value counts quarter turns, so multiplying it by 90 gives degrees: Rotation_270 has
         * value 3, and 3 × 90 = 270.
         */
        Rotation_0(0),
        Rotation_90(1),
        Rotation_180(2),
        Rotation_270(3);

        private int value;

        Rotation(int value) {
            this.value = value;
        }

        /**
         * The default label shares a body with case 0, so any code outside 0–3, such as 4,
         * resolves to Rotation_0.
         */
        public static Rotation intToEnum(int value) {
            switch (value) {
                default:
                case 0:
                    return Rotation_0;
                case 1:
                    return Rotation_90;
                case 2:
                    return Rotation_180;
                case 3:
                    return Rotation_270;
            }
        }

        public int value() {
            return value;
        }
    }

    @Keep
    public enum MuteStatus
    {
        UNMUTE(0),
        MUTE(1);

        private int value;
        MuteStatus(int value){
            this.value = value;
        }
        public int value(){
            return value;
        }
    }

    public enum EventType
    {
        EVENT_FRAGMENTCHANGED(1); //碎片切换
        private int value;

        EventType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
