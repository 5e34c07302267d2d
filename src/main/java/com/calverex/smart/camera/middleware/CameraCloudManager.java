/*
 * Holds cloud playback state as a lazily created singleton: the device id, service status, media
 * status, prefix list and last error code, plus static lists of cloud days, time ranges and time
 * pieces shared by every user. Error paths first settle errorCode, either through mapToErrorCode
 * or from a server code in reportError, and reportError then delivers it to an
 * ICloudCacheManagerCallback.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.calverex.smart.camera.utils.chaos.L;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class CameraCloudManager {

    /**
     * Compared with "running" and "expire" in mapToErrorCode; any other value, including null,
     * maps to 10001.
     */
    public String status;
    public static volatile CameraCloudManager instance;
    public String deviceId = "";
    public String mediaStatus;

    public final ArrayList prefixes = new ArrayList<>();
    public int errorCode;
    public final CloudBusiness cloudBusiness = new CloudBusiness();

    public static List<CloudDayBean> cloudDays = new ArrayList<>();
    public static List<TimeRangeBean> timeRanges = new ArrayList<>();
    public static List<TimePieceBean> timePieces = new ArrayList<>();

    private final String TAG = "CameraCloudManager";

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static CameraCloudManager getInstance() {
        if (null == instance) {
            synchronized (CameraCloudManager.class) {
                if (null == instance) {
                    instance = new CameraCloudManager();
                }
            }
        }
        return instance;
    }

    public final void reportError(String s, ICloudCacheManagerCallback ICloudCacheManagerCallback) {
        L.d(TAG, " o " + s);
        // Only these two server codes are translated; any other string leaves errorCode as it was,
        // so a caller can set it first and pass an unmatched code.
        if ("100006".equals(s)) {
            errorCode = 10110;
        } else if ("100001".equals(s)) {
            errorCode = 10001;
        }
        ICloudCacheManagerCallback.onError(errorCode);
    }

    /**
     * Maps the service status and the given flag to an error code.
     */
    public static int mapToErrorCode(CameraCloudManager manager, int flag) {
        // For example, status "expire" with flag 0 gives 10005, and status "running" with flag 1
        // gives 10003.
        if ("running".equals(manager.status)) {
            if (flag == 1) {
                return 10003;
            } else {
                return 10002;
            }
        } else if ("expire".equals(manager.status)) {
            if (flag == 1) {
                return 10004;
            } else {
                return 10005;
            }
        } else {
            return 10001;
        }
    }

}
