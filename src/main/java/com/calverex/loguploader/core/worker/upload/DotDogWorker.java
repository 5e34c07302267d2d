/*
 * Service side of the log channel: it owns a HandlerThread whose handler, wrapped in the Messenger
 * returned from onBind, runs login, logout, command, upload, delete, extras and registration
 * requests one at a time. Two FileObservers post upload (code 3) and delete (code 5) requests to
 * the same handler when a file is moved into their directories. FileManager upload results come
 * back through uploadCallback and go out as codes 7 and 8 to the client Messenger, which is set
 * only by a code 6 registration. start starts and binds the service once per process.
 */
package com.calverex.loguploader.core.worker.upload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.loguploader.LogFileCallback;
import com.calverex.loguploader.core.log.FileManager;
import com.calverex.loguploader.core.util.FileUtils;
import com.calverex.loguploader.core.util.LogcatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public final class DotDogWorker extends Service {

    /**
     * Returning false lets Handler also call its own handleMessage, which does nothing for a plain
     * Handler; unknown codes are ignored.
     */
    public class WorkerHandlerCallBack implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    login(msg.obj);
                    break;
                }
                case 2: {
                    logout();
                    break;
                }
                case 3: {
                    uploadFiles();
                    break;
                }
                case 4: {
                    cmd(msg.obj);
                    break;
                }
                case 5: {
                    removeLogs();
                    break;
                }
                case 9: {
                    extra(msg.obj);
                    break;
                }
                case 6: {
                    registerFromLocal(msg);
                    break;
                }
            }

            return false;
        }
    }

    /**
     * Code 9 stores the caller's extras for the next upload; a missing or non-Bundle obj resets
     * them to an empty map.
     */
    private void extra(Object o) {
        if (o == null || !(o instanceof Bundle)) {
            extra = new HashMap<String, Serializable>();
        } else {
            extra = (HashMap<String, Serializable>) ((Bundle) o).getSerializable("extra");
        }
    }

    /**
     * Read by uploadFiles; null until the first code 9 arrives.
     */
    private volatile HashMap<String, Serializable> extra;
    private Messenger messenger;
    /**
     * Static, so the start guard covers the whole process; it is set only after startService and
     * bindService both returned without throwing.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);
    private static final String WORKER_HANDLER_THREAD = "thing_worker_handler_thread";
    private Messenger client = null;
    private volatile String mUid;
    private FileObserver uploadFO, removeFO;

    public static void start(Context context, ServiceConnection dotDogmConnection) {
        // A SecurityException or IllegalStateException leaves started false so a later call can
        // try again.
        if (started.get()) return;

        try {
            Intent intent = new Intent(context, DotDogWorker.class);
            context.startService(intent);
            context.bindService(intent, dotDogmConnection, BIND_AUTO_CREATE);
            started.set(true);
        } catch (SecurityException | IllegalStateException ignore) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // messenger is built in onCreate, which the system runs before onBind.
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Routes FileManager's upload results through uploadCallback to the registered client.
        FileManager.instance.setUploadCallback(uploadCallback);

        HandlerThread handlerThread = new HandlerThread(WORKER_HANDLER_THREAD);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), new WorkerHandlerCallBack());
        messenger = new Messenger(handler);

        // Both observers post to the handler that also serves client messages, so file events and
        // requests are handled in arrival order on one thread.
        uploadFO = new UploadFileObserver(FileUtils.getUploadLogDir(this), handler);
        removeFO = new RemoveFileObserver(FileUtils.getRemoveLogDir(this), handler);
        uploadFO.startWatching();
        removeFO.startWatching();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uploadFO.stopWatching();
        removeFO.stopWatching();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void logout() {
        mUid = null;
        FileManager.instance.close();
    }

    private void login(Object data) {
        // Only uid is used; a bundle without it sets a null uid on FileManager.
        if (data == null || !(data instanceof Bundle)) {
            return;
        }

        Bundle bundle = (Bundle) data;
        String uid = bundle.getString("uid", null);
        mUid = uid;
        FileManager.instance.setUid(mUid);
    }

    private void cmd(Object data) {
        if (data == null || !(data instanceof Bundle)) {
            return;
        }

        String cmd = ((Bundle) data).getString("CMD_TYPE", null);
        if (TextUtils.isEmpty(cmd)) {
            return;
        }

        // Only the command type "l" has an effect: it dumps the main, events and radio logcat
        // buffers into FileManager under section headers.
        if (cmd.equals("l")) {
            logcat();
        }
    }

    private void logcat() {
        String main = LogcatUtils.readMainLog();
        String events = LogcatUtils.readEventsLog();
        String radio = LogcatUtils.readRadioLog();
        FileManager.instance.logcat("=== main log ===\n" + main + "\n" +
                "=== events log ===\n" + events + "\n" +
                "=== radio log ===\n" + radio);
    }

    private void registerFromLocal(Message msg) {
        // A later registration replaces the earlier client.
        client = msg.replyTo;
    }

    private void removeLogs() {
        FileManager.instance.delete();
    }

    private void uploadFiles() {
        FileManager.instance.doUpload(this, extra);
    }

    private void send2Client(Message msg) {
        // Replies are dropped while no client has registered or when the send throws.
        if (client != null) {
            try {
                client.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps FileManager results to client codes 7 (file names under "extra") and 8 ("errorMsg",
     * turned from null into an empty string).
     */
    private LogFileCallback uploadCallback = new LogFileCallback() {

        @Override
        public void onSuccess(ArrayList<String> fileNames) {
            Message msg = Message.obtain();
            msg.what = 7;
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("extra", fileNames);
            msg.obj = bundle;
            send2Client(msg);
        }

        @Override
        public void onFail(String message) {
            Message msg = Message.obtain();
            msg.what = 8;
            Bundle bundle = new Bundle();
            bundle.putString("errorMsg", message == null ? "" : message);
            msg.obj = bundle;
            send2Client(msg);
        }
    };
}
