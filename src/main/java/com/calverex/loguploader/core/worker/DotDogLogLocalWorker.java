/*
 * Forwards logging, upload, login and logout requests from app code to the worker service through
 * the Messenger held in talkWorkerProcessor, and passes the worker's upload results back to a
 * LogFileCallback. Callers get the singleton with get and then use the IDotDogLog returned by
 * getDotDogFeature. Its calls post messages to the handler H on the global looper, so file and
 * messenger work runs there in order. Once talkWorkerProcessor is set, registerLocalMessenger
 * registers H's Messenger with the worker as code 6, so replies 7, 8 and 10 reach H, and it
 * replays a login stored while no connection existed. Codes sent to the worker mean different
 * things from local codes with the same number.
 */
package com.calverex.loguploader.core.worker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.loguploader.LogFileCallback;
import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.core.log.FileManager;
import com.calverex.loguploader.thread.ThreadEnv;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 給外部發送埋點日志
 */
@SuppressLint("ThingThreadUsage")
@Keep
public final class DotDogLogLocalWorker {

    public static class CODE {
    }

    @Keep
    public interface IDotDogLog {

        void send(@NonNull Event event);

        void upload(@NonNull HashMap<String, Serializable> extra, @Nullable LogFileCallback callback);

        void login(@NonNull String user, @NonNull String uid);

        void logout();
    }

    /**
     * Each method returns right away: send, upload and logout queue work on H, while login and
     * logout also send to the worker directly from the caller's thread.
     */
    public class DotDogLog implements IDotDogLog {

        @Override
        public void send(@NonNull Event event) {
            // Code 1 on H; the event is handled later by log on H's looper.
            mH.sendMessage(Message.obtain(mH, 1, event));
        }

        @Override
        public void upload(@NonNull HashMap<String, Serializable> extra,
                           @Nullable LogFileCallback callback) {
            // Extras and callback travel in one Bundle as code 2 so upload can read both on H's
            // thread, where the callback is stored and replaces any earlier one.
            Message msg = Message.obtain(mH);
            msg.what = 2;

            Bundle bundle = new Bundle();
            bundle.putSerializable("extra", extra);
            bundle.putSerializable("callback", callback);
            msg.obj = bundle;

            mH.sendMessage(msg);
        }

        @Override
        public void login(@NonNull String user, @NonNull String uid) {
            // Without a connection the credentials are kept and sent later by
            // registerLocalMessenger; a second call before then overwrites them.
            if (talkWorkerProcessor == null) {
                mUser = user;
                mUid = uid;
            } else {
                // Remote code 1 is login on the worker, which reads only uid from this bundle.
                Message msg = Message.obtain();
                msg.what = 1;  //login

                Bundle data = new Bundle();
                data.putString("user", user);
                data.putString("uid", uid);
                msg.obj = data;
                sendToRemote(msg);
            }
        }

        @Override
        public void logout() {
            // Closes local files through H (local code 4) and also sends remote code 2, which
            // clears the worker's uid and closes its files; the remote message is dropped when not
            // connected.
            mH.sendMessage(Message.obtain(mH, 4));  //subthread
            Message msg = Message.obtain();
            msg.what = 2;  //logout
            sendToRemote(msg);
        }
    }

    /**
     * 处理本地及工作进程回传的消息
     */
    public class H extends Handler {

        public H(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes 1 to 4 come from this process; 7, 8 and 10 are replies the worker sends once
            // H's Messenger is registered.
            switch (msg.what) {
                case 1: {
                    if (msg.obj != null && msg.obj instanceof Event) {
                        // send log
                        log((Event) msg.obj);
                    }
                    break;
                }
                case 2: {
                    upload(msg);
                    break;
                }
                case 3: {
                    registerInner();
                    break;
                }
                case 4: {
                    logout();
                    break;
                }
                case 7: {
                    // upload success
                    uploadSuccess(msg.obj);
                    break;
                }
                case 8: {
                    // upload fail
                    uploadFailure(msg);
                    break;
                }
                case 10: {
                    uploadProcess(msg.obj);
                    break;
                }
                default: {
                    super.handleMessage(msg);
                    break;
                }
            }
        }
    }

    private static final String SEPARATOR = "\n==========================";
    /**
     * Double-checked in get; volatile so other threads do not see a partly built instance.
     */
    private static volatile DotDogLogLocalWorker sInstance;
    /**
     * Created once by registerInner and sent to the worker as replyTo; reset to null when that
     * send fails so a later registration retries.
     */
    private Messenger mLocalMessenger;
    private final Handler mH;
    /**
     * Callback of the latest upload; written and read only on H's thread, and cleared after the
     * first success reply.
     */
    private LogFileCallback callback;
    private volatile IDotDogLog outer;
    private String mUser = null;  //遠端未連接時暫存的登入資訊, 連接後再登入
    private String mUid = null;

    private DotDogLogLocalWorker(Context context) {
        // H runs on the shared looper from ThreadEnv, so all local handling is serialized on that
        // thread.
        mH = new H(ThreadEnv.getGlobalLooper());
    }

