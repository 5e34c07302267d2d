// Stands in for the not-served Android-PickerView library (com.bigkoo.pickerview): its time
// picker, made of the platform's date and time pickers.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The platform's date and time pickers, limited to the range given, above the page's own layout,
 * in a dialog or over the activity.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final FrameLayout container;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, int layoutRes,
                          CustomListener customListener, boolean cancelable, boolean asDialog,
                          Calendar start, Calendar end, Calendar date) {
        this.context = context;
        this.listener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        Calendar shown = date != null ? date : Calendar.getInstance();
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(shown.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(shown.get(Calendar.MINUTE));
        // Each flag in the library shows or hides its own wheel. Here any of the first three flags
        // shows the whole date picker, and hours or minutes show the whole time picker. The sixth
        // flag, for seconds, is never read.
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        content.addView(datePicker);
        content.addView(timePicker);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        container = new FrameLayout(context);
        container.addView(content);
        if (asDialog) {
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            dialog.setContentView(container);
        } else {
            dialog = null;
        }
    }

    /** Hands the picked time to the listener. */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        // Seconds are always zero here, even when seconds were asked for, unlike the library,
        // which can read them from its seconds wheel.
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        picked.set(Calendar.MILLISECOND, 0);
        listener.onTimeSelect(picked.getTime(), container);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (context instanceof Activity && container.getParent() == null) {
            ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(container);
        }
    }
}
