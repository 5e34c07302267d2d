/*
 * Holds a message together with a list of video resolution entries. Each entry names an old
 * resolution, a new resolution and a restype, all as plain strings.
 */
package com.calverex.smart.android.camera.sdk.bean;

import java.util.List;

public class SupportResolution {
    private String message;
    /**
     * The list is stored and returned by reference and stays null until setVideo is called.
     */
    private List<VideoResolution> video;

    /**
     * This nested class is static, so an entry can be created without an enclosing
     * SupportResolution instance.
     */
    public static class VideoResolution {
        private String newres;
        private String oldres;
        private String restype;

        public String getNewres() {
            return this.newres;
        }

        public String getOldres() {
            return this.oldres;
        }

        public String getRestype() {
            return this.restype;
        }

        public void setNewres(String newres) {
            this.newres = newres;
        }

        public void setOldres(String oldres) {
            this.oldres = oldres;
        }

        public void setRestype(String restype) {
            this.restype = restype;
        }
    }

    public String getMessage() {
        return this.message;
    }

    public List<VideoResolution> getVideo() {
        return this.video;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVideo(List<VideoResolution> video) {
        this.video = video;
    }
}
