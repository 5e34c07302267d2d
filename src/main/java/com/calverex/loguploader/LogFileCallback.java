package com.calverex.loguploader;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 日志文件回调
 * <p> 如果有获取日志文件的需求，可以调用 {@link TLogSDK#fetchLogs(android.content.Context, LogFileCallback)}.
 */
@Keep
public interface LogFileCallback extends Serializable {
    /**
     * 获取日志文件成功
     *
     * @param files 日志文件
     */
    void onSuccess(ArrayList<String> files);

    /**
     * 获取日志文件失败
     *
     * @param msg 获取日志文件失败的原因
     */
    void onFail(String msg);
}
