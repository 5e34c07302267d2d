/*
 * Routes feedback and help-center targets either to native screens or to help-center web pages.
 * route handles "add_feedback" through a chain of network callbacks. checkIfNewFeedback asks the
 * FeedbackService whether the newer flow applies; if not, it opens AddFeedbackActivity, and if so,
 * checkIfSubmit asks whether a ticket already exists for the device, after which parseUrl either
 * offers that ticket's detail page in a dialog or opens the unbind-device page. "helpCenter"
 * builds a help_center web URL from the bundle, and any other target starts the activity mapped in
 * sActivityMap. The Context is held through a WeakReference across callbacks, and each callback
 * rechecks it before touching the UI.
 */
package com.calverex.smart.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.feedback.api.FeedbackService;
import com.calverex.smart.feedback.base.activity.AddFeedbackActivity;
import com.calverex.smart.feedback.base.activity.ChooseFeedbackTypeActivity;
import com.calverex.smart.feedback.base.activity.FeedbackActivity;
import com.calverex.smart.feedback.base.activity.FeedbackListActivity;
import com.calverex.smart.feedback.base.activity.PersonHelperHyActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.plug.api.AbsLoginPlugService;
import com.calverex.smart.login.plug.api.IPlugLoginApi;
import com.calverex.smart.thingmodule_annotation.ThingRouter;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@ThingRouter({"helpAndFeedBack", "add_feedback", "feedback_list", "helpCenter", "chooseFeedbackType"})
public class FeedbackApp extends ModuleApp {

    // Maps router targets to activity classes; the add_feedback and helpCenter entries are never
    // looked up, because route handles those two targets itself before it consults the map.
    private static final Map<String, Class> sActivityMap = new HashMap<>();

    static {
        sActivityMap.put("feedback_list", FeedbackListActivity.class);
        sActivityMap.put("add_feedback", AddFeedbackActivity.class);
        sActivityMap.put("helpAndFeedBack", FeedbackActivity.class);
        sActivityMap.put("helpCenter", PersonHelperHyActivity.class);
        sActivityMap.put("chooseFeedbackType", ChooseFeedbackTypeActivity.class);
    }
    //弱引用
    private WeakReference<Context> weakContext;

