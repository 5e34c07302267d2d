/*
 * OkHttp interceptor that reports each call's URL, outcome and error text. intercept lets the
 * request proceed, then reports the response; if an exception occurs, it reports the error and
 * rethrows it. Each report goes through a network builder that also records the current connection
 * type.
 */
package com.calverex.loguploader.tracker;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.loguploader.builder.DotDogBuilder;
import com.calverex.loguploader.core.util.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络埋点上传的工具类
 */
@Keep
public final class NetworkTracker implements Interceptor {

    private Context context;

    public NetworkTracker(@NonNull Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        try {
            // 网络请求
            response = chain.proceed(request);
            // 统计网络请求
            track(request, response);
        } catch (Exception e) {
            // 出现异常，也需要统计
            track(request, e);
            // Rethrowing keeps the call failing for the caller. An exception thrown by the
            // success-path track call also lands here and is reported as a failure.
            throw e;
        }
        return response;
    }

    /**
     * 网络统计的主要方法
     */
    private void track(@NonNull Request request/*请求类*/, @NonNull Response response/*返回的结果*/) {

        // 区分网络请求是成功还是失败
        boolean success = response.isSuccessful();

        // 状态码及状态信息
        StringBuilder failMsg = new StringBuilder();
        // For example, code 404 with message "Not Found" gives "404 Not Found", and an empty
        // message gives just "404"; success is OkHttp's 2xx check.
        failMsg.append(response.code())
                .append(response.message().isEmpty() ? "" : " " + response.message());

        // 调用builder的commit方法，上传网络统计信息
        commit(request.url().toString(), success, failMsg.toString());
    }

    /**
     * 网络统计的主要方法
     */
    private void track(@NonNull Request request, @NonNull Exception e) {
        // No response code exists on this path, so the exception's localized message is sent as
        // the error text.
        commit(request.url().toString(), false, e.getLocalizedMessage());
    }

    /**
     * 上报网络统计信息的方法
     */
    private void commit(@NonNull String url, boolean success, @NonNull String errorMsg) {
        // The connection type is read when the report is made, after the call has finished, not
        // when it started.
        DotDogBuilder.networkBuilder(context)
                .url(url)
                .networkType(NetworkUtils.getNetConnType(context))
                .success(success)
                .error(errorMsg)
                .commit();
    }

}
