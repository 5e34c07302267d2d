/*
 * Lets the user pick a duration on hour, minute and second wheels, each showing two-digit values,
 * and reads and writes it as a total number of seconds through TimeTransferUtils. setMaxValue
 * splits the maximum into three parts. It installs listeners that narrow the minute and second
 * ranges when the hour, and then the minute, reaches the top of that maximum, and widen them back
 * to 59 otherwise. setCurrentValue reuses the stored max, so setMaxValue should run before it. In
 * the HM type the second wheel is hidden and set to 0.
 */
package com.calverex.smart.uispecs.component.iviewImpl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.iview.IValueView;
import com.calverex.smart.uispecs.component.iview.UIFormatter;
import com.calverex.smart.uispecs.component.util.TimeTransferUtils;

import java.util.Arrays;
import java.util.Locale;

public class TimeNumberPicker extends RelativeLayout implements IValueView {

    public static final int HMS = 0;
    public static final int HM = 1;

    private Context mContext;
    private NumberPicker mNp_hour, mNp_minute, mNp_second;
    private UIFormatter mFormatter;
    private View mRl_second;
    private int mType;

    /**
     * Total seconds last passed to setMaxValue. It stays 0 until that call, and setCurrentValue
     * splits it as its limit.
     */
    private int max = 0;

    public TimeNumberPicker(Context context) {
        super(context);
        initView(context, null);
    }

    public TimeNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uispecs_layout_np_choose_timer, this);

        mNp_hour = findViewById(R.id.np_hour);
        mNp_minute = findViewById(R.id.np_minute);
        mRl_second = findViewById(R.id.rl_second);
        mNp_second = findViewById(R.id.np_second);

        mNp_hour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Locale.US keeps the digits Western and pads them to two places, so 5 shows as
                // 05.
                return String.format(Locale.US, "%02d", value);
            }
        });

        mNp_minute.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });

        mNp_second.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
    }

    public void setTimeType(int type) {
        this.mType = type;
        // Only HM acts here. Any other type leaves the second wheel's visibility and value
        // unchanged.
        if (type == HM) {
            mRl_second.setVisibility(GONE);
            mNp_second.setValue(0);
        }
    }

    @Override
    public void setMinValue(int min) {
        // The argument is not used, and every wheel's minimum is set to 0.
        mNp_hour.setMinValue(0);
        mNp_minute.setMinValue(0);
        mNp_second.setMinValue(0);
    }

    @Override
    public void setMaxValue(final int max) {
        this.max = max;

        final int[] hms = TimeTransferUtils.sToHms(max);

        mNp_hour.setMaxValue(hms[0]);
        // The wheels' present values decide the first ranges, so they match what is already shown.
        // For a max that splits to {2, 30, 15} with hour showing 2, minutes cap at 30. If minute
        // also shows 30, seconds cap at 15; otherwise both stay at 59.
        boolean atTopHour = mNp_hour.getValue() == hms[0];
        mNp_minute.setMaxValue(atTopHour ? hms[1] : 59);
        mNp_second.setMaxValue(atTopHour && mNp_minute.getValue() == hms[1] ? hms[2] : 59);

        mNp_hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // When the hour reaches the top but the minute is not at its top, the second limit
                // is left as it was. The minute listener narrows or widens it when the minute
                // changes.
                if (newVal == hms[0]) {
                    mNp_minute.setMaxValue(hms[1]);
                    if (mNp_minute.getValue() == hms[1]) {
                        mNp_second.setMaxValue(hms[2]);
                    }
                } else {
                    mNp_minute.setMaxValue(59);
                    mNp_second.setMaxValue(59);
                }
            }

        });

        mNp_minute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Seconds are capped only when both hour and minute sit at the top of the max. Any
                // other pair allows 0..59.
                if (mNp_hour.getValue() == hms[0] && newVal == hms[1]) {
                    mNp_second.setMaxValue(hms[2]);
                } else {
                    mNp_second.setMaxValue(59);
                }
            }
        });
    }

    @Override
    public void setStep(int step) {

    }

    @Override
    public int getCurrentValue() {
        // The wheel values are read back in hour, minute, second order, the same order the splits
        // produce.
        return TimeTransferUtils.hmsToS(new int[]{mNp_hour.getValue(), mNp_minute.getValue(), mNp_second.getValue()});
    }

    @Override
    public String getFormatString() {
        if (mFormatter != null) {
            // The formatter receives the total in seconds as decimal text, not the two-digit parts
            // shown on the wheels.
            return mFormatter.format(String.valueOf(getCurrentValue()));
        } else {
            return String.valueOf(getCurrentValue());
        }
    }

    @Override
    public void setCurrentValue(int current) {

        // The value is split the same way as the max, so hms and minHms line up index for index.
        final int[] hms = TimeTransferUtils.sToHms(current);

        final int[] minHms = TimeTransferUtils.sToHms(max);

        // A value at the top hour of max limits minutes, and at its minute seconds too, and that
        // waits for the next layout pass, likely so the wheels exist by then. The listener removes
        // itself after the first run.
        if (hms[0] == minHms[0]) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                                          @Override
                                          public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                              mNp_minute.setMaxValue(minHms[1]);
                                              if (hms[1] == minHms[1]) {
                                                  mNp_second.setMaxValue(minHms[2]);
                                              }
                                              removeOnLayoutChangeListener(this);
                                          }
                                      }
            );
        }
        // The wheels are set after the deferred listener is registered. The values take effect at
        // once, while the range limits wait for the next layout.
        mNp_hour.setValue(hms[0]);
        mNp_minute.setValue(hms[1]);
        mNp_second.setValue(hms[2]);
    }

    @Override
    public void setOnChangeListener(OnChangeListener onChangeListener) {

    }

    @Override
    public void setFormatter(UIFormatter formatter) {
        this.mFormatter = formatter;
    }

}
