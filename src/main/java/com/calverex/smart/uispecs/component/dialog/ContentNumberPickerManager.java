/*
 * Builds a dialog's content area in one of three modes, fixed by the ContentTypeEnum passed in: a
 * wheel that uses a caller-supplied formatter, a single wheel showing stepped and optionally
 * decimal values, or hour/minute/second wheels that can run a visible countdown. The constructor
 * loads the font, finds the views in initView, then initData hides the rows the mode does not use
 * and sets up its wheels. Wheel positions are offsets from the bean's minimum in units of its
 * step, and getShowValue maps a position back to a value. getData returns either that value or the
 * wheel total converted by TimeTransferUtils.hmsToS. In countdown mode the bean's counting flag,
 * the start/cancel button and a CountDownTimer are kept in step by showCountDown, hideCountDown
 * and the timer's callbacks, and a FamilyDialogUtils.ConfirmReturnListener is told when a
 * countdown starts or stops.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeNumberPickerBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.TimeTransferUtils;

import java.util.Locale;

/**
 * mbean is cast to ContentTypeNumberPickerBean in the two picker modes and to
 * ContentTypeCountDownBean otherwise, so a bean of the wrong class for the chosen type fails with
 * ClassCastException.
 */
public class ContentNumberPickerManager extends IContentManager {
    private NumberPicker npHour, npMinute, npSecond;
    private NumberPicker mNp_formatter;
    private RelativeLayout rlHour, rlMinute, rlSecond;
    private TextView mh1, mh2,unitHour;
    private TextView tvStart;
    private View mRlHour;
    private IDialogListener listener;

    private AbsContentTypeViewBean mbean;
    private ContentTypeEnum type;
    private NumberPicker.Formatter mFormatter;
    /**
     * Fallback bounds used when the bean reports a negative max or min time; with these the hour
     * wheel runs from 0 to 24.
     */
    private static final int MAX_HOUR_24 = 24, MIN_HOUR_24 = 0;
    private static final int MAX_MINUTE = 59, MIN_MINUTE = 0;
    private static final int MAX_SECOND = 59, MIN_SECOND = 0;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private LinearLayout llNumberpicker;
    private LinearLayout llCountDown;
    /**
     * Replaced on each initCountDown and set back to null by hideCountDown.
     */
    private CountDownTimer countDownTimer;
    private Typeface typeFace;
    /**
     * Ten to the power of the bean's scale, used as the divisor when formatting wheel values in
     * TYPE_NUMBERPICKER mode.
     */
    private double scale;

    public ContentNumberPickerManager(Context context, AbsContentTypeViewBean bean, ContentTypeEnum cte, IDialogListener listener) {
        this(context, bean, cte,null, listener);
    }

