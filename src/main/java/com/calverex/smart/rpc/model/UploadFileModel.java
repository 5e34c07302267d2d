/*
 * Uploads a local file to cloud storage in two asynchronous steps. It first asks UploadBusiness
 * for a PUT storage sign for the given path, key id and md5. Only when that succeeds does
 * fileUpload send the file to the signed URL through the shared OkHttp client. Each outcome is
 * reported twice: once through the base model's resultError or resultSuccess with one of the WHAT
 * codes, and once through the optional ResultListener. The two upload overloads differ only in the
 * business type and file id they add to the sign request. onDestroy forwards to
 * UploadBusiness.onDestroy.
 */
package com.calverex.smart.rpc.model;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.sdk.user.bean.StorageSign;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.rpc.business.UploadBusiness;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadFileModel extends BaseModel {

    /**
     * Message codes passed to resultError and resultSuccess. A listener sees either only
     * SIGN_ERROR, or SIGN_SUCCESS followed later by exactly one of the two file codes.
     */
    public static final int WHAT_UPLOAD_SIGN_ERROR = 1001;
    public static final int WHAT_UPLOAD_SIGN_SUCCESS = 1002;
    public static final int WHAT_UPLOAD_FILE_ERROR = 1003;
    public static final int WHAT_UPLOAD_FILE_SUCCESS = 1004;

    /**
     * Created in both constructors, so it is set before any upload or onDestroy call.
     */
    private UploadBusiness uploadBusiness;

    public UploadFileModel(Context context, SafeHandler handler) {
        super(context, handler);
        uploadBusiness = new UploadBusiness();
    }

    public UploadFileModel(Context context) {
        super(context);
        uploadBusiness = new UploadBusiness();
    }

    @Override
    public void onDestroy() {
        uploadBusiness.onDestroy();
    }

    /**
     * Requests a PUT sign for uploadFilePath and on success chains into fileUpload. A null
     * callback is allowed and only skips the listener calls.
     */
    public void upload(String uploadFilePath, File file, String thingKeyId, String md5, Business.ResultListener<FileUploadData> callback) {
        uploadBusiness.getStorageUploadSign(uploadFilePath, thingKeyId, "PUT", md5, new Business.ResultListener<StorageSign>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, StorageSign result, String s) {
                // On sign failure the callback gets the server's BusinessResponse with a null
                // result and an empty string, and no upload is attempted.
                resultError(WHAT_UPLOAD_SIGN_ERROR, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                if(callback!=null){
                    callback.onFailure(bizResponse, null, "");
                }

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, StorageSign result, String s) {

                // Sign success is reported before the PUT starts, so the file result arrives
                // afterwards as a separate message.
                resultSuccess(WHAT_UPLOAD_SIGN_SUCCESS, "");
                fileUpload(result, file,callback);

            }
        });
    }


    /**
     * Same flow as the shorter overload, with businessType and businessFileId forwarded to the
     * sign request.
     */
    public void upload(String businessType, String businessFileId, String uploadFilePath, File file, String thingKeyId, String md5, Business.ResultListener<FileUploadData> callback) {
        uploadBusiness.getStorageUploadSign(uploadFilePath, thingKeyId, "PUT", md5, businessType, businessFileId, new Business.ResultListener<StorageSign>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, StorageSign result, String s) {
                resultError(WHAT_UPLOAD_SIGN_ERROR, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                if(callback!=null){
                    callback.onFailure(bizResponse, null, "");
                }

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, StorageSign result, String s) {

                resultSuccess(WHAT_UPLOAD_SIGN_SUCCESS, "");
                fileUpload(result, file,callback);

            }
        });
    }


    /**
     * Sends the file as the body of an HTTP PUT to the signed URL. The enqueue callbacks run on
     * OkHttp's dispatcher thread, not on the caller's thread.
     */
    private void fileUpload(StorageSign signResponse, File file, Business.ResultListener<FileUploadData> callback) {
        // A null sign or an empty URL fails at once with an empty error code and message, and the
        // callback gets a fresh BusinessResponse.
        if (signResponse == null || TextUtils.isEmpty(signResponse.getUrl())) {
            resultError(WHAT_UPLOAD_FILE_ERROR, "", "");
            if(callback!=null){
                callback.onFailure(new BusinessResponse(), null, "");
            }
            return;
        }

        // The body's media type is read from the Content-Type entry of the sign's header map.
        MediaType mediaType = MediaType.parse(String.valueOf(signResponse.getHeaders().get("Content-Type")));

        Request.Builder builder = new Request.Builder().url(signResponse.getUrl())
                .put(RequestBody.create(mediaType, file));
        // Every header returned by the sign step is copied onto the request, Content-Type
        // included.
        for (Map.Entry<String, String> entry : signResponse.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = builder.build();

        Call call = ThingSmartNetWork.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports the exception message as both the error code and the
                // message.
                resultError(WHAT_UPLOAD_FILE_ERROR, e.getMessage(), e.getMessage());
                if(callback!=null){
                    callback.onFailure(new BusinessResponse(), null, "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful HTTP status counts as success here; the result
                // carries the end URI and cloud key from the sign step.
                if (!response.isSuccessful()) {
                    // A non-2xx reply such as 403 is reported with the code "403" and the HTTP
                    // reason phrase.
                    resultError(WHAT_UPLOAD_FILE_ERROR, String.valueOf(response.code()), response.message());
                    if(callback!=null){
                        callback.onFailure(new BusinessResponse(), null, "");
                    }
                    return;
                }
                // Two equal FileUploadData objects are built, one for the handler message and one
                // for the callback.
                resultSuccess(WHAT_UPLOAD_FILE_SUCCESS, new FileUploadData(signResponse.getEndUri(),signResponse.getCloudkey()));
                if(callback!=null){
                    callback.onSuccess(new BusinessResponse(), new FileUploadData( signResponse.getEndUri(),signResponse.getCloudkey()), "");
                }
            }
        });
    }


    /**
     * Result of a finished upload, holding endUri and cloudKey copied from the StorageSign used
     * for the PUT.
     */
    public static class FileUploadData {
        public String endUri;
        public String cloudKey;

        public FileUploadData(String endUri,String cloudKey) {
            this.endUri = endUri;
            this.cloudKey = cloudKey;
        }
    }
}
