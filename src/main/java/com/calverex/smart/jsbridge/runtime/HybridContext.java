/*
 * Wraps an Android Context to serve as the runtime of one hybrid web page. It owns a native
 * component manager keyed by integer id and a JS component manager keyed by name, and it relays
 * the host Activity's lifecycle and result callbacks to registered listeners. A current activity
 * must be set through onHostCreate or onHostResume before initWithContainerInstance, because JS
 * component discovery reads that activity's Application while the registry cache is empty. The
 * activity and both interceptors are held only weakly, so their getters return null once those
 * objects are collected or the reference is cleared.
 */
package com.calverex.smart.jsbridge.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.calverex.smart.jsbridge.base.ActivityEventListener;
import com.calverex.smart.jsbridge.base.ActivityLaunchInterceptor;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.PermissionAwareInterceptor;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.runtime.manager.JSComponentManager;
import com.calverex.smart.jsbridge.runtime.manager.NativeComponentManager;
import com.calverex.smart.jsbridge.runtime.register.JSComponentRegister;
import com.calverex.smart.jsbridge.runtime.register.NativeComponentRegister;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class HybridContext extends ContextWrapper {

    private WeakReference<Activity> mCurrentActivity;
    private WeakReference<ActivityLaunchInterceptor> mActivityLaunchInterceptor;
    private WeakReference<PermissionAwareInterceptor> mPermissionAwareInterceptor;
    /**
     * Copy-on-write sets let each dispatch loop iterate a snapshot, so a listener can add or
     * remove listeners from inside a callback without a ConcurrentModificationException; adding an
     * equal listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<LifecycleEventListener> mLifecycleEventListeners = new CopyOnWriteArraySet();
    private final CopyOnWriteArraySet<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArraySet();
    private ContainerInstance mContainerInstance;

    private String mPageTag;

    private NativeComponentManager mNativeComponentManager;

    private JSComponentManager mJSComponentManager;

    /**
     * Starts as ON_LOAD, becomes ON_SHOW on every resume and ON_HIDE on every stop; nothing here
     * sets it back to ON_LOAD.
     */
    private PageStatus mPageStatus = PageStatus.ON_LOAD;


    /**
     * Both managers are built here so getComponentManager can promise a non-null result, but they
     * stay empty until initWithContainerInstance runs registerComponent.
     */
    public HybridContext(Context base) {
        super(base);
        mNativeComponentManager = new NativeComponentManager(this);
        mJSComponentManager = new JSComponentManager(this);
    }

    /**
     * Native components are stored by id and JS components by name, so a later entry with the same
     * key replaces an earlier one. JS components are built fresh for this context on each call.
     */
    private void registerComponent() {

        NativeComponentRegister nativeComponentRegister = new NativeComponentRegister();
        JSComponentRegister jsComponentRegister = new JSComponentRegister();

        List<INativeComponent> iNativeComponents = nativeComponentRegister.getNativeComponent();

        for (INativeComponent iNativeComponent : iNativeComponents) {
            mNativeComponentManager.registryComponent(iNativeComponent);
        }

        List<JSComponent> jsComponents = jsComponentRegister.getJSComponents(this);
        for (JSComponent jsComponent : jsComponents) {
            mJSComponentManager.registerJSComponent(jsComponent);
        }
    }

    public void addActivityEventListeners(ActivityEventListener activityEventListener) {
        if (null != activityEventListener) {
            mActivityEventListeners.add(activityEventListener);
        }
    }

    public void addLifecycleEventListener(LifecycleEventListener lifecycleEventListener) {
        if (null != lifecycleEventListener) {
            mLifecycleEventListeners.add(lifecycleEventListener);
        }
    }

    public ActivityLaunchInterceptor getActivityLaunchInterceptor() {
        return null != mActivityLaunchInterceptor ? mActivityLaunchInterceptor.get() : null;
    }

    public @NonNull
    NativeComponentManager getComponentManager() {
        return mNativeComponentManager;
    }

    public ContainerInstance getContainerInstance() {
        return mContainerInstance;
    }

    public Activity getCurrentActivity() {
        return null != mCurrentActivity ? mCurrentActivity.get() : null;
    }

    public JSComponentManager getJSComponentManager() {
        return mJSComponentManager;
    }

    public PageStatus getPageStatus() {
        return mPageStatus;
    }

    public String getPageTag() {
        return mPageTag;
    }

    public PermissionAwareInterceptor getPermissionAwareInterceptor() {
        return null != mPermissionAwareInterceptor ? mPermissionAwareInterceptor.get() : null;
    }

    /**
     * The container is added as a lifecycle listener first so it receives later host events. Its
     * views are set up, then both managers are filled, and only after that is this context handed
     * to loadContent.
     */
    public void initWithContainerInstance(ContainerInstance containerInstance) {
        this.mContainerInstance = containerInstance;
        addLifecycleEventListener(containerInstance);
        mContainerInstance.setupViews();
        registerComponent();
        mContainerInstance.loadContent(this);
    }

    /**
     * Forwards the result unchanged to every registered activity listener; the activity argument
     * is not used.
     */
    public void onHostActivityResult(Activity activity, final int requestCode, final int resultCode, final Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onHostCreate(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostDestroy();
        }
        // Cleared after the listeners run, so afterwards getCurrentActivity returns null and
        // runOnUiThread drops its runnables.
        mCurrentActivity = null;
    }

    public void onHostPause(Activity activity) {
        for (LifecycleEventListener listener :  mLifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostResume(Activity activity) {
        // Resume captures the activity again, which restores getCurrentActivity after
        // onHostDestroy has cleared it.
        mCurrentActivity = new WeakReference<>(activity);
        mPageStatus = PageStatus.ON_SHOW;

        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostResume();
        }

    }

    public void onHostStop(Activity activity) {
        mPageStatus = PageStatus.ON_HIDE;
        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostStop();
        }
    }

    public void removeActivityEventListeners(ActivityEventListener activityEventListener) {
        if (null != activityEventListener) {
            mActivityEventListeners.remove(activityEventListener);
        }
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        if (null != listener) {
            mLifecycleEventListeners.remove(listener);
        }
    }

    /**
     * The runnable is silently dropped when there is no live activity or the activity is
     * finishing; otherwise Activity.runOnUiThread runs it at once on the UI thread or posts it
     * there.
     */
    public void runOnUiThread(Runnable runnable) {
        Activity activity = getCurrentActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Only a weak reference is kept, so the caller must hold the interceptor strongly elsewhere or
     * getActivityLaunchInterceptor may return null.
     */
    public void setActivityLaunchInterceptor(ActivityLaunchInterceptor activityLaunchInterceptor) {
        mActivityLaunchInterceptor = new WeakReference<>(activityLaunchInterceptor);
    }

    public void setPageTag(String mPageTag) {
        this.mPageTag = mPageTag;
    }

    public void setPermissionAwareInterceptor(PermissionAwareInterceptor permissionAwareInterceptor) {
        mPermissionAwareInterceptor = new WeakReference<>(permissionAwareInterceptor);
    }
}
