/*
 * Holds the views and settings of one web page container (toolbar, title, right menu, web view,
 * loading and error views) and decides how its URL gets loaded. Builder collects the views and
 * reads toolbar settings from the URL query in setUrl; build() hands the Builder to the instance,
 * which keeps it and reads every view and setting through it. Loading runs loadContent, then the
 * allow-list fetch when nothing is cached, then the private loadUrl, then either TokenLoader or a
 * header action on the component manager; loadUrlWithHeader writes cookies, adds headers,
 * registers JS components and loads. Shared state is mBitSetMask, mOldUrl (sent as Referer) and
 * mOptionMenu with isOriginBgColor, which together set the right button's color.
 */
package com.calverex.smart.jsbridge.runtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.URLInterceptor;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.business.BrowserBusiness;
import com.calverex.smart.jsbridge.data.WhiteListData;
import com.calverex.smart.jsbridge.event.WebTitleChangeEventModel;
import com.calverex.smart.jsbridge.jscomponent.util.TokenUtil;
import com.calverex.smart.jsbridge.uikit.text.NotificationSpan;
import com.calverex.smart.jsbridge.utils.AnonymousUtil;
import com.calverex.smart.jsbridge.utils.AppInfoUtil;
import com.calverex.smart.jsbridge.utils.RequestHeaderUtil;
import com.calverex.smart.jsbridge.utils.TokenLoader;
import com.calverex.smart.jsbridge.utils.UrlMatchUtils;
import com.calverex.smart.jsbridge.utils.UrlUtil;
import com.calverex.smart.jsbridge.utils.WebLog;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;
import com.calverex.smart.jsbridge.view.ThingWebview;
import com.calverex.smart.jsbridge.view.WebErrorView;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.webcontainer_api.WebContainerService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.BitSet;
import java.util.Map;

/**
 * 里面包含了web容器需要用到的各种工具方法和参数信息
 */
public class ContainerInstance implements LifecycleEventListener {

    /**
     * 错误图标是否存在标题的掩码
     */
    public static final int BIT_ERROR_CHROME_CLIENT_TILE_MASK = 0;

    /**
     * 是否后退的掩码
     */
    public static final int BIT_GO_BACK_MASK = 1;

    /**
     * 是否清除历史的掩码
     */
    public static final int BIT_CLEAN_HISTORY = 2;

    /**
     * 标识符掩码集合
     */
    private BitSet mBitSetMask = new BitSet();

    /**
     * 旧的Url
     */
    private String mOldUrl = "";

    /**
     * The only source of views and settings: nearly every method dereferences it, so the builder
     * passed in must be non-null and have its views set before those methods run.
     */
    private Builder mBuilder;

    /**
     * True after setTitleBgColor receives an empty color; updateOptionMenu then uses the theme
     * color instead of black. It starts false, so the right menu is black until setupViews has
     * run.
     */
    private boolean isOriginBgColor;

    /**
     * Last right-menu state given to the public updateOptionMenu, kept so the private overload can
     * repaint it in a new color when the toolbar background changes.
     */
    private OptionMenu mOptionMenu;

    /**
     * Plain holder: status drives both visibility and enabled state of the right button, and
     * needNotification adds a dot after the title.
     */
    public static class OptionMenu {
        boolean status;

        String title;

        boolean needNotification;

        View.OnClickListener listener;

        public OptionMenu(boolean status, String title, boolean needNotification, View.OnClickListener listener) {
            this.status = status;
            this.title = title;
            this.needNotification = needNotification;
            this.listener = listener;
        }
    }

    /**
     * Setters return this for chaining. Values read from the URL query (title, hide flag, color)
     * take precedence over the intent values in getTitle and isNeedHideToolBar.
     */
    public static class Builder {
        private Toolbar mToolBar;

        private TextView mLeftMenu;

        private TextView mRightBtn;

        private ThingWebview mWebView;

        private FrameLayout mLoadingView;

        private URLInterceptor mInterceptor;

        private String mTitleByUrl;

        private String mTitleByIntent;

        private String mToolBarColorByUrl;

        private String mUrl;

        private boolean mNeedLogin;

        private boolean mNeedToolBarByIntent;

        /**
         * Boxed so that null means the URL gave no value, letting isNeedHideToolBar fall back to
         * the intent flag.
         */
        private Boolean mNeedHideToolBarByUrl;