    // Returns quietly when the context is already gone, the bundle is null or no FeedbackService
    // is registered, so the caller gets no screen and no error in those cases; checkIfSubmit later
    // relies on the bundle being non-null.
    private void checkIfNewFeedback(final WeakReference<Context> weakContext, final Bundle bundle, final int requestCode) {
        Context context = weakContext.get();
        if(context == null || bundle == null) return;
        FeedbackService feedbackService = (FeedbackService) MicroContext.getServiceManager().findServiceByInterface(FeedbackService.class.getName());
        if (feedbackService == null){
            return;
        }
        feedbackService.checkIfNewFeedback(new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // A failed check is only logged, so the user sees nothing and no screen opens.
                L.e("FeedbackApp checkIfNewFeedback err", businessResponse.getErrorMsg() + s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean isNew, String s) {
                L.d("FeedbackApp isNew:", isNew + "");
                //弱引用context
                if (weakContext.get() == null) {
                    return;
                }
                // The response can arrive after the caller has been collected, which is why the
                // weak reference is read again here rather than reusing the context captured
                // before the request.
                if (isNew) {
                    checkIfSubmit(weakContext, bundle);
                } else {
                    Context context = weakContext.get();
                    if (context != null) {
                        Intent intent = new Intent(context, AddFeedbackActivity.class);
                        intent.putExtras(bundle);
                        // startActivityForResult exists only on Activity, so a plain Context, or a
                        // requestCode of 0 or below, falls back to startActivity and no result
                        // comes back.
                        if(requestCode > 0 && context instanceof Activity){
                            ((Activity)context).startActivityForResult(intent, requestCode);
                        }else{
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    // Sends the bundle's region, uuid and hdId, as ApplyToUnbindDevice fills them, to ask whether
    // a ticket was already filed for this device; the returned ticket number, possibly empty,
    // decides what parseUrl opens.
    private void checkIfSubmit(final WeakReference<Context> weakContext, final Bundle bundle) {
        FeedbackService feedbackService = (FeedbackService) MicroContext.getServiceManager().findServiceByInterface(FeedbackService.class.getName());
        if (feedbackService == null) {
            return;
        }
        feedbackService.checkIfSubmitted(bundle.getString("region"), bundle.getString("uuid"), bundle.getString("hdId"), new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                L.e("FeedbackApp checkIfNewFeedback err", businessResponse.getErrorMsg() + s1);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String ticketNo, String s1) {
                L.d("FeedbackApp ticketNo:", ticketNo);
                //弱引用context
                if (weakContext.get() == null) {
                    return;
                }
                parseUrl(weakContext, bundle, ticketNo);
            }

        });
    }

    // Does nothing when the login plugin service is not registered.
    private void gotoCompleteUserInfoView(Context context){
        IPlugLoginApi service = (AbsLoginPlugService) MicroContext.getServiceManager().findServiceByInterface(AbsLoginPlugService.class.getName());
        if (service != null)
            service.gotoCompleteUserInfoViewController(context);
    }

    // Opens the URL in the web container reached through the "thingweb" router target, passing the
    // address under the key "Uri".
    private void gotoH5View(Context context, String url) {
        final var urlBuilder = UrlRouter.makeBuilder(context, "thingweb")
                .putString("Uri", url);
        UrlRouter.execute(urlBuilder);
    }

    /**
     * 使用h5
     * bundle:
     * 问题详情：key->feedbackDetail ==》 id:id
     * 反馈页：key->feedback ==》 id:id
     */
    private void gotoPersonHelperCenter(final Context context, final Bundle bundle) {
        // The account type is checked only when the bundle carries check_user "1"; a temporary
        // user is then sent to complete account info and the help center does not open.
        if (bundle != null && context != null && "1".equals(bundle.getString("check_user", ""))) {
            if (isTemporaryUser()) {
                gotoCompleteUserInfoView(context);
                return;
            }
        }
        // Without a bundle, the native FeedbackActivity main page opens instead of a web page.
        if (bundle == null) {
            String key = "main_page";
            switch (key) {
                case "main_page":
                    Intent mainPageIntent = new Intent(context, FeedbackActivity.class);
                    context.startActivity(mainPageIntent);
                    break;
                case "categorie":
                case "categorieLast":
                    Intent intent = new Intent(context, AddFeedbackActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        } else {
            // key defaults to main_page and selects a help_center address from the SDK's cached
            // domains; with no cached address, nothing opens.
            String key = bundle.getString("key", "main_page");
            String url = ThingHomeSdk.getUserInstance().queryDomainByBizCodeAndKeyFromCache("help_center", key);
            if (TextUtils.isEmpty(url)) return;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            switch (key) {
                // The bundle's id goes out as "code" for the feedback page and as "ticketNo" for
                // feedbackDetail.
                case "feedback":
                    builder.appendQueryParameter("code", bundle.getString("id")).build();
                    gotoH5View(context, builder.build().toString());
                    break;
                case "feedbackDetail":
                    builder.appendQueryParameter("ticketNo", bundle.getString("id"));
                    gotoH5View(context, builder.build().toString());
                    break;
                default:
                    // Any other key forwards every bundle entry except "key" as a query parameter,
                    // turned to text with String.valueOf, so a bundle {key: "faq", id: 5} yields
                    // the faq address plus id=5.
                    for (String bundleKey : bundle.keySet()) {
                        if (!TextUtils.equals("key", bundleKey)) {
                            builder.appendQueryParameter(bundleKey, String.valueOf(bundle.get(bundleKey)));
                        }
                    }
                    gotoH5View(context, builder.build().toString());
                    break;
            }
        }
    }

    /**
     * 是否是临时用户
     */
    private boolean isTemporaryUser() {
        // Reports false when the login plugin service is absent, so the user is then treated as a
        // regular account.
        IPlugLoginApi service = (AbsLoginPlugService) MicroContext.getServiceManager().findServiceByInterface(AbsLoginPlugService.class.getName());
        if (service != null) {
            return service.isTemporaryUser();
        }
        return false;
    }

    // A non-empty ticketNo means the device already has a submitted request, so a dialog offers
    // its feedbackDetail page; a null or empty one opens the unbindDevice page with the device
    // fields directly, unless that URL comes back empty.
    private void parseUrl(WeakReference<Context> weakContext, final Bundle bundle, final String ticketNo) {
        if (!TextUtils.isEmpty(ticketNo)) {
            String url = getUrlFromKey(bundle, "feedbackDetail", ticketNo);
            showBindDialog(weakContext, url);
        } else {
            String url = getUrlFromKey(bundle, "unbindDevice", "");
            Context context = weakContext.get();
            if (context != null && !TextUtils.isEmpty(url)) {
                gotoH5View(context, url);
            }
        }
    }

    // Shows nothing when the context is gone, the URL is empty or the Activity is finishing, since
    // a dialog cannot be attached to a finishing window. The title is a single space and the texts
    // come from string resources; confirm rereads the weak reference before opening the page, and
    // cancel only closes the dialog.
    private void showBindDialog(final WeakReference<Context> weakContext, final String url) {
        Context context = weakContext.get();
        if (context == null || TextUtils.isEmpty(url)) return;
        if (context instanceof Activity) {
            boolean isFinished = ((Activity) context).isFinishing();
            if (isFinished) {
                return;
            }
        }
        FamilyDialogUtils.showConfirmAndCancelDialog(context,
                " ",
                context.getString(R.string.thing_has_unbinded),
                context.getString(R.string.thing_check_progress),
                context.getString(R.string.thing_ez_status_failed_know),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        Context context = weakContext.get();
                        if (context != null) {
                            gotoH5View(context, url);
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    // Returns "" when no address is cached for key, or when key is neither of the two handled
    // here. unbindDevice appends region, uuid, hdId, deviceName and hdType, which defaults to 0
    // when absent; feedbackDetail appends only ticketNo. For example, a bundle from
    // ApplyToUnbindDevice gives hdType=8.
    public String getUrlFromKey(Bundle bundle, String key, String ticketNo) {
        String url = ThingHomeSdk.getUserInstance().queryDomainByBizCodeAndKeyFromCache("help_center", key);
        if (TextUtils.isEmpty(url)) return "";
        String path = "";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        switch (key) {
            case "unbindDevice":
                path = builder.appendQueryParameter("region", bundle.getString("region"))
                        .appendQueryParameter("uuid", bundle.getString("uuid"))
                        .appendQueryParameter("hdId", bundle.getString("hdId"))
                        .appendQueryParameter("deviceName", bundle.getString("deviceName"))
                        .appendQueryParameter("hdType", "" + bundle.getInt("hdType", 0)).build().toString();
                break;
            case "feedbackDetail":
                path = builder.appendQueryParameter("ticketNo", ticketNo).build().toString();
                break;
        }
        L.e("FeedbackApp url: ", path);
        return path;
    }

    // For add_feedback, the weakContext field is replaced only when a non-null context arrives, so
    // a null context reuses the reference from an earlier call. Targets not found in sActivityMap
    // are ignored; found ones get the bundle as extras under the same requestCode rule as
    // checkIfNewFeedback.
    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        if (TextUtils.equals(target, "add_feedback")) {
            if (context != null) {
                weakContext = new WeakReference<>(context);
            }
            checkIfNewFeedback(weakContext, bundle, requestCode);
        } else if (TextUtils.equals(target, "helpCenter")) {
            gotoPersonHelperCenter(context, bundle);
        }else {
            Class clz = sActivityMap.get(target);
            if (clz != null) {
                Intent intent = new Intent(context, clz);
                intent.putExtras(bundle);
                if (requestCode > 0 && context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }

            }
        }
    }
}