    public static DotDogLogLocalWorker get(Context context) {
        if (sInstance == null) {
            synchronized (DotDogLogLocalWorker.class) {
                if (sInstance == null) {
                    sInstance = new DotDogLogLocalWorker(context);
                }
            }
        }
        return sInstance;
    }

    private void log(Event event) {
        // Channel 1 appends the event text plus SEPARATOR to the local log; channel 2 asks the
        // worker to run the command named by the event type; other channel types are ignored.
        if (event.getChannelType() == 1) {
            FileManager.instance.log(event.toString() + SEPARATOR);
        } else if (event.getChannelType() == 2) {
            // Read once into a local so a concurrent change to the volatile field cannot swap it
            // between check and send; channel 2 events are dropped while not connected.
            Messenger talkWorkerProcessor = this.talkWorkerProcessor;
            if (talkWorkerProcessor != null) {
                Bundle bundle = new Bundle();
                bundle.putString("CMD_TYPE", event.getType());
                Message msg = Message.obtain();
                msg.what = 4; //cmd
                msg.obj = bundle;
                try {
                    talkWorkerProcessor.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void logout() {
        FileManager.instance.close();
    }

    private void registerInner() {
        // After one successful send, further code 3 messages do nothing.
        if (mLocalMessenger == null) {
            mLocalMessenger = new Messenger(mH);
            Message msg = Message.obtain();
            msg.what = 6;
            msg.replyTo = mLocalMessenger;
            if (!sendToRemote(msg)) {
                mLocalMessenger = null;
            }
        }
    }

    /**
     * Returns true only when a connection exists and send did not throw; only registerInner acts
     * on the result.
     */
    private boolean sendToRemote(Message msg) {
        boolean result = false;
        Messenger talkWorkerProcessor = this.talkWorkerProcessor;
        if (talkWorkerProcessor != null) {
            try {
                talkWorkerProcessor.send(msg);
                result = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void upload(Message msg) {
        HashMap<String, Serializable> extra = null;
        if (msg.obj != null && msg.obj instanceof Bundle) {
            Bundle bundle = (Bundle) msg.obj;
            // A missing or non-Bundle obj leaves extra null and keeps the previous callback.
            extra = (HashMap<String, Serializable>) bundle.getSerializable("extra");
            callback = (LogFileCallback) bundle.getSerializable("callback");
        }

        if (extra == null) {
            extra = new HashMap<String, Serializable>();
        }

        // Extras go to the worker first as remote code 9, so its extra field is set before the
        // remote upload request below is handled.
        Message m = Message.obtain();
        Bundle b = new Bundle();
        b.putSerializable("extra", extra);
        m.what = 9; //extra
        m.obj = b;
        sendToRemote(m);

        // When FileManager.upload here returns false, remote code 3 starts the upload inside the
        // worker.
        if (!FileManager.instance.upload()) {
            // let the worker process upload the files
            m = Message.obtain();
            m.what = 3;
            sendToRemote(m);
        }
    }

    private void uploadFailure(Message msg) {
        Bundle bundle = (Bundle) msg.obj;
        if (bundle != null) {
            // The worker puts only errorMsg in its failure bundle, so errorCode reads as the empty
            // default.
            String errorCode = bundle.getString("errorCode", "");
            String errorMessage = bundle.getString("errorMsg", "");
        }
    }

    /**
     * Progress replies (code 10) report file names through onSuccess but keep the callback for
     * later replies.
     */
    private void uploadProcess(Object data) {
        if (callback != null) {
            if (data instanceof Bundle) {
                Bundle bundle = (Bundle) data;
                ArrayList<String> extra = bundle.getStringArrayList("extra");
                callback.onSuccess(extra);
            }
        }
    }

    /**
     * A success reply notifies once and then drops the callback, so a later reply without a new
     * upload call reaches no one.
     */
    private void uploadSuccess(Object data) {
        if (callback != null) {
            if (data instanceof Bundle) {
                Bundle bundle = (Bundle) data;
                ArrayList<String> extra = bundle.getStringArrayList("extra");
                callback.onSuccess(extra);
            }
            callback = null;
        }
    }

    public IDotDogLog getDotDogFeature() {
        // Lazily builds one DotDogLog per worker, double-checked under this instance's lock.
        if (outer == null) {
            synchronized (DotDogLogLocalWorker.this) {
                if (outer == null) {
                    outer = new DotDogLog();
                }
            }
        }
        return outer;
    }

    public void registerLocalMessenger() {
        // Makes sure the feature object exists before the replayed login below uses it.
        getDotDogFeature();

        // 向工作進程註冊本地Messenger
        mH.sendMessage(Message.obtain(mH, 3));

        //在DotDogService未連接時調用DotDogLogLocalWorker的login會使用
        if (mUid != null && mUser != null) {
            // Replays through login, which forwards to the worker when talkWorkerProcessor is set;
            // the stored values are cleared afterwards either way.
            getDotDogFeature().login(mUser, mUid);

            mUser = null;
            mUid = null;
        }
    }


    /**
     * Messenger to the worker, set from outside this class; null means not connected, and each
     * remote send checks it first.
     */
    public volatile Messenger talkWorkerProcessor;
}
