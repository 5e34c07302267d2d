/*
 * Shows a start-to-end time range as hour and minute NumberPickers with matching text read-outs,
 * in either 24-hour form or 12-hour form with AM/PM pickers. The constructors inflate the layout
 * into this view. setStartEndTime stores the two times and the mode, then calls initView, which
 * converts and splits the times and gives each picker a range, formatter, value and listener. Each
 * listener rebuilds an "HH:mm" string from the current picker values, refreshes the read-outs and
 * the day label from TimeTransferUtils.judgeDay, stores the result in sStartTime or sEndTime, and
 * passes both to the registered OnTimePickerChangeListener.
 */
package com.calverex.smart.uispecs.component.timepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.util.TimeTransferUtils;
import com.calverex.smart.uispecs.component.util.Utils;

import java.util.Locale;

/**
 * Until setStartEndTime runs, the inflated pickers have no ranges, values or listeners, since
 * initView is called from nowhere else.
 */
public class SETimerPicker extends LinearLayout {

    /**
     * Set on each setStartEndTime call; it selects the hour range (1..12 or 0..23), the hour
     * formatting and whether the AM/PM pickers are configured.
     */
    private boolean isTimeMode12Hour = false;
    /**
     * Inputs as passed to setStartEndTime; they are split on ':' and parsed, so each must hold a
     * numeric hour and minute.
     */
    private String startTime;
    private String endTime;
    /**
     * Values handed to the listener; seeded with the raw inputs and replaced only for the side
     * whose picker changes, so the other side keeps its previous value.
     */
    private String sStartTime;
    private String sEndTime;

    /**
     * Current AM/PM label text per side; compared with timeMode[0] to pass 0 (AM) or 1 (PM) to
     * twelevTo24.
     */
    private String mStartMode = "";
    private String mEndMode = "";

    /**
     * Current time per side on the displayed clock; each picker listener rebuilds it as
     * zero-padded "HH:mm", and it feeds judgeDay and twelevTo24.
     */
    private String startTimeing = "";
    private String endTimeing = "";
    private OnTimePickerChangeListener listener;
    private Typeface typeface;

    private Context mContext;

    public SETimerPicker(Context context) {
        super(context);
        mContext = context;
        init(context, this);
    }