        private boolean mEnableLeftArea;

        /**
         * Either 0 or -1 means no text left menu in setupViews.
         */
        private int mLeftMenuId;

        private boolean mNeedRightMenu;

        private boolean mEnableResetTitleByPage;

        private boolean mEnablePageLoading;

        private View mCloseIcon;

        private WebErrorView mErrorView;

        private View mLoadingContentView;

        public static Builder create() {
            return new Builder();
        }

        public Builder setToolBar(Toolbar toolBar) {
            mToolBar = toolBar;
            return this;
        }

        public Builder setLeftMenu(TextView leftMenu) {
            mLeftMenu = leftMenu;
            return this;
        }

        public TextView getLeftMenu() {
            return mLeftMenu;
        }

        public Builder setRightTitle(TextView item) {
            mRightBtn = item;
            return this;
        }

        public TextView getRightBtn() {
            return mRightBtn;
        }

        public Builder setLeftMenuId(int leftMenuId) {
            mLeftMenuId = leftMenuId;
            return this;
        }

        public int getLeftMenuId() {
            return mLeftMenuId;
        }

        public Builder setUrl(String url) {
            this.mUrl = url;
            if (TextUtils.isEmpty(url) || !CommonUtil.checkUrl(url)) {
                this.mUrl = "about:blank";
                return this;
            }
            // An exception part way through keeps whatever fields were already set, and the
            // builder is still returned.
            try {
                Uri uri = Uri.parse(url);
                // Without a query each lookup below yields null, which leaves the earlier field
                // values untouched.
                boolean hasQuery = uri != null && !TextUtils.isEmpty(uri.getQuery());
                String isHideToolBar = hasQuery ? uri.getQueryParameter(AnonymousUtil.
                        getParamName("hideNav")) : null;
                if (isHideToolBar != null) {
                    // Boolean.valueOf is true only for "true", ignoring case; any other value such
                    // as "1" gives false, and that still overrides the intent flag.
                    mNeedHideToolBarByUrl = Boolean.valueOf(isHideToolBar);
                }
                String titleByUrl = hasQuery ? uri.getQueryParameter(AnonymousUtil.getParamName("navTitle")) : null;
                if (titleByUrl != null) {
                    this.mTitleByUrl = titleByUrl;
                } else if (this.mTitleByIntent != null) {
                    this.mTitleByUrl = this.mTitleByIntent;
                    this.mUrl = uri.buildUpon().appendQueryParameter(AnonymousUtil.getParamName("navTitle"), this.mTitleByIntent).toString();
                }
                String toolBarColorByUrl = hasQuery ? uri.getQueryParameter(AnonymousUtil.getParamName("navColor")) : null;
                if (toolBarColorByUrl != null) {
                    this.mToolBarColorByUrl = toolBarColorByUrl;
                }
            } catch (Exception ignore) {

            }

            return this;
        }

        public Builder setIntentTitle(String title) {
            this.mTitleByIntent = title;
            return this;
        }

        public String getTitle() {
            // A title taken from the URL wins over one from the intent.
            return mTitleByUrl == null ? mTitleByIntent : mTitleByUrl;
        }

        public String getToolBarColor() {
            return mToolBarColorByUrl;
        }

        public String getUrl() {
            return mUrl;
        }

        public Builder isLogin(boolean isLogin) {
            this.mNeedLogin = isLogin;
            return this;
        }

        public boolean isNeedLogin() {
            return this.mNeedLogin;
        }

        public Builder setIsNeedToolBar(boolean isNeedToolBar) {
            mNeedToolBarByIntent = isNeedToolBar;
            return this;
        }

        public boolean isNeedHideToolBar() {
            // Example: with no URL hide parameter and setIsNeedToolBar(false), the toolbar is
            // hidden.
            return mNeedHideToolBarByUrl != null ? mNeedHideToolBarByUrl : !mNeedToolBarByIntent;
        }

        public boolean isEnableLeftArea() {
            return mEnableLeftArea;
        }

        /**
         * The flag chooses, in setupViews, between the back icon and the text left menu.
         */
        public Builder enableLeftArea(boolean isNeedTintLeftIcon) {
            this.mEnableLeftArea = isNeedTintLeftIcon;
            return this;
        }