    public ContentNumberPickerManager(Context context, AbsContentTypeViewBean bean, ContentTypeEnum cte, NumberPicker.Formatter formatter, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_numberpicker, null);
        mbean = bean;
        this.listener = listener;
        type = cte;
        mFormatter = formatter;
        // Must be loaded before initView, which applies typeFace to the countdown digits and
        // separators.
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/UispecsSansCondensed-Bold.ttf");
        initView();
        initData();
    }


    private void initData() {
        // Formatter mode hides the start button and all three time rows and shows only the
        // separate formatter wheel.
        if (type == ContentTypeEnum.TYPE_FOMMATER_NUMBERPICKER){
            ContentTypeNumberPickerBean bean = (ContentTypeNumberPickerBean) mbean;
            tvStart.setVisibility(View.GONE);
            rlHour.setVisibility(View.GONE);
            rlMinute.setVisibility(View.GONE);
            rlSecond.setVisibility(View.GONE);
            tvHour.setVisibility(View.VISIBLE);
            mRlHour.setVisibility(View.VISIBLE);
            mNp_formatter.setInputTextVisible(View.VISIBLE);
            initFormatterNumberPicker(bean);
        } else if (type == ContentTypeEnum.TYPE_NUMBERPICKER) {
            ContentTypeNumberPickerBean bean = (ContentTypeNumberPickerBean) mbean;
            tvStart.setVisibility(View.GONE);
            rlMinute.setVisibility(View.GONE);
            rlSecond.setVisibility(View.GONE);
            initDpNumberPickData(bean);
            unitHour.setText(bean.getUnit());
        } else {
            //countdown
            ContentTypeCountDownBean bean = (ContentTypeCountDownBean) mbean;
            // The button toggles: while counting it cancels, otherwise it stores the wheel total
            // in the bean and starts counting from the wheels.
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.isCounting()) {
                        cancelCountDown((ContentTypeCountDownBean) mbean);
                    } else {
                        bean.setTime((int) getData());
                        // Passing 0 makes initCountDown read the duration from the three wheels
                        // instead of a given value.
                        showCountDown(0l);
                        if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                            ((FamilyDialogUtils.ConfirmReturnListener) listener).onStartCount(bean.getPosition(), getData());
                        }
                    }
                }
            });
            // Bounds and wheel values must be set before the counting check below, because
            // showCountDown(0) reads the wheels.
            initCountDowData(bean);
            // In hour/minute mode the seconds row is hidden, and getData treats seconds as zero.
            if (type == ContentTypeEnum.TYPE_COUNT_DOWN_HM) {
                rlSecond.setVisibility(View.GONE);
            }
            if (bean.isNeedStartCounting()) {
                tvStart.setVisibility(View.VISIBLE);
                if (bean.isCounting()) {
                    // A bean already counting when the dialog opens restarts from the wheel values
                    // that initCountDowData just took from the bean's time.
                    showCountDown(0l);
                }
            } else {
                tvStart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The listener hears onStop, with the seconds of 0:0:0, only if it is a ConfirmReturnListener
     * and the bean is counting; the view is reset in every case.
     */
    private void cancelCountDown(ContentTypeCountDownBean bean) {
        if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
            if (bean.isCounting()) {
                int s = TimeTransferUtils.hmsToS(new int[]{0, 0, 0});
                ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(),s);
            }
        }
        hideCountDown();
    }

    /**
     * Maps a wheel position to its value and caps it at the bean's max. With min 10, step 5 and
     * div 1, position 3 gives 25; if max were 22, that position would give 22.
     */
    public double getShowValue(ContentTypeNumberPickerBean bean, double value, double div) {
        double i = (bean.getMin() + value * bean.getStep()) / div;
        return i > bean.getMax() ? ((double) bean.getMax()) : i;
    }

    private void initDpNumberPickData(ContentTypeNumberPickerBean numberPickerBean) {
        // Positions run from 0 to (max-min)/step, using integer division. With min 10, max 30 and
        // step 5 there are positions 0 to 4, and a current value of 22 maps to position 2. A step
        // of 0 throws ArithmeticException.
        int max = (numberPickerBean.getMax() - numberPickerBean.getMin()) / numberPickerBean.getStep();
        int current = (numberPickerBean.getCurrent() - numberPickerBean.getMin()) / numberPickerBean.getStep();
        scale = Math.pow(10, numberPickerBean.getScale());
        npHour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // A bean scale of 0 gives a divisor of 1 and whole-number text. Otherwise the
                // value is divided and shown with that many decimals, using the default locale's
                // separator.
                if (scale == 1){
                    return String.valueOf((int) getShowValue(numberPickerBean, value, scale));
                } else {
                    return String.format("%." + numberPickerBean.getScale() + "f",getShowValue(numberPickerBean, value, scale));
                }
            }
        });
        npHour.setMaxValue(max);
        npHour.setMinValue(0);
        npHour.setValue(current);
        npHour.disableInput();
        npHour.setWrapSelectorWheel(numberPickerBean.isWrapSelectorWheel());
        npHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // currentObject is cleared to null while the chosen value equals the bean's first
                // value, and holds the new value once it differs. The bean's current value is then
                // updated, undivided.
                if (numberPickerBean.getFirst() != (int) getData()) {
                    mbean.setCurrentObject(getData());
                } else {
                    mbean.setCurrentObject(null);
                }
                numberPickerBean.setCurrent((int) getShowValue(numberPickerBean, npHour.getValue(), 1));
            }
        });
    }

    private void initFormatterNumberPicker(ContentTypeNumberPickerBean numberPickerBean) {
        int max = (numberPickerBean.getMax() - numberPickerBean.getMin()) / numberPickerBean.getStep();
        int current = (numberPickerBean.getCurrent() - numberPickerBean.getMin()) / numberPickerBean.getStep();
        // With no formatter supplied, the wheel's own default display is left in place.
        if (mFormatter != null) {
            mNp_formatter.setFormatter(mFormatter);
        }
        mNp_formatter.setMaxValue(max);
        mNp_formatter.setMinValue(0);
        mNp_formatter.setValue(current);
        mNp_formatter.disableInput();
        mNp_formatter.setWrapSelectorWheel(numberPickerBean.isWrapSelectorWheel());
        mNp_formatter.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (numberPickerBean.getFirst() != (int) getData()) {
                    mbean.setCurrentObject(getData());
                } else {
                    mbean.setCurrentObject(null);
                }
                numberPickerBean.setCurrent((int) getShowValue(numberPickerBean, mNp_formatter.getValue(), 1));
            }
        });
    }

    private void initCountDowData(ContentTypeCountDownBean bean) {
        int[] maxTime;
        int[] minTime;
        int[] currentTime;

        // The bean's bounds and time are in the form TimeTransferUtils.sToHms accepts, giving
        // [hour, minute, second]. A negative value means unset, and the constants above apply.
        if (bean.getMaxTime() > -1) {
            maxTime = TimeTransferUtils.sToHms(bean.getMaxTime());
        } else {
            maxTime = new int[]{MAX_HOUR_24, MAX_MINUTE, MAX_SECOND};
        }

        if (bean.getMinTime() > -1) {
            minTime = TimeTransferUtils.sToHms(bean.getMinTime());
        } else {
            minTime = new int[]{MIN_HOUR_24, MIN_MINUTE, MIN_SECOND};
        }

        if (bean.getTime() > -1) {
            currentTime = TimeTransferUtils.sToHms(bean.getTime());
        } else {
            // The current time falls back to the minimum; the two names share one array, which
            // nothing below writes to.
            currentTime = minTime;
        }
        // Locale.US keeps the two-digit padding in ASCII digits under any device locale.
        npHour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format(Locale.US, "%02d", i);
            }
        });
        npMinute.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format(Locale.US, "%02d", i);
            }
        });
        npSecond.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format(Locale.US, "%02d", i);
            }
        });
        npHour.setMaxValue(maxTime[0]);
        npHour.setMinValue(minTime[0]);
        npHour.setValue(currentTime[0]);
        // The minute range narrows only when the hour sits on the edge hour. With a max of
        // 1:30:00, hour 1 allows minutes up to 30, while hour 0 allows up to 59.
        if (currentTime[0] == maxTime[0]) {
            npMinute.setMaxValue(maxTime[1]);
        } else {
            npMinute.setMaxValue(MAX_MINUTE);
        }
        if (currentTime[0] == minTime[0]) {
            npMinute.setMinValue(minTime[1]);
        } else {
            npMinute.setMinValue(0);
        }
        npMinute.setValue(currentTime[1]);
        // Seconds are limited only when both the hour and the minute sit on the edge.
        if (maxTime[0] == currentTime[0] && maxTime[1] == currentTime[1]) {
            npSecond.setMaxValue(maxTime[2]);
        } else {
            npSecond.setMaxValue(MAX_SECOND);
        }
        if (minTime[0] == currentTime[0] && minTime[1] == currentTime[1]) {
            npSecond.setMinValue(minTime[2]);
        } else {
            npSecond.setMinValue(0);
        }
        npSecond.setValue(currentTime[2]);
        resetStartColor();
        // Moving the hour onto an edge narrows both the minute and second wheels at once; moving
        // it away restores the full 0–59 ranges.
        npHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                if (newVal == maxTime[0]) {
                    npMinute.setMaxValue(maxTime[1]);
                    npSecond.setMaxValue(maxTime[2]);
                } else {
                    npMinute.setMaxValue(MAX_MINUTE);
                    npSecond.setMaxValue(MAX_SECOND);
                }
                if (newVal == minTime[0]) {
                    npMinute.setMinValue(minTime[1]);
                    npSecond.setMinValue(minTime[2]);
                } else {
                    npMinute.setMinValue(0);
                    npSecond.setMinValue(0);
                }
                resetStartColor();
            }
        });
        npMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Minute changes refine only the second wheel, using the hour wheel's current
                // value.
                if (npHour.getValue() == maxTime[0] && newVal == maxTime[1]) {
                    npSecond.setMaxValue(maxTime[2]);
                } else {
                    npSecond.setMaxValue(MAX_SECOND);
                }
                if (npHour.getValue() == minTime[0] && newVal == minTime[1]) {
                    npSecond.setMinValue(minTime[2]);
                } else {
                    npSecond.setMinValue(0);
                }
                resetStartColor();
            }
        });
        // Every wheel change rechecks the zero total that disables the start button.
        npSecond.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                resetStartColor();
            }
        });
        // With a max hour of 0 the hour row is hidden, and if the max minute is also 0 the minute
        // row goes too. A max of 45 seconds therefore shows only the seconds wheel.
        if (maxTime[0] == 0) {
            rlHour.setVisibility(View.GONE);
            if (maxTime[1] == 0) {
                rlMinute.setVisibility(View.GONE);
            }
        }
    }

    private void initCountDown(long millisInFuture) {
        // A value of zero or less means take the duration from the wheels and prefill the digit
        // labels. A positive value leaves the labels for the first tick to fill.
        if (millisInFuture <= 0) {
            tvHour.setText(String.format(Locale.US, "%02d", npHour.getValue()));
            tvMinute.setText(String.format(Locale.US, "%02d", npMinute.getValue()));
            tvSecond.setText(String.format(Locale.US, "%02d", npSecond.getValue()));
            millisInFuture = TimeTransferUtils.hmsToS(new int[]{npHour.getValue(), npMinute.getValue(), npSecond.getValue()});
        }
        // The minute and second wheels are widened to the full range so the picking bounds do not
        // restrict the values onTick writes to them.
        npMinute.setMaxValue(MAX_MINUTE);
        npSecond.setMaxValue(MAX_SECOND);
        // The duration is in seconds. The extra 100 ms makes the first tick, which CountDownTimer
        // fires at start, still show the full duration: 90 seconds becomes 90100 ms, 90100/1000
        // gives 90, and the display reads 00:01:30.
        countDownTimer = new ContentCountDownTimer(millisInFuture * 1000 + 100, 1000).start();
    }

    private void resetStartColor() {
        // A total of zero greys out the start button and makes it unclickable, so a zero-length
        // countdown cannot start.
        if (npHour.getValue() == 0 && npMinute.getValue() == 0 && npSecond.getValue() == 0) {
            tvStart.setTextColor(activityWeakReference.get().getResources().getColor(R.color.uispecs_text_color_disabled));
            tvStart.setClickable(false);
        } else {
            tvStart.setTextColor(activityWeakReference.get().getResources().getColor(R.color.uispecs_text_color_title_second));
            tvStart.setClickable(true);
        }
    }

    private void initView() {

        // The minute wheel's id differs in pattern from its siblings; the lookups below depend on
        // these exact ids in the inflated layout.
        unitHour = mContentView.findViewById(R.id.tv_unit_hour);

        mNp_formatter = mContentView.findViewById(R.id.np_formatter);
        mRlHour = mContentView.findViewById(R.id.rl_formatter);

        npHour = mContentView.findViewById(R.id.np_hour);
        rlHour = mContentView.findViewById(R.id.rl_hour);

        npMinute = mContentView.findViewById(R.id.tv_np_minute);
        rlMinute = mContentView.findViewById(R.id.rl_minute);

        npSecond = mContentView.findViewById(R.id.np_second);
        rlSecond = mContentView.findViewById(R.id.rl_second);

        tvHour = mContentView.findViewById(R.id.tvHour);
        tvMinute = mContentView.findViewById(R.id.tvMinute);
        tvSecond = mContentView.findViewById(R.id.tvSecond);

        llNumberpicker = mContentView.findViewById(R.id.ll_numberpicker);
        llCountDown = mContentView.findViewById(R.id.ll_countdown);

        tvStart = mContentView.findViewById(R.id.tvStart);
        mh1 = mContentView.findViewById(R.id.tv_mh_1);
        mh2 = mContentView.findViewById(R.id.tv_mh_2);

        tvHour.setTypeface(typeFace);
        mh1.setTypeface(typeFace);
        tvMinute.setTypeface(typeFace);
        mh2.setTypeface(typeFace);
        tvSecond.setTypeface(typeFace);

    }

    public void hideCountDown() {
        ((ContentTypeCountDownBean) mbean).setIsCounting(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        initCountDowData((ContentTypeCountDownBean) mbean);
        tvStart.setText(activityWeakReference.get().getResources().getString(R.string.thing_countdown_start));
        tvStart.setBackground(activityWeakReference.get().getResources().getDrawable(R.drawable.uispecs_selector_countdown_start));
        // The normal colour is set first so that resetStartColor can still switch it to the
        // disabled colour when the restored total is zero.
        tvStart.setTextColor(activityWeakReference.get().getResources().getColor(R.color.uispecs_text_color_title_second));
        resetStartColor();
        llCountDown.setVisibility(View.GONE);
        llNumberpicker.setVisibility(View.VISIBLE);
    }

    public void reShowCountDown() {
        ((ContentTypeCountDownBean) mbean).setIsCounting(true);
        tvStart.setText(activityWeakReference.get().getResources().getString(R.string.thing_cancel));
        tvStart.setBackground(activityWeakReference.get().getResources().getDrawable(R.drawable.uispecs_selector_countdown_cancel));
        tvStart.setTextColor(activityWeakReference.get().getResources().getColor(R.color.white));
        tvStart.setClickable(true);
        llNumberpicker.setVisibility(View.GONE);
        llCountDown.setVisibility(View.VISIBLE);
    }

    public void showCountDown(long time) {
        ((ContentTypeCountDownBean) mbean).setIsCounting(true);
        tvStart.setText(activityWeakReference.get().getResources().getString(R.string.thing_cancel));
        tvStart.setBackground(activityWeakReference.get().getResources().getDrawable(R.drawable.uispecs_selector_countdown_cancel));
        tvStart.setTextColor(activityWeakReference.get().getResources().getColor(R.color.white));
        tvStart.setClickable(true);
        llNumberpicker.setVisibility(View.GONE);
        llCountDown.setVisibility(View.VISIBLE);
        initCountDown(time);
    }

    public void resetCountDown(int seconds){
        ContentTypeCountDownBean bean = (ContentTypeCountDownBean) mbean;
        // A positive count cancels any running timer, stores the new seconds in the bean and
        // restarts the display from them. Zero or less ends counting through hideCountDown, which
        // also cancels the timer.
        if (seconds > 0){
            if (countDownTimer != null){
                countDownTimer.cancel();
            }
            bean.setTime(seconds);
            showCountDown(seconds);
        } else {
            hideCountDown();
        }
    }

    @Override
    public Object getData() {
        // The countdown modes return total seconds as an Integer, with seconds taken as zero in
        // hour/minute mode. The picker modes return the undivided value truncated to int. Any
        // other type returns null.
        switch (type) {
            case TYPE_COUNT_DOWN:
                return TimeTransferUtils.hmsToS(new int[]{npHour.getValue(), npMinute.getValue(), npSecond.getValue()});
            case TYPE_COUNT_DOWN_HM:
                return TimeTransferUtils.hmsToS(new int[]{npHour.getValue(), npMinute.getValue(), 0});
            case TYPE_FOMMATER_NUMBERPICKER:
                return (int) getShowValue(((ContentTypeNumberPickerBean) mbean), mNp_formatter.getValue(), 1);
            case TYPE_NUMBERPICKER:
                return (int) getShowValue(((ContentTypeNumberPickerBean) mbean), npHour.getValue(), 1);
            default:
                return null;
        }
    }

    /**
     * Drives the running display. Each tick splits the remaining whole seconds into hours, minutes
     * and seconds and writes them to both the labels and the wheels. On finish it calls
     * hideCountDown, which resets the wheels to the bean's stored time.
     */
    public class ContentCountDownTimer extends CountDownTimer {
        public ContentCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            hideCountDown();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the partial second, so a remaining 59999 ms shows as 59
            // seconds.
            int[] hms = TimeTransferUtils.sToHms((int) (millisUntilFinished / 1000));
            int hour = hms[0];
            int minute = hms[1];
            int second = hms[2];
            // The separators are rewritten on each tick so they are shown while counting.
            mh1.setText(":");
            mh2.setText(":");
            tvHour.setText(String.format(Locale.US, "%02d", hour));
            tvMinute.setText(String.format(Locale.US, "%02d", minute));
            tvSecond.setText(String.format(Locale.US, "%02d", second));
            npHour.setValue(hour);
            npMinute.setValue(minute);
            npSecond.setValue(second);
        }
    }
}