    public SETimerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, this);
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to it, which lets
     * initView find them with findViewById.
     */
    private void init(Context context, ViewGroup container) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.uispecs_effective_period, container);

    }

    private void initView() {
        // Reloaded from assets on every initView call; Typeface.createFromAsset throws if the font
        // file is absent.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/UispecsSansCondensed-Bold.ttf");
        final TextView mStartHour = (TextView) findViewById(R.id.tv_start_hour);
        final TextView mStartMiniute = (TextView) findViewById(R.id.tv_start_minute);
        TextView startColonView = (TextView) findViewById(R.id.tv_start_mh);
        mStartHour.setTypeface(typeface);
        mStartMiniute.setTypeface(typeface);
        startColonView.setTypeface(typeface);
        startColonView.setText(":");

        final TextView mEndHour = (TextView) findViewById(R.id.tv_end_hour);
        final TextView mEndMinuite = (TextView) findViewById(R.id.tv_end_minute);
        final TextView endColonView = (TextView) findViewById(R.id.tv_end_mh);
        mEndHour.setTypeface(typeface);
        mEndMinuite.setTypeface(typeface);
        endColonView.setTypeface(typeface);
        endColonView.setText(":");

        final TextView mDay = (TextView) findViewById(R.id.tv_day);
        final NumberPicker mStartHH = (NumberPicker) findViewById(R.id.start_hour);
        final NumberPicker mStartMinuteNP = (NumberPicker) findViewById(R.id.start_minute);
        final NumberPicker mStartTimeMode = (NumberPicker) findViewById(R.id.start_time_mode);
        final TextView mTvStartDayMode = (TextView) findViewById(R.id.tv_start_day_mode);

        final NumberPicker mEndHourNP = (NumberPicker) findViewById(R.id.end_hour);
        final NumberPicker mEndMinuteNP = (NumberPicker) findViewById(R.id.end_minute);
        final NumberPicker mEndTimeMode = (NumberPicker) findViewById(R.id.end_time_mode);
        final TextView mTvEndDayMode = (TextView) findViewById(R.id.tv_end_day_mode);

        // Index 0 is AM and 1 is PM, matching the 0..1 range of the mode pickers and the 0/1 flag
        // given to twelevTo24.
        String[] timeMode = {mContext.getString(R.string.timer_am), mContext.getString(R.string.timer_pm)};


        String[] startHour;
        String[] endHour;

        if (isTimeMode12Hour) {
            // Both times are converted before splitting, so element 0 feeds the hour read-out and
            // picker and element 1 the minute.
            startHour = TimeTransferUtils.twentyfourTo12OnlyTime(startTime).split(":");
            endHour = TimeTransferUtils.twentyfourTo12OnlyTime(endTime).split(":");

            mStartHour.setText(startHour[0]);
            mStartMiniute.setText(startHour[1]);
            startTimeing = TimeTransferUtils.twentyfourTo12OnlyTime(startTime);

            mEndHour.setText(endHour[0]);
            mEndMinuite.setText(endHour[1]);
            endTimeing = TimeTransferUtils.twentyfourTo12OnlyTime(endTime);

            mStartTimeMode.setVisibility(View.VISIBLE);
            mStartTimeMode.setMaxValue(1);
            mStartTimeMode.setMinValue(0);
            // Lexicographic comparison with "12:00": for zero-padded 24-hour input, "09:30" gives
            // 0 (AM), while "12:00" and "13:15" give 1 (PM).
            mStartTimeMode.setValue(startTime.compareTo("12:00") < 0 ? 0 : 1);
            mStartTimeMode.disableInput();
            mStartTimeMode.setDisplayedValues(timeMode);
            mTvStartDayMode.setText(startTime.compareTo("12:00") < 0 ? R.string.timer_am : R.string.timer_pm);
            // Read back from the label so the stored mode is the exact resource text that later
            // comparisons with timeMode[0] expect.
            mStartMode = mTvStartDayMode.getText().toString();

            mEndTimeMode.setVisibility(View.VISIBLE);
            mEndTimeMode.setMaxValue(1);
            mEndTimeMode.setMinValue(0);
            mEndTimeMode.disableInput();
            mEndTimeMode.setDisplayedValues(timeMode);
            mTvEndDayMode.setVisibility(View.VISIBLE);
            mEndTimeMode.setValue(endTime.compareTo("12:00") < 0 ? 0 : 1);
            mTvEndDayMode.setText(endTime.compareTo("12:00") < 0 ? R.string.timer_am : R.string.timer_pm);
            mEndMode = mTvEndDayMode.getText().toString();

            // End hour loses its left margin and end minute gets a 25 dp right margin, converted
            // to pixels, only in 12-hour mode.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEndHourNP.getLayoutParams();
            params.leftMargin = 0;
            mEndHourNP.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mEndMinuteNP.getLayoutParams();
            params1.rightMargin = Utils.convertDpToPixel(getContext(), 25);
            mEndMinuteNP.setLayoutParams(params1);

            mStartTimeMode.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Guards the timeMode lookup; with the 0..1 range both values pass.
                    if (newVal < timeMode.length) {
                        mTvStartDayMode.setText(timeMode[newVal]);
                        mStartMode = timeMode[newVal];
                    }
                    if (isTimeMode12Hour) {
                        // Only the start value is reconverted here; sEndTime keeps its last value,
                        // and the listener is notified before the day label is refreshed.
                        sStartTime = TimeTransferUtils.twelevTo24(TextUtils.equals(mStartMode, timeMode[0]) ? 0 : 1, startTimeing);
                    }
                    if (listener != null) {
                        listener.onChange(sStartTime, sEndTime);
                    }
                    mDay.setText(TimeTransferUtils.judgeDay(getContext(), isTimeMode12Hour, mStartTimeMode.getValue(), mEndTimeMode.getValue(), startTimeing, endTimeing));
                }
            });

            mEndTimeMode.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    if (newVal < timeMode.length) {
                        mTvEndDayMode.setText(timeMode[newVal]);
                        mEndMode = timeMode[newVal];
                    }
                    if (isTimeMode12Hour) {
                        sEndTime = TimeTransferUtils.twelevTo24(TextUtils.equals(mEndMode, timeMode[0]) ? 0 : 1, endTimeing);
                    }
                    if (listener != null) {
                        listener.onChange(sStartTime, sEndTime);
                    }
                    mDay.setText(TimeTransferUtils.judgeDay(getContext(), isTimeMode12Hour, mStartTimeMode.getValue(), mEndTimeMode.getValue(), startTimeing, endTimeing));
                }
            });

            // 12-hour pickers run 1..12, so the converted hour must fall in that range for the
            // setValue below.
            mStartHH.setMaxValue(12);
            mStartHH.setMinValue(1);
            mEndHourNP.setMaxValue(12);
            mEndHourNP.setMinValue(1);


        } else {
            // In 24-hour mode the inputs are used as they are, so startTimeing and endTimeing
            // begin equal to the raw strings.
            startHour = startTime.split(":");
            endHour = endTime.split(":");
            mStartHH.setMaxValue(23);
            mStartHH.setMinValue(0);
            mEndHourNP.setMaxValue(23);
            mEndHourNP.setMinValue(0);

            startTimeing = startTime;
            endTimeing = endTime;

            mStartHour.setText(startHour[0]);
            mStartMiniute.setText(startHour[1]);

            mEndHour.setText(endHour[0]);
            mEndMinuite.setText(endHour[1]);


        }

        // The initial day label uses the raw startTime and endTime, and passes the AM/PM picker
        // values even in 24-hour mode, where this method sets no range or value on them.
        mDay.setText(TimeTransferUtils.judgeDay(getContext(), isTimeMode12Hour, mStartTimeMode.getValue(), mEndTimeMode.getValue(), startTime, endTime));

        // Integer.parseInt throws NumberFormatException if the hour part is not a plain integer;
        // "07" parses to 7.
        mStartHH.setValue(Integer.parseInt(startHour[0]));
        mEndHourNP.setValue(Integer.parseInt(endHour[0]));


        // 12-hour hours show unpadded (7), while 24-hour hours are padded to two digits (07).
        mStartHH.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                if (isTimeMode12Hour)
                    return String.valueOf(value);
                else
                    return String.format(Locale.US, "%02d", value);
            }
        });

        mStartHH.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Builds a zero-padded time from the new hour and the current minute: hour 7 with
                // minute 5 gives "07:05", hour 11 with minute 30 gives "11:30".
                String time = (newVal < 10 ? ("0" + newVal) : newVal) + ":" + (mStartMinuteNP.getValue() < 10 ? "0" + mStartMinuteNP.getValue() : mStartMinuteNP.getValue());
                startTimeing = time;
                if (isTimeMode12Hour) {
                    mStartHour.setText(newVal + "");
                } else {
                    mStartHour.setText(newVal < 10 ? "0" + newVal : newVal + "");
                }
                mStartMiniute.setText(mStartMinuteNP.getValue() < 10 ? "0" + mStartMinuteNP.getValue() : mStartMinuteNP.getValue() + "");

                if (isTimeMode12Hour) {
                    // In 12-hour mode startTimeing is on the 12-hour clock, so it is converted
                    // with the current AM/PM flag before being reported; in 24-hour mode the built
                    // string is reported directly.
                    sStartTime = TimeTransferUtils.twelevTo24(TextUtils.equals(mStartMode, timeMode[0]) ? 0 : 1, startTimeing);
                } else {
                    sStartTime = time;
                }
                // Pairs the fresh start time with the stored endTimeing; here the listener runs
                // after the label update, the reverse of the AM/PM listeners.
                mDay.setText(TimeTransferUtils.judgeDay(getContext(), isTimeMode12Hour, mStartTimeMode.getValue(), mEndTimeMode.getValue(), time, endTimeing));
                if (listener != null) {
                    listener.onChange(sStartTime, sEndTime);
                }
            }
        });

        mStartMinuteNP.setMaxValue(59);
        mStartMinuteNP.setMinValue(0);
        // Starts at the parsed minute part, e.g. "05" gives 5, which must lie in the 0..59 range
        // set just above.
        mStartMinuteNP.setValue(Integer.parseInt(startHour[1]));
        mStartMinuteNP.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        mStartMinuteNP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Same steps as the start hour listener with the new minute instead: hour 9 with
                // minute 0 yields "09:00".
                String time = (mStartHH.getValue() < 10 ? ("0" + mStartHH.getValue()) : mStartHH.getValue()) + ":" + (newVal < 10 ? "0" + newVal : newVal);
                startTimeing = time;
                if (isTimeMode12Hour) {
                    mStartHour.setText(mStartHH.getValue() + "");
                } else {
                    mStartHour.setText(mStartHH.getValue() < 10 ? "0" + mStartHH.getValue() : mStartHH.getValue() + "");
                }
                mStartMiniute.setText(newVal < 10 ? "0" + newVal : newVal + "");
                if (isTimeMode12Hour) {
                    sStartTime = TimeTransferUtils.twelevTo24(TextUtils.equals(mStartMode, timeMode[0]) ? 0 : 1, startTimeing);
                } else {
                    sStartTime = time;
                }
                mDay.setText(TimeTransferUtils.judgeDay(getContext(), isTimeMode12Hour, mStartTimeMode.getValue(), mEndTimeMode.getValue(), time, endTimeing));
                if (listener != null) {
                    listener.onChange(sStartTime, sEndTime);
                }

            }
        });

        // Same formatting rule as the start hour picker, so both hour columns match in either
        // mode.
        mEndHourNP.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                if (isTimeMode12Hour)
                    return String.valueOf(value);
                else
                    return String.format(Locale.US, "%02d", value);
            }
        });
        mEndHourNP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Mirrors the start hour listener for the end side, writing endTimeing and
                // sEndTime and leaving the start values untouched.
                String time = (newVal < 10 ? ("0" + newVal) : newVal) + ":" + (mEndMinuteNP.getValue() < 10 ? "0" + mEndMinuteNP.getValue() : mEndMinuteNP.getValue());
                endTimeing = time;
                if (isTimeMode12Hour) {
                    mEndHour.setText(newVal + "");
                } else {
                    mEndHour.setText(newVal < 10 ? "0" + newVal : newVal + "");
                }
                mEndMinuite.setText(mEndMinuteNP.getValue() < 10 ? "0" + mEndMinuteNP.getValue() : mEndMinuteNP.getValue() + "");
                if (isTimeMode12Hour) {
                    sEndTime = TimeTransferUtils.twelevTo24(TextUtils.equals(mEndMode, timeMode[0]) ? 0 : 1, endTimeing);
                } else {
                    sEndTime = time;
                }
                // judgeDay receives the stored startTimeing together with the freshly built end
                // time.
                mDay.setText(TimeTransferUtils.judgeDay(getContext(), isTimeMode12Hour, mStartTimeMode.getValue(), mEndTimeMode.getValue(), startTimeing, time));

                if (listener != null) {
                    listener.onChange(sStartTime, sEndTime);
                }
            }
        });

        mEndMinuteNP.setMaxValue(59);
        mEndMinuteNP.setMinValue(0);
        // End minute starts at the parsed minute of the end input and must lie in 0..59.
        mEndMinuteNP.setValue(Integer.parseInt(endHour[1]));
        mEndMinuteNP.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        mEndMinuteNP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Rebuilds the end time from the current end hour and the new minute, e.g. hour 18
                // with minute 45 gives "18:45".
                String time = (mEndHourNP.getValue() < 10 ? ("0" + mEndHourNP.getValue()) : mEndHourNP.getValue()) + ":" + (newVal < 10 ? "0" + newVal : newVal);
                endTimeing = time;
                if (isTimeMode12Hour) {
                    mEndHour.setText(mEndHourNP.getValue() + "");
                } else {
                    mEndHour.setText(mEndHourNP.getValue() < 10 ? "0" + mEndHourNP.getValue() : mEndHourNP.getValue() + "");
                }
                mEndMinuite.setText(newVal < 10 ? "0" + newVal : newVal + "");
                if (isTimeMode12Hour) {
                    sEndTime = TimeTransferUtils.twelevTo24(TextUtils.equals(mEndMode, timeMode[0]) ? 0 : 1, endTimeing);
                } else {
                    sEndTime = time;
                }
                mDay.setText(TimeTransferUtils.judgeDay(getContext(), isTimeMode12Hour, mStartTimeMode.getValue(), mEndTimeMode.getValue(), startTimeing, time));
                if (listener != null) {
                    listener.onChange(sStartTime, sEndTime);
                }
            }
        });

    }

    /**
     * Only one listener is held; a new call replaces the old one, and passing null stops
     * notifications because every callback checks for null.
     */
    public void setOnTimePickerChangeListener(OnTimePickerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * set time 24 hour
     *
     * @param startTime start time
     * @param endTime   end time
     */
    public void setStartEndTime(String startTime, String endTime) {
        // Delegates with 12-hour mode switched off, so the pickers run 0..23 and no AM/PM
        // conversion happens.
        setStartEndTime(false, startTime, endTime);
    }

    /**
     * set time 12 hour or 24 hour
     *
     * @param isTimeMode12Hour is 12 hour
     * @param startTime        start time
     * @param endTime          end time
     */
    public void setStartEndTime(boolean isTimeMode12Hour, String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isTimeMode12Hour = isTimeMode12Hour;
        // Seeding both reported values with the inputs means the listener reports them unchanged
        // until a picker on that side moves.
        this.sStartTime = startTime;
        this.sEndTime = endTime;

        // Every call rebuilds the views, reloads the typeface and replaces all listeners, so it
        // must run after the layout has been inflated by a constructor.
        initView();
    }
}