        public Builder setIsNeedRightMenu(boolean isNeed) {
            this.mNeedRightMenu = isNeed;
            return this;
        }

        public boolean isNeedRightMenu() {
            return mNeedRightMenu;
        }

        public Builder enableResetTitleByPage(boolean isNeedResetTitleByPage) {
            this.mEnableResetTitleByPage = isNeedResetTitleByPage;
            return this;
        }

        public boolean enableResetTitleByPage() {
            // Returns false whenever an intent title is non-empty, even if resetting was enabled.
            return mEnableResetTitleByPage && TextUtils.isEmpty(mTitleByIntent);
        }

        public Builder enablePageLoading(boolean enablePageLoading) {
            this.mEnablePageLoading = enablePageLoading;
            return this;
        }

        public boolean isEnablePageLoading() {
            return mEnablePageLoading;
        }

        public Builder setCloseIcon(View closeIcon) {
            this.mCloseIcon = closeIcon;
            return this;
        }

        public View getCloseIcon() {
            return mCloseIcon;
        }

        public Builder setWebView(ThingWebview webView) {
            this.mWebView = webView;
            return this;
        }

        public ThingWebview getWebView() {
            return mWebView;
        }

        public Builder setLoadingView(FrameLayout loadingView) {
            this.mLoadingView = loadingView;
            return this;
        }

        public FrameLayout getLoadView() {
            return mLoadingView;
        }

        public Builder setErrorView(WebErrorView errorView) {
            this.mErrorView = errorView;
            return this;
        }

        public WebErrorView getErrorView() {
            return mErrorView;
        }

        public Builder setLoadingContentView(View mLoadingContentView) {
            this.mLoadingContentView = mLoadingContentView;
            return this;
        }

        public View getLoadingContentView() {
            return mLoadingContentView;
        }

        /**
         * The instance keeps only this builder, so builder setters called after build() still take
         * effect.
         */
        public ContainerInstance build() {
            return new ContainerInstance(this, getTitle(), getUrl());
        }

        public Builder setURLInterceptor(URLInterceptor interceptor) {
            this.mInterceptor = interceptor;
            return this;
        }

        public URLInterceptor getInterceptor() {
            return mInterceptor;
        }
    }

    public ContainerInstance(Builder builder, String title, String url) {
        this.mBuilder = builder;
    }

    /**
     * Returns the live set, not a copy; reload sets BIT_CLEAN_HISTORY here for other code to read.
     */
    public BitSet getBitSetMask() {
        return mBitSetMask;
    }

    /**
     * Moves counts steps through history. Example: size 5, current index 3, counts -2 gives target
     * 1, so it moves and returns true; counts 2 gives target 5, which is at least 5, so it returns
     * false. Empty history (index -1) returns false.
     */
    public boolean goToPage(int counts) {
        WebBackForwardList backForwardList = mBuilder.getWebView().copyBackForwardList();
        if (backForwardList != null) {
            int currentIndex = backForwardList.getCurrentIndex();
            if (currentIndex == -1) {
                return false;
            }
            if (currentIndex + counts <= -1 || currentIndex + counts >= backForwardList.getSize()) {
                return false;
            }
            mBuilder.getWebView().goBackOrForward(counts);
            return true;
        }
        return false;
    }

    /**
     * Delegates to the interceptor, and returns false when none is set.
     */
    public boolean routeExecute(String url) {
        if (mBuilder.getInterceptor() != null) {
            return mBuilder.getInterceptor().routeExecute(url);
        }
        return false;
    }

    /**
     * INVISIBLE keeps the web view's layout space, while hideWebView's GONE releases it.
     */
    public void invisibleWebView() {
        mBuilder.getWebView().setVisibility(View.INVISIBLE);
    }

    public void showWebView() {
        mBuilder.getWebView().setVisibility(View.VISIBLE);
    }

    public void hideWebView() {
        mBuilder.getWebView().setVisibility(View.GONE);
    }

