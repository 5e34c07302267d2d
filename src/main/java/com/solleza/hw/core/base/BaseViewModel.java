package com.solleza.hw.core.base;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModel;

import com.solleza.hw.core.livedata.EventLiveData;
import com.solleza.hw.data.bean.LoadingChangeBean;
import com.solleza.hw.data.bean.ResponseBean;

import kotlinx.coroutines.CoroutineScope;

/**
 * Base of every page ViewModel. The page that owns it (AppActivity, AppFragment, BaseVmService)
 * hands over its context and its lifecycle scope, and registers it as a lifecycle observer.
 * Work launched in lifecycleScope stops with the page.
 */
public class BaseViewModel extends ViewModel implements DefaultLifecycleObserver, LifecycleOwner {

    /** Context of the owning page; null until the page has attached this ViewModel. */
    private Context mContext;

    /** Scope of the owning page's lifecycle; null until the page has attached this ViewModel. */
    private LifecycleCoroutineScope lifecycleScope;

    /** Scope of a service owner (BaseVmService). */
    private CoroutineScope scope;

    /**
     * Failed requests (status -1, msgCode = error code, message = error text) for the page to
     * report; each error is delivered once.
     */
    public final EventLiveData<ResponseBean<Object>> mErrorResponse = new EventLiveData<>();

    /** Loading dialog requests: the page shows and dismisses the dialog by the bean's flag. */
    private final UiLoadingChange loadingChange = new UiLoadingChange();

    public Context getMContext() {
        return mContext;
    }

    public void setMContext(Context context) {
        this.mContext = context;
    }

    /**
     * Same field as getMContext; Kotlin callers reach this pair as context.
     */
    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public LifecycleCoroutineScope getLifecycleScope() {
        return lifecycleScope;
    }

    public void setLifecycleScope(LifecycleCoroutineScope lifecycleScope) {
        this.lifecycleScope = lifecycleScope;
    }

    public CoroutineScope getScope() {
        return scope;
    }

    public void setScope(CoroutineScope scope) {
        this.scope = scope;
    }

    public UiLoadingChange getLoadingChange() {
        return loadingChange;
    }

    /** Asks the page to show its loading dialog (flag ""). */
    public void showLoading() {
        // Every flagless show shares flag "", so one dismissLoading closes all of them.
        showLoading("", "");
    }

    /** Asks the page to show its loading dialog with [message] (flag ""). */
    public void showLoading(String message) {
        showLoading("", message);
    }

    /**
     * Asks the page to show its loading dialog under [flag]; the dialog stays until every flag
     * shown has been dismissed.
     */
    public void showLoading(String flag, String message) {
        // A null flag or message becomes "", so a null flag is dismissed by dismissLoading().
        LoadingChangeBean bean = new LoadingChangeBean(message == null ? "" : message, flag == null ? "" : flag);
        post(loadingChange.getShowDialog(), bean);
    }

    public void showLoadingExt() {
        showLoading();
    }

    /** Dismisses the loading shown with flag "". */
    public void dismissLoading() {
        dismissLoading("");
    }

    public void dismissLoading(String flag) {
        LoadingChangeBean bean = new LoadingChangeBean("", flag == null ? "" : flag);
        post(loadingChange.getDismissDialog(), bean);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoadingExt() {
        dismissLoading();
    }

    /** A response with the given status, for a result the page observes. */
    public <T> ResponseBean<T> getResponseBean(int status) {
        // Only the status is set; message and data keep the bean's defaults.
        ResponseBean<T> bean = new ResponseBean<>();
        bean.setStatus(status);
        return bean;
    }

    private static void post(EventLiveData<LoadingChangeBean> liveData, LoadingChangeBean bean) {
        // setValue throws off the main thread; postValue hands the value to the main thread
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(bean);
        } else {
            liveData.postValue(bean);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The page is gone; drop what it handed over so it is not kept alive.
        mContext = null;
        lifecycleScope = null;
        scope = null;
    }

    /** Whether a request of the page is running (set by the view models that report it). */
    public final MutableLiveData<Boolean> isLoadingLiveData = new MutableLiveData<>();

    /** The lifecycle of the owning page once it has attached this ViewModel. */
    private Lifecycle ownerLifecycle;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Records the page's lifecycle so getLifecycle returns it rather than a registry of its
        // own.
        ownerLifecycle = owner.getLifecycle();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Before a page attaches, a registry of its own is returned; nothing moves it past
        // INITIALIZED, and observers added to it stay there after the page attaches.
        if (ownerLifecycle == null) {
            ownerLifecycle = new LifecycleRegistry(this);
        }
        return ownerLifecycle;
    }

    /**
     * Loading state sent to the page. Each value is delivered once (EventLiveData does not
     * replay to a new observer).
     */
    public static class UiLoadingChange {
        /**
         * Separate events for show and dismiss, so one does not overwrite the other.
         */
        private final EventLiveData<LoadingChangeBean> showDialog = new EventLiveData<>();
        private final EventLiveData<LoadingChangeBean> dismissDialog = new EventLiveData<>();

        public EventLiveData<LoadingChangeBean> getShowDialog() {
            return showDialog;
        }

        public EventLiveData<LoadingChangeBean> getDismissDialog() {
            return dismissDialog;
        }
    }

    /** Reports a request's exception to the page as a failed response (see mErrorResponse). */
    public final ExceptionHandler mExceptionHandler = new ExceptionHandler();

    /** Ends the loading of a request that succeeded. */
    public void successLoading() {
        dismissLoading();
    }

    /** Ends the loading of a request that failed and reports its [message] to the page. */
    public void failLoading(String message) {
        // Dismisses only flag ""; loading shown under another flag stays up.
        dismissLoading();
        // Status -1 marks the failure for mErrorResponse observers.
        ResponseBean<Object> bean = getResponseBean(-1);
        bean.setMessage(message);
        // postValue, so this may be called from any thread.
        mErrorResponse.postValue(bean);
    }

    /**
     * Inner, not static: it posts to this ViewModel's mErrorResponse.
     */
    public class ExceptionHandler {
        public void businessResponseParseException(Throwable error) {
            android.util.Log.e("BaseViewModel", "request failed", error);
            ResponseBean<Object> bean = getResponseBean(-1);
            // The throwable's own message, null when it has none.
            bean.setMessage(error.getMessage());
            mErrorResponse.postValue(bean);
        }
    }
}
