/*
 * Exposes user-interface actions to web pages through the JavaScript bridge under the name
 * "plugin.ui": a loading spinner, a toast, a bottom sheet, a centred alert, and time and date
 * pickers. Every method first checks the hybrid context and reports RESPONSE_WEB_CONTAINER_INVALID
 * when it is missing. The UI work itself is always posted with runOnUiThread, since bridge calls
 * arrive off the UI thread. spin and toast return a ResponseData at once. The dialog methods
 * instead complete a CompletionHandler later, from the user's choice, or with
 * RESPONSE_ARGS_INVALID when the arguments cannot be parsed.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ItemsArgs;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.jscomponent.util.InvalidUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.uikit.datepicker.DatePickerDialogFragment;
import com.calverex.smart.jsbridge.uikit.timepicker.TimePickerDialogFragment;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.ProgressUtil;
import com.calverex.smart.utils.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * UIKit模块Java实现
 */
public class UIKitJSComponent extends JSComponent {
    /**
     * Fragment tags for the pickers. The same constant is used for findFragmentByTag and show, so
     * a later call finds the dialog an earlier call opened and dismisses it before showing a new
     * one.
     */
    public static final String TIME_FRAGMENT_TAG = "TimePickerAndroid";
    public static final String DATE_FRAGMENT_TAG = "DatePickerAndroid";

    public UIKitJSComponent(HybridContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // Fixed component name, in the same dotted form as the "plugin.user" name of the user
        // component.
        return "plugin.ui";
    }