    /**
     * Empty color marks the original background and paints nothing. Otherwise Color.parseColor
     * accepts #RRGGBB, #AARRGGBB or named colors; a bad string throws and is swallowed.
     */
    public void setTitleBgColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            // Set before parsing, so even an unparseable color leaves the background marked as not
            // original.
            isOriginBgColor = false;
            try {
                int backColor = Color.parseColor(color);
                mBuilder.mToolBar.setBackgroundColor(backColor);
                // Resets the back icon, right menu and title to their dark variants on the custom
                // background.
                setOriginToolbarSubViewsColor();
                if (mBuilder.mToolBar.getContext() instanceof Activity) {
                    // The system bar is only recolored when the toolbar sits directly in an
                    // Activity context.
                    CommonUtil.initSystemBarColor((Activity) mBuilder.mToolBar.
                            getContext(), Color.parseColor("#D8D8D8"), true, false);
                }
            } catch (Exception e) {

            }
        } else {
            isOriginBgColor = true;
        }
    }

    /**
     * Assumes a title TextView with R.id.hy_toolbar_title exists; if it is missing, the resulting
     * exception is swallowed by setTitleBgColor's catch.
     */
    private void setOriginToolbarSubViewsColor() {
        if (mBuilder.isEnableLeftArea()) {
            Drawable originDrawable = ThingSdk.getApplication().getResources().
                    getDrawable(ToolbarIcon.BACK.getResId());
            mBuilder.mToolBar.setNavigationIcon(originDrawable);
        }
        updateOptionMenu(Color.BLACK);

        TextView title = mBuilder.mToolBar.
                findViewById(R.id.hy_toolbar_title);
        title.setTextColor(Color.BLACK);
    }

    /**
     * Does nothing unless a menu was set, the builder asks for a right menu and the title is
     * non-null.
     */
    private void updateOptionMenu(@ColorInt int color) {
        if (mOptionMenu != null && mBuilder.isNeedRightMenu()) {
            if (mOptionMenu.title == null) {
                return;
            }
            final Resources resources = mBuilder.getWebView().getContext().getResources();

            // Right padding is 16dp rounded to pixels. With the notification dot it shrinks by
            // three dot sizes: at density 2, 16dp is 32px and 4dp is 8px, so padding is 32 - 24 =
            // 8px.
            int realInt = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()) + 0.5f);
            SpannableString spannableString;
            if (!mOptionMenu.needNotification) {
                spannableString = new SpannableString(mOptionMenu.title);
                // The color span covers exactly the title characters.
                spannableString.setSpan(new ForegroundColorSpan(color), 0, mOptionMenu.title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // The trailing space is a placeholder character that the NotificationSpan draws
                // over at index title.length().
                spannableString = new SpannableString(mOptionMenu.title + " ");
                spannableString.setSpan(new ForegroundColorSpan(color), 0, mOptionMenu.title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                final int realIntNotfiy = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()) + 0.5f);
                realInt = realInt - 3 * realIntNotfiy;
                spannableString.setSpan(new NotificationSpan(realIntNotfiy, realIntNotfiy, realIntNotfiy), mOptionMenu.title.length(), mOptionMenu.title.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            mBuilder.getRightBtn().setPadding(0, 0, realInt, 0);
            mBuilder.getRightBtn().setText(spannableString);
            mBuilder.getRightBtn().setContentDescription("thing_right");

            // status drives visibility and enabled state together. A null listener keeps the
            // previous click listener, as happens when reload passes null.
            mBuilder.getRightBtn().setVisibility(mOptionMenu.status ? View.VISIBLE : View.GONE);
            mBuilder.getRightBtn().setEnabled(mOptionMenu.status);
            if (mOptionMenu.listener != null) {
                mBuilder.getRightBtn().setOnClickListener(mOptionMenu.listener);
            }
        }
    }

    public void updateOptionMenu(boolean enable, String tile, View.OnClickListener listener) {
        updateOptionMenu(enable, tile, false, listener);
    }

    /**
     * Always replaces mOptionMenu. The color is black unless the background is original; in that
     * case the theme color comes from the toolbar context when one exists, else from the
     * application resources.
     */
    public void updateOptionMenu(boolean enable, String tile, boolean needNotification, View.OnClickListener listener) {
        mOptionMenu = new OptionMenu(enable, tile, needNotification, listener);
        int color = Color.BLACK;
        if (isOriginBgColor) {
            Context bindContext = mBuilder.mToolBar != null ? mBuilder.mToolBar.getContext() : null;
            if (bindContext != null) {
                color = bindContext.getColor(R.color.thing_theme_color_b2_n2);
            } else {
                color = ThingSdk.getApplication().getResources().
                        getColor(R.color.thing_theme_color_b2_n2);
            }
        }

        updateOptionMenu(color);

    }

    /**
     * Lifecycle callbacks are forwarded to the web view, and stop is ignored. After onHostDestroy
     * the web view is destroyed, so no other method here that touches it may run.
     */
    @Override
    public void onHostResume() {
        mBuilder.getWebView().onResume();
    }

    @Override
    public void onHostPause() {
        mBuilder.getWebView().onPause();
    }

    @Override
    public void onHostStop() {

    }

    @Override
    public void onHostDestroy() {
        mBuilder.getWebView().destroy();
    }

    /**
     * The map must be mutable, since loadUrlWithHeader puts Referer and extra-info entries into
     * it.
     */
    public void webViewLoad(HybridContext hybridContext, Map<String, String> headers) {
        loadUrlWithHeader(hybridContext, mBuilder.getUrl(), headers);
    }

    /**
     * Hides and disables the right menu (status false, empty title), then flags history cleaning
     * for other code before loading again.
     */
    public void reload(HybridContext context) {
        updateOptionMenu(false, "", null);

        mBitSetMask.set(BIT_CLEAN_HISTORY);
        loadContent(context);
    }

    /**
     * A non-null include list counts as a cached allow list. Otherwise the list is fetched, and
     * the request is released when the host is destroyed.
     */
    public void loadContent(HybridContext context) {
        if (WhiteListDataManageUtils.getCurrentWhiteListData().include == null) {
            // 获取白名单
            BrowserBusiness business = new BrowserBusiness();
            context.addLifecycleEventListener(new LifecycleEventListener() {
                @Override
                public void onHostResume() {

                }

                @Override
                public void onHostPause() {

                }

                @Override
                public void onHostStop() {

                }

                @Override
                public void onHostDestroy() {
                    business.onDestroy();
                }
            });
            business.getHostWhiteList(new Business.ResultListener<WhiteListData>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, WhiteListData whiteListData, String s) {
                    // A failed fetch still loads, keeping the old allow list.
                    loadUrl(context);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, WhiteListData whiteListData, String s) {
                    WhiteListDataManageUtils.updateWhiteListData(whiteListData);
                    loadUrl(context);
                }
            });
        } else {
            loadUrl(context);
        }
    }

    /**
     * Allow-listed URLs load through TokenLoader. Others go as an action to the web view component
     * with freshly generated headers rather than calling loadUrlWithHeader here.
     */
    private void loadUrl(HybridContext context) {
        if (WhiteListDataManageUtils.isBelongToAllowList(mBuilder.getUrl())) {
            new TokenLoader().loadPageWithToken(context);
        } else {
            Map<String, String> header = RequestHeaderUtil.generateHeader();
            context.getComponentManager().doAction(R.id.webview_component, R.id.
                    webview_load_header_action, header);
        }
    }

    public void loadUrl(HybridContext context, String url) {
        Map<String, String> header = RequestHeaderUtil.generateHeader();
        loadUrlWithHeader(context, url, header);
    }

    /**
     * Nothing loads at all when the user plugin or its user instance is missing. Debug builds
     * always inject; otherwise the second flag of the allow-list match for the host decides.
     */
    private void loadUrlWithHeader(HybridContext context, String url, Map<String, String> header) {
        IThingUserPlugin service = PluginManager.service(IThingUserPlugin.class);
        if (service != null && service.getUserInstance() != null) {
            User user = service.getUserInstance().getUser();
            // A URL without a host, such as about:blank, passes a null host to the matcher.
            String host = Uri.parse(url).getHost();
            Pair<Boolean, Boolean> injectCookieFlagPair = UrlMatchUtils.match(WhiteListDataManageUtils.getCurrentWhiteListData(), host);
            boolean injectCookieFlag = AppInfoUtil.isDebug() || injectCookieFlagPair.second;
            // Cookies need a logged-in user as well as the inject flag, and they are written
            // before the load starts.
            if (user != null && injectCookieFlag) {
                setCookie(url, "thing-area-code" + "=" + user.getDomain().getRegionCode());
                setCookie(url, "countryCode" + "=" + user.getPhoneCode());
            }
            // Referer is whatever setOldUrl stored last, empty before the first call.
            header.put("Referer", mOldUrl);
            header.put("thing-extra-info", JSON.toJSONString(AppInfoUtil.getExtraInfo()));
            if (injectCookieFlag) {
                WebLog.i("url inject cookie " + url);
                Map<String, JSComponent> allComponent = context.getJSComponentManager().getAllComponent();
                for (Map.Entry<String, JSComponent> entry : allComponent.entrySet()) {
                    if (!entry.getValue().isWrap()) {
                        addJavaScriptInterface(entry.getValue());
                    }
                }
                // Only on this path are non-wrapped JS components registered and the URL extended
                // by UrlUtil.appendPrimeColor.
                mBuilder.getWebView().loadUrl(UrlUtil.appendPrimeColor(url), header);
            } else {
                WebLog.i("url no cookie inject" + url);
                // This path drops all headers, including the Referer just added.
                mBuilder.getWebView().loadUrl(url, null);
            }
        }
    }

    /**
     * Handles only non-wrapped components; addJavaScriptObject handles only wrapped ones, so each
     * component goes through exactly one of the two.
     */
    @SuppressLint("JavascriptInterface")
    public void addJavaScriptInterface(JSComponent jsComponent) {
        if (!jsComponent.isWrap()) {
            mBuilder.getWebView().addJavascriptInterface(jsComponent, jsComponent.getName());
        }
    }

    public void addJavaScriptObject(JSComponent jsComponent) {
        if (jsComponent.isWrap()) {
            mBuilder.getWebView().addJavascriptObject(jsComponent, jsComponent.getName());
        }
    }

    /**
     * Empty names are ignored and removal errors are swallowed.
     */
    public void removeJavascriptInterface(String name) {
        if (!TextUtils.isEmpty(name)) {
            try {
                mBuilder.getWebView().removeJavascriptInterface(name);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Call after the builder's views are set. Toolbar visibility comes from the URL or intent
     * flag; the left side shows either the back icon or the text menu. A non-empty URL color then
     * replaces the nav icon again through setTitleBgColor.
     */
    public void setupViews() {
        if (mBuilder.isNeedHideToolBar()) {
            hideToolbar();
        } else {
            showToolbar();
        }
        if (mBuilder.isEnableLeftArea()) {
            Drawable originDrawable = ThingSdk.getApplication().getResources()
                    .getDrawable(ToolbarIcon.BACK.getResId());
            Drawable wrapDrawable = DrawableCompat.wrap(originDrawable).mutate();
            DrawableCompat.setTint(wrapDrawable, ContextCompat
                    .getColor(mBuilder.mToolBar.getContext(), R.color.thing_theme_color_b2_n5));
            mBuilder.mToolBar.setNavigationIcon(originDrawable);
        } else {
            // A resource id of 0 or -1 hides the text left menu.
            if (mBuilder.getLeftMenuId() != -1 && mBuilder.getLeftMenuId() != 0) {
                mBuilder.getLeftMenu().setText(mBuilder.getLeftMenuId());
                mBuilder.getLeftMenu().setVisibility(View.VISIBLE);
            } else {
                mBuilder.getLeftMenu().setVisibility(View.GONE);
            }
        }
        setTitleBgColor(mBuilder.getToolBarColor());
    }

    /**
     * A null title is ignored. The custom title view is preferred and Toolbar.setTitle is the
     * fallback; each non-null title, even an empty one, is posted on the SDK event bus.
     */
    public void setTitle(String title) {
        if (title != null) {
            TextView view = mBuilder.
                    mToolBar.findViewById(R.id.hy_toolbar_title);
            if (view != null) {
                view.setText(title);
            } else {
                mBuilder.mToolBar.setTitle(title);
            }
            ThingSdk.getEventBus().post(new WebTitleChangeEventModel(title));
        }
    }

    public boolean canForward() {
        return this.mBuilder.getWebView().canGoForward();
    }

    /**
     * Returns false when the builder has no web view.
     */
    public boolean canGoBack() {
        if (mBuilder.getWebView() != null) {
            return this.mBuilder.getWebView().canGoBack();
        }
        return false;
    }

    public boolean isEnablePageLoading() {
        return mBuilder.isEnablePageLoading();
    }

    /**
     * Cookies are set for the host of the given URL, and nothing is
     * set if that URL cannot be parsed. Container-wide cookies are written first, and the given
     * cookie last, so it overrides a container cookie with the same name.
     */
    private void setCookie(String url, String cookie) {
        // Nothing is written for an empty URL or cookie.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookie)) {
            return;
        }
        URL URLUrl = null;
        try {
            URLUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL only prints a stack trace and writes no cookie.
        if (URLUrl == null) {
            return;
        }
        String h5host = URLUrl.getHost();

        // Without the container service, only the given cookie is written.
        WebContainerService webContainerService = (WebContainerService) MicroContext.getServiceManager()
                .findServiceByInterface(WebContainerService.class.getName());
        if (webContainerService != null) {
            Map<String, String> cookies = webContainerService.getCookies();
            if (cookies != null && cookies.size() > 0) {
                for (Map.Entry<String, String> entry : cookies.entrySet()) {
                    CookieManager.getInstance().setCookie(h5host, entry.getKey() + "=" + entry.getValue());
                }
            }
        }
        CookieManager.getInstance().setCookie(h5host, cookie);
    }

    public int getLeftMenuId() {
        return mBuilder.getLeftMenuId();
    }

    public void showToolbar() {
        if (mBuilder.mToolBar != null) {
            mBuilder.mToolBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (mBuilder.mToolBar != null) {
            mBuilder.mToolBar.setVisibility(View.GONE);
        }
    }

    public String getUrl() {
        return mBuilder.getUrl();
    }

    public FrameLayout getLoadingView() {
        return mBuilder.getLoadView();
    }

    /**
     * Removing all children lets the next showLoadingView add the content view again.
     */
    public void removeLoadingView() {
        mBuilder.getLoadView().setVisibility(View.GONE);
        mBuilder.getLoadView().removeAllViews();
    }

    public void showLoadingView() {
        // Skips when a child is already present, so the same content view is never added twice,
        // which would throw because it already has a parent.
        if (mBuilder.getLoadView().getChildCount() > 0) {
            return;
        }
        mBuilder.getLoadView().addView(mBuilder.getLoadingContentView());
        mBuilder.getLoadView().setVisibility(View.VISIBLE);
    }

    /**
     * The stored value becomes the Referer header on the next loadUrlWithHeader.
     */
    public void setOldUrl(String url) {
        this.mOldUrl = url;
    }

    public View getCloseIcon() {
        return mBuilder.getCloseIcon();
    }

    /**
     * Jumps straight back to history entry 0: at index 3 it calls goBackOrForward(-3). At index 0
     * or with empty history it returns false.
     */
    public boolean backToHomePage() {
        WebBackForwardList backForwardList = mBuilder.getWebView().copyBackForwardList();
        if (backForwardList != null) {
            int currentIndex = backForwardList.getCurrentIndex();
            ThingWebview mWebView = mBuilder.getWebView();
            if (currentIndex != -1) {
                if (currentIndex > 0) {
                    if (mWebView.canGoBackOrForward(-currentIndex)) {
                        mWebView.goBackOrForward(-currentIndex);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs the script with no result callback.
     */
    public void evaluateJavascript(String method) {
        mBuilder.getWebView().evaluateJavascript(method, null);
    }

    public void hideErrorPage() {
        mBuilder.getErrorView().setVisibility(View.GONE);
    }

    /**
     * Each call installs a new click listener on the reload button. A click hides the error
     * content, then retries the failed URL directly if the token is valid, else reloads through
     * TokenLoader.
     */
    public void showErrorPageWithReloadUrl(String errLoadUrl, HybridContext hybridContext) {
        mBuilder.getErrorView().setVisibility(View.VISIBLE);
        mBuilder.getErrorView().setBackgroundColor(hybridContext.getResources().getColor(R.color.thing_theme_color_b1));
        mBuilder.getErrorView().findViewById(R.id.error_content_ly).setVisibility(View.VISIBLE);
        mBuilder.getErrorView().findViewById(R.id.reload_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuilder.getErrorView().findViewById(R.id.error_content_ly).setVisibility(View.INVISIBLE);
                        if (TokenUtil.checkTokenValidated()) {
                            hybridContext.getComponentManager().
                                    doAction(R.id.webview_component, R.id.webview_load_url_action, errLoadUrl);
                        } else {
                            new TokenLoader().loadPageWithToken(hybridContext);
                        }
                    }
                }
        );
    }
}
