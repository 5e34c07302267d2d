/*
 * Wraps a native file logger: the constructor asks native code for an instance handle and keeps it
 * in mHandle, and each public operation forwards that handle with its arguments to a matching
 * native method. Release goes by the prefix name rather than the handle. The static block loads
 * the native libraries when the class initialises, before any constructor runs, so the native
 * methods are bound by the time they are called.
 */
package thing.com.log.sdk;

import androidx.annotation.Keep;

import com.calverex.smart.security.load.ThingLibraryLoader;

import java.util.ArrayList;

@Keep
public class ThingOutPointInstance {
    /**
     * Holds -1 only until the constructor stores the native handle; the prefix below is kept for
     * deInitialize.
     */
    private long mHandle = -1;
    private String mPrefixName;

    public ThingOutPointInstance(String logDir, String nameLogPrefix, String pubKey, boolean outputToConsole,
                            long valueLogMaxSize) {
        // A zero or negative maximum size is sent as 0, e.g. -5 becomes 0, while 1048576 passes
        // through.
        mHandle = nativeNewXloggerInstance(logDir, nameLogPrefix, pubKey, outputToConsole,
                valueLogMaxSize <= 0?0:valueLogMaxSize);
        mPrefixName = nameLogPrefix;
    }

    public ThingOutPointInstance(String logDir, String nameLogPrefix, String pubKey) {
        // Defaults: no console output and a maximum size of 0.
        this(logDir, nameLogPrefix, pubKey, false, 0);
    }

    public void setFileHeader(String value){
        nativeSetFileHeader(mHandle, value);
    }
    public void setKeepLogTime(int day){
        nativeSetKeepLogTime(mHandle, day);
    }

    public void setMaxFileSize(long valueMax){
        nativeSetMaxFileSize(mHandle, valueMax);
    }

    public void write(String log){
        nativeWrite(mHandle, log);
    }

    public void removeFile(String path){
        nativeRemoveFile(mHandle, path);
    }

    /**
     * The list comes straight from native code, with onlyDate passed through unchanged.
     */
    public ArrayList<String> getUploadFilesList(boolean onlyDate){
        return nativeGetUploadFilesList(mHandle, onlyDate);
    }

    public void flush(){
        nativeFlush(mHandle);
    }
    public void forceNewFile(boolean forceNewFile){
        nativeForceNewFile(mHandle, forceNewFile);
    }

    /**
     * flush Sync
     */
    public void flushSync(){
        nativeFlushSync(mHandle);
    }

    /**
     * Releases the native logger instance for this prefix.
     */
    public void deInitialize() {
        nativeReleaseXloggerInstance(mPrefixName);
    }

    /**
     * Creates the native logger instance and returns its handle.
     */
    private native long nativeNewXloggerInstance(String logDir, String nameLogPrefix, String pubKey,
                                                 boolean outputToConsole, long valueLogMaxSize);
    private native void nativeReleaseXloggerInstance(String nameLogPrefix);
    private native void nativeSetFileHeader(long instance, String fileHeader);
    private native void nativeSetKeepLogTime(long instance, int keepLogTime);
    private native void nativeSetMaxFileSize(long instance, long valueMax);
    private native void nativeWrite(long instance, String log);
    private native void nativeRemoveFile(long instance, String path);
    private native ArrayList<String> nativeGetUploadFilesList(long instance, boolean onlyDate);
    private native void nativeFlush(long instance);
    private native void nativeFlushSync(long instance);
    private native void nativeForceNewFile(long instance, boolean forceNewFile);
    static {
        // Both libraries load once, when the class is first initialised.
        ThingLibraryLoader.securityLoadLibrary("c++_shared");
        ThingLibraryLoader.securityLoadLibrary("thing-outpoint");
    }
}