    /**
     * Returns success immediately, before the loader is shown or hidden. isShow must be a Boolean;
     * any other type gives RESPONSE_ARGS_INVALID.
     */
    @JavascriptInterface
    public ResponseData spin(final Object isShow) {
        // The result starts as a success and is replaced by an ErrorResponseData in either failure
        // branch.
        ResponseData data = new ResponseData();
        data.setSuccess(true);
        // The type check runs before posting, so the cast inside run() only ever sees a Boolean.
        // For example, the string "true" gives RESPONSE_ARGS_INVALID. A missing context skips both
        // of the first branches and falls through to the container error.
        if (this.mContext != null && !(isShow instanceof Boolean)) {
            ErrorResponseData errorData = new ErrorResponseData();
            errorData.setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
            data = errorData;
        } else if (this.mContext != null) {
            this.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cast happens inside run(); isShow was checked to be a Boolean before
                    // this was posted.
                    boolean visiable = (boolean) isShow;
                    if (visiable) {
                        // Shows the loader with an empty message.
                        ProgressUtil.showLoading(mContext, "");
                    } else {
                        ProgressUtil.hideLoading();
                    }
                }
            });
        } else {
            ErrorResponseData errorData = new ErrorResponseData();
            errorData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            data = errorData;
        }
        return data;
    }

    @JavascriptInterface
    public Object toast(Object msg) {
        // The argument is used as a String; both null and "" count as invalid through
        // TextUtils.isEmpty.
        final String txt = (String) msg;
        ResponseData data = new ResponseData();
        data.setSuccess(true);
        if (TextUtils.isEmpty(txt) || mContext == null) {
            ErrorResponseData errorData = new ErrorResponseData();
            int toastCode;
            // When the context is missing and the text is also empty, the container error wins
            // because the context is tested first.
            if (this.mContext == null) {
                toastCode = ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID;
            } else {
                toastCode = ErrorResponseData.RESPONSE_ARGS_INVALID;
            }
            errorData.setErrorCode(toastCode);
            data = errorData;
        } else {
            this.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.shortToast(mContext, txt);
                }
            });
        }

        return data;
    }


    @JavascriptInterface
    public void sheet(final Object data, final CompletionHandler<Object> handler) {
        // A single ResponseData is shared by both listener callbacks; each one sets success and
        // data before completing the handler.
        final ResponseData response = new ResponseData();
        if (this.mContext == null) {
            InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID, handler);
        } else {
            this.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The argument is serialised with toString and parsed as ItemsArgs JSON.
                        // Malformed JSON, a null argument, or an exception from building the
                        // dialog all land in the catch and complete the handler with
                        // RESPONSE_ARGS_INVALID.
                        ItemsArgs args = JSON.parseObject(data.toString(), ItemsArgs.class);
                        // A missing or empty cancel label falls back to the thing_cancel string
                        // resource.
                        FamilyDialogUtils.showBottomChooseDialog(mContext.getCurrentActivity(),
                                args.title, args.message,
                                args.actions,
                                TextUtils.isEmpty(args.cancel) ? mContext.getResources().getString(R.string.thing_cancel) : args.cancel,
                                new FamilyDialogUtils.SingleChooseListener() {
                                    @Override
                                    public void onChoose(int which) {
                                        response.setSuccess(true);
                                        // Reports the index as passed by the dialog's listener.
                                        response.setData(which);
                                        handler.complete(JSON.toJSON(response));
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        response.setSuccess(true);
                                        // -1 is the value that marks a cancel to the page.
                                        response.setData(-1);
                                        handler.complete(JSON.toJSON(response));
                                    }
                                });
                    } catch (Exception e) {
                        InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_ARGS_INVALID, handler);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void alert(final Object data, final CompletionHandler<Object> handler) {
        // Same contract as sheet, including the -1 cancel value and the error handling, but the
        // choices are shown in a centred dialog.
        final ResponseData response = new ResponseData();
        if (this.mContext == null) {
            InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID, handler);
        } else {
            this.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ItemsArgs args = JSON.parseObject(data.toString(), ItemsArgs.class);
                        // A missing or empty cancel label falls back to the thing_cancel string
                        // resource, as in sheet.
                        FamilyDialogUtils.centerChooseDialog(mContext.getCurrentActivity(),
                                args.title, args.message,
                                args.actions,
                                TextUtils.isEmpty(args.cancel) ? mContext.getResources().getString(R.string.thing_cancel) : args.cancel,
                                new FamilyDialogUtils.SingleChooseListener() {
                                    @Override
                                    public void onChoose(int which) {
                                        response.setSuccess(true);
                                        response.setData(which);
                                        handler.complete(JSON.toJSON(response));
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        response.setSuccess(true);
                                        response.setData(-1);
                                        handler.complete(JSON.toJSON(response));
                                    }
                                });
                    } catch (Exception e) {
                        InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_ARGS_INVALID, handler);
                    }
                }
            });
        }
    }

    /**
     * 时间点选择对话弹框，返回所选时间的毫秒时间戳
     */
    @JavascriptInterface
    public void timePicker(Object arg, final CompletionHandler<Object> handler) {
        final ResponseData result = new ResponseData();
        // The current activity is required as well, because the fragment manager comes from it. It
        // is checked on the calling thread and fetched again inside run().
        if (this.mContext == null || this.mContext.getCurrentActivity() == null) {
            InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID, handler);
        } else {
            this.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final FragmentManager fragmentManager = mContext.getCurrentActivity().getFragmentManager();
                    DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(TIME_FRAGMENT_TAG);
                    // The picker opens at the current hour and minute in 24-hour mode; these
                    // values are passed as fragment arguments under the keys "hour", "minute" and
                    // "is24Hour".
                    Calendar calendar = Calendar.getInstance();
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    TimePickerDialogFragment timePickerFragment = new TimePickerDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("hour", calendar.get(Calendar.HOUR_OF_DAY));
                    args.putInt("minute", calendar.get(Calendar.MINUTE));
                    args.putBoolean("is24Hour", true);
                    timePickerFragment.setArguments(args);
                    timePickerFragment.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // A fresh Calendar taken at selection time supplies the date, seconds
                            // and milliseconds, and only the hour and minute are replaced. For
                            // example, at 10:15:42.500 picking 08:30 yields today's 08:30:42.500
                            // as epoch milliseconds.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set(Calendar.MINUTE, minute);
                            result.setSuccess(true);
                            result.setData(calendar.getTimeInMillis());
                            handler.complete(JSON.toJSON(result));
                        }
                    });
                    timePickerFragment.show(fragmentManager, TIME_FRAGMENT_TAG);

                }
            });
        }
    }


    /**
     * {
     * year,
     * month,
     * day,
     * time
     * }
     */
    @JavascriptInterface
    public void datePicker(Object date, final CompletionHandler<Object> handler) {
        // The current activity is required for the fragment manager, as in timePicker.
        if (this.mContext == null || this.mContext.getCurrentActivity() == null) {
            InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID, handler);
        } else {
            this.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final FragmentManager fragmentManager = mContext.getCurrentActivity().getFragmentManager();
                    DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(DATE_FRAGMENT_TAG);
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    DatePickerDialogFragment datePickerFragment = new DatePickerDialogFragment();
                    // The argument bundle is empty, so no initial date is handed to the fragment.
                    Bundle args = new Bundle();
                    datePickerFragment.setArguments(args);
                    datePickerFragment.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            ResponseData data = new ResponseData();
                            data.setSuccess(true);
                            Map<String, Object> valueMap = new HashMap<String, Object>();
                            Calendar calendar = Calendar.getInstance();
                            // set(year, month, day) keeps the current time of day, so "time" is
                            // the chosen date at the present clock time.
                            calendar.set(year, month, dayOfMonth);
                            valueMap.put("time", calendar.getTimeInMillis());
                            valueMap.put("year", year);
                            // DatePicker months are zero-based, so one is added for the page. For
                            // example, choosing day 5 of the third month arrives as month 2 and is
                            // sent as month 3.
                            valueMap.put("month", month + 1);
                            valueMap.put("day", dayOfMonth);
                            data.setData(valueMap);
                            handler.complete(JSON.toJSON(data));
                        }
                    });
                    datePickerFragment.show(fragmentManager, DATE_FRAGMENT_TAG);
                }
            });
        }
    }

}
