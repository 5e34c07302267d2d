/*
 * Lets a hybrid web page pick an image or a video and returns the outcome to a bridge completion
 * handler as JSON text. selectSingleImage shows a bottom chooser and starts the picking activity
 * under mRequestCode. The result comes back through uploadImage, sendImage or uploadVideo, chosen
 * by request code in ImageUploadCallBack. Images are either returned as JPEG bytes or scaled,
 * written to a cache file and uploaded to get a cloudKey. Videos are copied to the cache,
 * size-checked, uploaded and returned with a cloudKey, duration and poster. Every reply goes
 * through mHandle, wrapped in a JSON.stringify(...) string when mNeedStringify is set.
 */
package com.calverex.smart.jsbridge.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.facebook.common.internal.ByteStreams;
import com.calverex.commonFileProvider.ThingUniFileProvider;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.asynclib.Async;
import com.calverex.smart.asynclib.rx.functions.Call;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.multimedia.crop.CropActivity;
import com.calverex.smart.multimedia.crop.ImageLoader;
import com.calverex.smart.rpc.model.UploadFileModel;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.FileUtil;
import com.calverex.smart.utils.ProgressUtil;
import com.calverex.smart.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
* Function: 图片选择器
*
*/
public class ImagePicker {
    /**
     * Supplies resources, the content resolver, UI-thread posting and the activity launcher for
     * every step of the flow.
     */
    private HybridContext mContext;
    /**
     * Created once per picker and released in onDestroy; both image and video uploads go through
     * it.
     */
    private UploadFileModel mUploadFileModel;
    /**
     * Receives the JSON reply for success, failure and cancel alike.
     */
    private CompletionHandler<Object> mHandle;
    /**
     * Passed to each upload call; pickImageOrigin sets it to an empty string.
     */
    private String mBizCode;
    /**
     * 启动选择页面时使用的请求码
     */
    private int mRequestCode;
    /**
     * 是否需要剪裁
     */
    private boolean mNeedCrop;
    /**
     * When true, each reply is the text "JSON.stringify(" + json + ")" instead of the bare JSON
     * string.
     */
    private boolean mNeedStringify;
    /**
     * 是否允许选择视频
     */
    private boolean mHasVideo;
    /**
     * 剪裁后图片保存路径地址
     */
    private Uri mPickCropUri;
    /**
     * Used only by the video flow; showDialog creates it lazily and dismissDialog clears it.
     */
    private Dialog progress;
    /**
     * ImageUploadCallBack routes activity results by these codes; 6 is never passed in but is set
     * by selectSingleImage when the video option is chosen.
     */
    public final static int REQUEST_IMAGE_CROP_CODE = 3;
    public final static int REQUEST_IMAGE_CODE = 4;
    public final static int REQUEST_IMAGE_ORIGIN_CODE = 5;
    public final static int REQUEST_VIDEO_ORIGIN_CODE=6;
    /**
     * Error code placed in the reply when the user backs out of the chooser or the picker.
     */
    private int mUserCancelCode;
    /**
     * When true, uploadImage hands JPEG bytes to sendOrigin instead of uploading them.
     */
    private boolean mIsOrigin;
    /**
     * Width threshold for the halving loop in uploadImage: an image is sampled down until its
     * decoded width is at most this value.
     */
    public static final int MIN_WIDTH = 512;

    /**
     * Only stores its arguments and builds the upload model; nothing is shown or launched until
     * selectSingleImage is called.
     */
    public ImagePicker(HybridContext hybridContext, final boolean hasVideo, final int requestCode, String bizCode,
                       boolean nedCrop, boolean isStringify, int userCancelCode,
                       boolean isOrigin, CompletionHandler<Object> handle) {
        this.mContext = hybridContext;
        this.mUploadFileModel = new UploadFileModel(hybridContext);
        this.mBizCode = bizCode;
        this.mNeedCrop = nedCrop;
        this.mIsOrigin = isOrigin;
        this.mUserCancelCode = userCancelCode;
        this.mHandle = handle;
        this.mRequestCode =requestCode;
        this.mNeedStringify = isStringify;
        this.mHasVideo =hasVideo;
    }

