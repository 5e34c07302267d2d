/*
 * Options for one snapshot: file name, directory, mode, rotation and whether to save the image to
 * the album. The setters overwrite the defaults without checks.
 */
package com.calverex.smart.android.camera.sdk.bean;

public class IPCSnapshotConfig {
    /**
     * The default name is computed once per instance. It is the current milliseconds followed,
     * with no separator, by a random number from 0 to 99. For example, millis 1234 and
     * Math.random() 0.57 give 57, so the name is "123457.jpg".
     */
    private String fileName = System.currentTimeMillis() + "" + ((int) (Math.random() * 100.0d)) + ".jpg";
    private String dictionary;
    private int mode;
    private int rotateMode;
    /**
     * saveToAlbum defaults to true. mode and rotateMode default to 0, and dictionary defaults to
     * null.
     */
    private boolean saveToAlbum = true;

    public String getDictionary() {
        return this.dictionary;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getMode() {
        return this.mode;
    }

    public int getRotateMode() {
        return this.rotateMode;
    }

    public boolean isSaveToAlbum() {
        return this.saveToAlbum;
    }

    public void setDictionary(String dictionary) {
        this.dictionary = dictionary;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRotateMode(int rotateMode) {
        this.rotateMode = rotateMode;
    }

    public void setSaveToAlbum(boolean saveToAlbum) {
        this.saveToAlbum = saveToAlbum;
    }
}