    /**
     * Encodes the bitmap as PNG and then as Base64 with flag 0, which is Base64.DEFAULT. A null
     * bitmap gives an empty string, so a video without a readable frame still gets a poster entry.
     */
    public static String convert(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bytes = bos.toByteArray();
            return Base64.encodeToString(bytes, 0);

        }
    }

    /**
     * 选择图片
     */
    public void selectSingleImage() {

        // Index 0 is always the image option and index 1 exists only when mHasVideo is set, so
        // onChoose treats any non-zero index as video.
        String title[];
        if(mHasVideo){
            title= new String[]{mContext.getResources().getString(R.string.select_image_from_album),
                    mContext.getResources().getString(R.string.select_video_from_album)};
        }
        else {
            title = new String[]{mContext.getResources().getString(R.string.my_profile_choose_pic_from_local)};
        }
        FamilyDialogUtils.showBottomChooseDialog(mContext.getCurrentActivity(),
                title, new FamilyDialogUtils.SingleChooseListener() {
            @Override
            public void onCancelClick() {
                // Backing out of the chooser is reported with mUserCancelCode.
                userCancel();
            }

            @Override
            public void onChoose(int which) {
                Intent intent;
                if (which == 0) {//选择图片
                    intent = new Intent();
                    // Builds a target file and launches CropActivity with EXTRA_OUTPUT set to it.
                    // uploadImage later reads the cropped image from mPickCropUri rather than from
                    // the result intent.
                    if (mNeedCrop) {
                        String uri = "";
                        IThingUserPlugin userPlugin = PluginManager.service(IThingUserPlugin.class);
                        if (userPlugin != null && userPlugin.getUserInstance() != null) {
                            // The uid, the milliseconds and a random 0 to 99 are joined as text,
                            // because the uid string comes first.
                            uri = userPlugin.getUserInstance().getUser().getUid() + System.currentTimeMillis() + ((int) (Math.random() * 100)) + ".jpg";
                        } else {
                            // With no user, the long and the int are added as numbers before
                            // ".jpg" is appended; for example, 1000 ms and 42 give "1042.jpg".
                            uri = System.currentTimeMillis() + ((int) (Math.random() * 100)) + ".jpg";
                        }
                        String fileName = StorageUtil.getThingDeletableCacheDirectory(mContext) + "h5" + File.separator + uri;
                        File file = new File(fileName);
                        // Creates the h5 folder under the cache directory so the crop screen can
                        // write the file.
                        file.getParentFile().mkdirs();
                        // Kept in a field because uploadImage reads it back; the result must
                        // therefore reach this same ImagePicker instance.
                        mPickCropUri = ThingUniFileProvider.getUriForFileWithDefaultAuthor(mContext, file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPickCropUri);
                        intent.setClass(mContext.getCurrentActivity(), CropActivity.class);
                    } else {
                        // A plain pick returns the chosen content Uri in the result intent's data.
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                    }
                } else {//选择视频
                    // Switches the request code so ImageUploadCallBack sends the result to
                    // uploadVideo or userCancel.
                    mRequestCode = REQUEST_VIDEO_ORIGIN_CODE;
                    intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("video/*");
                }

                // The activity starts only through the hybrid context's interceptor; if there is
                // none, nothing is launched.
                if (mContext.getActivityLaunchInterceptor() != null) {
                    mContext.getActivityLaunchInterceptor().startActivityForResult(intent, mRequestCode);
                }
            }
        });
    }

    /**
     * Returns a new bitmap turned by angle degrees with filtering on. For 90 or 270 the width and
     * height swap.
     */
    public static Bitmap rotatingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 上传文件的回调结果
     *
     * @param data
     */
    public void uploadImage(Intent data, int resultCode) {
        // Any non-OK result counts as a cancel and is reported only when a handle exists.
        if (Activity.RESULT_OK != resultCode) {
            if (null != mHandle) {
                userCancel();
            }
            return;
        }
        Bitmap bm = null;

        InputStream is = null;
        Uri uri = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The crop branch decodes the file CropActivity wrote, at full size and without
            // rotation; the intent is not read.
            if (mNeedCrop) {//用户申请剪裁
                is = mContext.getContentResolver().openInputStream(mPickCropUri);
                bm = BitmapFactory.decodeStream(is, null, new BitmapFactory.Options());
            } else {
                // A null intent throws here and is caught below, which ends in a load-failure
                // reply.
                uri = data.getData();
                //需要做缩放处理
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions into outWidth and decodes no pixels.
                options.inJustDecodeBounds = true;
                is = mContext.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(is, null, options);

                // Example: an outWidth of 3000 halves to 1500, 750 and then 375, giving a
                // sampleSize of 8. Only the width is checked, never the height.
                int sampleSize = 1;
                while (true) {
                    if (options.outWidth <= MIN_WIDTH) {
                        break;
                    }
                    sampleSize *= 2;
                    options.outWidth = options.outWidth / 2;
                }
                options.inJustDecodeBounds = false;//we want to decode the actual bitmap, but
                options.inSampleSize = sampleSize;//this is the sample size we calculated
                is = mContext.getContentResolver().openInputStream(uri);
                bm = BitmapFactory.decodeStream(is, null, options);
                // The angle comes from the image's metadata through ImageLoader; its sign is
                // dropped.
                int rotate = Math.abs(ImageLoader.getMetadataRotation(mContext, data.getData()));
                // Any non-zero orientation (90, 180 or 270 after abs) rotates by that angle. The
                // JPEG bytes made here are not used later.
                if (rotate % 360 != 0) {
                    bm = rotatingImageView(rotate, bm);
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                }
            }

        } catch (Exception e) {
            // Any failure while opening, decoding or rotating ends the call with a
            // REQUEST_SERVER_FAIL reply.
            e.printStackTrace();
            uploadFailCallBack(ErrorResponseData.REQUEST_SERVER_FAIL, mContext.getString(R.string.image_load_failure));
            return;
        }

        if (null != bm) {
            // The origin path compresses to JPEG at quality 100 and replies on the calling thread,
            // with no upload.
            if (mIsOrigin) {//直接返回原图
                byteArrayOutputStream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                sendOrigin(byteArrayOutputStream.toByteArray());
            } else {//需要上传图片
                // The upload path continues on the io thread pool.
                processAndUploadImage(bm);
            }
        } else {
            // A null bitmap means the decode produced nothing, so the user sees a toast and the
            // page gets a failure reply.
            ToastUtil.showToast(mContext, R.string.image_load_failure);
            uploadFailCallBack(ErrorResponseData.REQUEST_SERVER_FAIL, mContext.getString(R.string.image_load_failure));
        }
    }

    /**
     * 处理图片上传
     *
     * @param finalBitmap
     */
    private void processAndUploadImage(final Bitmap finalBitmap) {
        // Compresses the bitmap and writes the file on an io thread. The upload is then started
        // from the UI thread, and each upload callback posts its reply back to the UI thread.
        ThreadEnv.io().execute(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] result = byteArrayOutputStream.toByteArray();
                // The file name follows the same rule as the crop file in selectSingleImage,
                // including the numeric addition when there is no user.
                String picFileName = "";
                IThingUserPlugin userPlugin = PluginManager.service(IThingUserPlugin.class);
                if (userPlugin != null && userPlugin.getUserInstance() != null) {
                    picFileName = userPlugin.getUserInstance().getUser().getUid() + System.currentTimeMillis() + ((int) (Math.random() * 100)) + ".jpg";
                } else {
                    picFileName = System.currentTimeMillis() + ((int) (Math.random() * 100)) + ".jpg";
                }

                final String picFilePath = StorageUtil.getThingDeletableCacheDirectory(mContext) + "h5" + File.separator + picFileName;
                // If the bytes cannot be written, the flow shows a toast and sends a failure reply
                // on the UI thread, with no upload.
                if (FileUtil.byteToFile(result, picFilePath)) {
                    final String finalPicFileName = picFileName;
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loading indicator is hidden in both upload callbacks before the
                            // reply is sent.
                            ProgressUtil.showLoading(mContext, "");
                            mUploadFileModel.upload(finalPicFileName, new File(picFilePath), "image", mBizCode, new Business.ResultListener<UploadFileModel.FileUploadData>() {
                                @Override
                                public void onFailure(final BusinessResponse businessResponse, UploadFileModel.FileUploadData uploadFileData, String s) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ProgressUtil.hideLoading();
                                            // The failure reply carries the server's error
                                            // message.
                                            uploadFailCallBack(ErrorResponseData.REQUEST_SERVER_FAIL, businessResponse.getErrorMsg());
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(BusinessResponse businessResponse, final UploadFileModel.FileUploadData uploadFileData, String s) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ProgressUtil.hideLoading();
                                            // The success reply has the form {success: true, data:
                                            // {cloudKey}}; the uploaded file's path is not
                                            // returned.
                                            ResponseData responseData = new ResponseData();
                                            responseData.setSuccess(true);
                                            Map data = new HashMap<>();
                                            data.put("cloudKey", uploadFileData.cloudKey);
                                            responseData.setData(data);
                                            if (mNeedStringify) {
                                                mHandle.complete(String.format("JSON.stringify(%s)", JSON.toJSONString(responseData)));
                                            } else {
                                                mHandle.complete(JSON.toJSONString(responseData));
                                            }
                                        }
                                    });

                                }
                            });
                        }
                    });
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(mContext, R.string.image_load_failure);
                            uploadFailCallBack(ErrorResponseData.REQUEST_SERVER_FAIL, mContext.getString(R.string.image_load_failure));
                        }
                    });

                }
            }
        });
    }

    /**
     * Replies with success set and the given bytes as data, leaving their serialization to
     * fastjson. The response object is an ErrorResponseData marked successful.
     */
    private void sendOrigin(byte[] data) {
        ResponseData responseData = new ErrorResponseData();
        responseData.setSuccess(true);
        responseData.setData(data);
        if (mNeedStringify) {
            mHandle.complete(String.format("JSON.stringify(%s)", JSON.toJSONString(responseData)));
        } else {
            mHandle.complete(JSON.toJSONString(responseData));
        }
    }

    /**
     * Handles REQUEST_IMAGE_ORIGIN_CODE results and returns the file's own bytes unless a rotation
     * forces a JPEG re-encode.
     */
    public void sendImage(Intent data, int resultCode) {
        // All four conditions give the same load-failure toast. With a null handle,
        // uploadFailCallBack does nothing, so only the toast appears.
        if (null == mHandle || null == data || data.getData() == null || Activity.RESULT_OK != resultCode) {
            ToastUtil.showToast(mContext, R.string.image_load_failure);
            uploadFailCallBack(ErrorResponseData.REQUEST_SERVER_FAIL, mContext.getString(R.string.image_load_failure));
            return;
        }
        //只有Data，直接返回
        try {
            InputStream is = mContext.getContentResolver().openInputStream(data.getData());
            // Reads the orientation from metadata, as uploadImage does, but no down-sampling is
            // applied here.
            int rotate = Math.abs(ImageLoader.getMetadataRotation(mContext, data.getData()));
            byte[] result;
            // Images with a non-zero orientation are decoded, turned by that angle and re-encoded
            // as JPEG; otherwise the file's original bytes are returned untouched.
            if (rotate % 360 != 0) {
                Bitmap bm = rotatingImageView(rotate, BitmapFactory.decodeStream(is));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                result = byteArrayOutputStream.toByteArray();
            } else {
                // The unrotated case keeps the source's format and size byte for byte.
                result = ByteStreams.toByteArray(is);
            }
            sendOrigin(result);
        } catch (IOException e) {
            // Only IOException is caught here, and it produces the failure reply.
            uploadFailCallBack(ErrorResponseData.REQUEST_SERVER_FAIL, mContext.getString(R.string.image_load_failure));
        }
    }

    /**
     * Creates the dialog on first use and shows it only if it is not already showing, so repeated
     * calls keep a single dialog.
     */
    public void showDialog() {
        if (progress == null) {
            progress = ProgressUtil.getSimpleProgressDialog(mContext, "");
        }

        if (!progress.isShowing()) {
            progress.show();
        }
    }

    /**
     * Exceptions from dismiss are ignored. The field is always reset, so the next showDialog
     * builds a new dialog.
     */
    public void dismissDialog() {
        if (progress != null && progress.isShowing()) {
            progress.hide();
            try {
              progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progress = null;
    }

    /**
     * Sends an error response with only the cancel code set. It is used for a chooser cancel, a
     * non-OK image result and a non-OK video result.
     */
    void userCancel() {
        ErrorResponseData errorResponseData = new ErrorResponseData();
        errorResponseData.setErrorCode(mUserCancelCode);
        if (mNeedStringify) {
            mHandle.complete(String.format("JSON.stringify(%s)", JSON.toJSONString(errorResponseData)));
        } else {
            mHandle.complete(JSON.toJSONString(errorResponseData));
        }
    }

    /**
     * Sends success false with the given code and message, and does nothing when there is no
     * handle.
     */
    public void uploadFailCallBack(int code, String msg) {
        if (null != mHandle) {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setSuccess(false);
            errorResponseData.setErrorCode(code);
            errorResponseData.setErrorMsg(msg);
            if (mNeedStringify) {
                mHandle.complete(String.format("JSON.stringify(%s)", JSON.toJSONString(errorResponseData)));
            } else {
                mHandle.complete(JSON.toJSONString(errorResponseData));
            }
        }
    }

    /**
     * Called from ImageUploadCallBack.onHostDestroy to release the upload model.
     */
    public void onDestroy() {
        if (null != mUploadFileModel) {
            mUploadFileModel.onDestroy();
        }
    }

    /**
     * A null intent or Uri returns without a dialog or a reply. Otherwise the progress dialog is
     * shown first and closed on every exit path below.
     */
    public void uploadVideo(Intent data) {
        if(data!=null && data.getData()!=null) {
            showDialog();
            // The copy runs on an io thread, and finish receives the File, or null, on the UI
            // thread.
            Async.action(new Call<File>() {
                @Override
                public File call() {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        Uri uri = data.getData();
                        inputStream = mContext.getContentResolver().openInputStream(uri);
                        // 获取后缀名
                        String suffix = "";
                        // The suffix is taken from the last path segment only when a dot is
                        // neither first nor last. For example, "/v/clip.mp4" gives ".mp4" and
                        // "/media/123" gives "".
                        int lastSeparatorIndex = uri.getPath().lastIndexOf("/");
                        if (lastSeparatorIndex != -1) {
                            String fileName = uri.getPath().substring(lastSeparatorIndex + 1);
                            int dotIndex = fileName.lastIndexOf('.');
                            if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
                                suffix = fileName.substring(dotIndex);
                            }
                        }
                        // The temporary copy goes in the app cache directory under a timestamped
                        // name.
                        File file = new File(mContext.getCacheDir(), "thingweb_temp_video_" + System.currentTimeMillis() + suffix);
                        outputStream = new FileOutputStream(file);
                        byte[] buffer = new byte[4096];
                        int length;
                        // Copies in 4 KB chunks until read returns -1 at end of stream, or 0.
                        while ((length = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, length);
                        }
                        inputStream.close();
                        inputStream = null;
                        outputStream.close();
                        return file;
                    } catch (IOException e) {
                        // After an IOException, the code falls through to close whatever is open
                        // and return null.
                        WebLog.e("copy video failure:" + e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception e) {

                    }
                    return null;
                }
            }).actionOn(ThreadEnv.io()).nextOn(ThreadEnv.ui()).finish(file -> {
                if (file != null && file.exists()) {
                    // Converts bytes to MB; for example, 47,185,920 bytes is 45.0 MB, which is
                    // over the limit.
                    double length = file.length() / (1024.0 * 1024.0); // 转换为 MB
                    L.d("upload video file size", String.valueOf(length));
                    // 长度限制 40MB
                    if (length > 40) {
                        dismissDialog();
                        ThingToast.show(mContext, mContext.getResources().getString(R.string.video_size_limit_40MB));
                        return;
                    }
                    // The video is uploaded as type "video" under the temporary file's own name.
                    mUploadFileModel.upload(file.getName(), file, "video", mBizCode,
                            new Business.ResultListener<UploadFileModel.FileUploadData>() {
                                @Override
                                public void onFailure(final BusinessResponse businessResponse, UploadFileModel.FileUploadData uploadFileData, String s) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissDialog();
                                            uploadFailCallBack(ErrorResponseData.REQUEST_SERVER_FAIL, businessResponse.getErrorMsg());
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(BusinessResponse businessResponse, final UploadFileModel.FileUploadData uploadFileData, String s) {
                                    final Map param = new HashMap<>();
                                    // Duration and poster are read from the local copy on an io
                                    // thread after the upload succeeds.
                                    ThreadEnv.io().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                                                // getFrameAtTime with no argument returns a
                                                // representative frame, which convert turns into a
                                                // Base64 PNG for the "poster" entry.
                                                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
                                                String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                                if (!TextUtils.isEmpty(duration)) {
                                                    // The duration text is in milliseconds and is cut to
                                                    // whole seconds; for example, "65432" gives 65.
                                                    long time = Long.parseLong(duration);
                                                    time = time / 1000;
                                                    param.put("duration", time);
                                                }
                                                param.put("poster", convert(bitmap));
                                            } catch (Exception e) {
                                                // Errors here are swallowed, so the reply still goes
                                                // out with the cloudKey but may lack duration or
                                                // poster.
                                                e.printStackTrace();
                                            }
                                            mContext.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ResponseData responseData = new ResponseData();
                                                    responseData.setSuccess(true);
                                                    // The cloudKey is added on the UI thread next to any
                                                    // metadata already collected.
                                                    param.put("cloudKey", uploadFileData.cloudKey);
                                                    responseData.setData(param);
                                                    if (mNeedStringify) {
                                                        mHandle.complete(String.format("JSON.stringify(%s)", JSON.toJSONString(responseData)));
                                                    } else {
                                                        mHandle.complete(JSON.toJSONString(responseData));
                                                    }
                                                    // The dialog closes only after the reply has been
                                                    // sent.
                                                    dismissDialog();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                } else {
                    // A failed copy only closes the dialog.
                    dismissDialog();
                }
            });
        }
    }
}
