/*
 * Shows a start and an end time, each with hour and minute wheels, optional AM/PM wheels, text
 * labels mirroring the choice and a day label from TimeTransferUtils.judgeDay. The constructors
 * only inflate the layout; setStartEndTime stores the times and calls initView, which sets ranges,
 * values, formatters and listeners. Each wheel change rebuilds a zero-padded "HH:mm" string,
 * refreshes the labels, updates the reported time (converted back to 24-hour form in 12-hour mode)
 * and passes both reported times to the listener. The theme ID reaches the wheels only inside
 * initView, so set it before setStartEndTime.
 */
package com.calverex.smart.widget.timepicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.ThingPicker;
import com.calverex.smart.widget.utils.TimeTransferUtils;

import java.util.Locale;

public class TYSETimerPicker extends LinearLayout{

    /**
     * Chooses the branch in initView and, inside every listener, whether times are converted with
     * twelevTo24.
     */
    private boolean isTimeMode12Hour = false;
    /**
     * Initial times as given to setStartEndTime; the AM/PM checks compare them as 24-hour "HH:mm"
     * text.
     */
    private String startTime,endTime;
    /**
     * The pair passed to the listener; each side keeps its last value until its own wheels change,
     * so an untouched side reports the initial time.
     */
    private String sStartTime,sEndTime;
    private OnTimePickerChangeListener listener;
    /**
     * Localized AM or PM text currently chosen, compared against timeMode[0] to pick the flag for
     * twelevTo24.
     */
    private String mStartMode = "";
    private String mEndMode = "";
    private String thingThemeID;
    private Context mContext;
    /**
     * Times as the wheels show them, so in 12-hour mode these are 12-hour strings; judgeDay and
     * twelevTo24 read them.
     */
    private String startTimeing = "";
    private String endTimeing = "";

    /**
     * This constructor inflates the layout and sets mContext, but reads no theme ID from
     * attributes.
     */
    public TYSETimerPicker(Context context) {
        super(context);
        mContext = context;
        init(context,this);
    }

    /**
     * The theme ID is read from the XML attributes after inflation and is only stored here; it
     * reaches the wheels when initView runs.
     */
    public TYSETimerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context,this);
        setThingThemeID(ThingThemeUtil.getThingThemeID(context,attrs));
    }

    /**
     * With a non-null root, inflate attaches the layout's views to this LinearLayout, so
     * findViewById in initView finds them.
     */
    private void init(Context context, ViewGroup parent){
        LayoutInflater.from(context).inflate(R.layout.thing_base_ui_effective_period,parent);
    }

    /**
     * Runs on every setStartEndTime call, replacing formatters and listeners on the same inflated
     * views.
     */
    private void initView() {

        TextView mStartHour = (TextView)findViewById(R.id.tv_start_hour);
        final TextView mStartMiniute = (TextView)findViewById(R.id.tv_start_minute);
        TextView mStartMH = (TextView)findViewById(R.id.tv_start_mh);
        mStartMH.setText(":");
        final TextView mEndHour = (TextView)findViewById(R.id.tv_end_hour);
        final TextView mEndMinute = (TextView)findViewById(R.id.tv_end_minute);
        TextView mEndMH = (TextView)findViewById(R.id.tv_end_mh);
        mEndMH.setText(":");
        final TextView mDay = (TextView)findViewById(R.id.tv_day);
        final ThingPicker mStartHourNP = (ThingPicker) findViewById(R.id.start_hour);
        final ThingPicker mStartMinuteNP = (ThingPicker) findViewById(R.id.start_minute);
        final ThingPicker mStartTimeMode = (ThingPicker) findViewById(R.id.start_time_mode);
        final TextView mTvStartDayMode = (TextView) findViewById(R.id.tv_start_day_mode);
        final ThingPicker mEndHourNP = (ThingPicker) findViewById(R.id.end_hour);
        final ThingPicker mEndMinuteNP = (ThingPicker) findViewById(R.id.end_minute);
        final ThingPicker mEndTimeMode = (ThingPicker) findViewById(R.id.end_time_mode);
        final TextView mTvEndDayMode = (TextView) findViewById(R.id.tv_end_day_mode);

        // Index 0 is AM and index 1 is PM, matching the 0/1 values of both mode wheels and the 0/1
        // flag given to twelevTo24.
        final String [] timeMode = new String[]{mContext.getString(R.string.thing_base_ui_timer_am),
                mContext.getString(R.string.thing_base_ui_timer_pm)};
        mStartHourNP.setThingThemeID(thingThemeID);
        mStartHourNP.setSelectLine(false);
        mStartMinuteNP.setThingThemeID(thingThemeID);
        mStartMinuteNP.setSelectLine(false);
        mStartTimeMode.setThingThemeID(thingThemeID);
        mStartTimeMode.setSelectLine(false);
        mEndHourNP.setThingThemeID(thingThemeID);
        mEndHourNP.setSelectLine(false);
        mEndMinuteNP.setThingThemeID(thingThemeID);
        mEndMinuteNP.setSelectLine(false);
        mEndTimeMode.setThingThemeID(thingThemeID);
        mEndTimeMode.setSelectLine(false);
        String [] mStart = null;
        String [] mEnd = null;
        // 12-hour mode fills the labels from converted strings and shows the AM/PM wheels; hours
        // run 1 to 12 instead of 0 to 23.
        if(isTimeMode12Hour){
            mStart = TimeTransferUtils.twentyfourTo12OnlyTime(startTime).split(":");
            mEnd = TimeTransferUtils.twentyfourTo12OnlyTime(endTime).split(":");
            mStartHour.setText(mStart[0]);
            mStartMiniute.setText(mStart[1]);
            startTimeing = TimeTransferUtils.twentyfourTo12OnlyTime(startTime);
            mEndHour.setText(mEnd[0]);
            mEndMinute.setText(mEnd[1]);
            endTimeing = TimeTransferUtils.twentyfourTo12OnlyTime(endTime);
            mStartTimeMode.setVisibility(View.VISIBLE);
            mStartTimeMode.setMaxValue(1);
            mStartTimeMode.setMinValue(0);
            // String comparison works as a clock comparison only for zero-padded "HH:mm": "09:30"
            // gives 0 (AM), "13:05" gives 1 (PM).
            int startTimeValue = startTime.compareTo("12:00") < 0 ? 0 : 1;
            mStartTimeMode.setValue(startTimeValue);
            mStartTimeMode.setDisplayedValues(timeMode);
            mTvStartDayMode.setText(startTime.compareTo("12:00") < 0 ?
                    R.string.thing_base_ui_timer_am :R.string.thing_base_ui_timer_pm);
            // Read back from the label so mStartMode holds the same localized text as timeMode,
            // which the listeners compare against.
            mStartMode = mTvStartDayMode.getText().toString();
            mEndTimeMode.setVisibility(View.VISIBLE);
            mEndTimeMode.setMaxValue(1);
            mEndTimeMode.setMinValue(0);
            mEndTimeMode.setDisplayedValues(timeMode);
            mTvEndDayMode.setVisibility(View.VISIBLE);
            int endTimeMode = endTime.compareTo("12:00") < 0 ? 0 : 1;
            mEndTimeMode.setValue(endTimeMode);
            mTvEndDayMode.setText(endTime.compareTo("12:00") < 0 ?
                    R.string.thing_base_ui_timer_am : R.string.thing_base_ui_timer_pm);
            mEndMode = mTvEndDayMode.getText().toString();
            // In 12-hour mode the end hour loses its left margin and the end minute gets a 25 dp
            // right margin, converted to pixels with dp2px.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mEndHourNP.getLayoutParams();
            params.leftMargin=0;
            mEndHourNP.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)mEndMinuteNP.getLayoutParams();
            params2.rightMargin = ThingThemeUtil.dp2px(getContext(), 25);
            mEndMinuteNP.setLayoutParams(params2);
            // Switching AM/PM keeps the wheel time and only changes the flag, so twelevTo24 maps
            // the same startTimeing to the morning or afternoon hour; the listener is told before
            // the day label is refreshed.
            mStartTimeMode.setOnValueChangedListener(new ThingPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(ThingPicker picker, int oldVal, int newVal) {
                    // Guards the array index in case the wheel reports a value past the two
                    // entries.
                    if (newVal < timeMode.length) {
                        mTvStartDayMode.setText(timeMode[newVal]);
                        mStartMode = timeMode[newVal];
                    }
                    if (isTimeMode12Hour) {
                        sStartTime = TimeTransferUtils.twelevTo24(TextUtils.equals(mStartMode, timeMode[0]) ? 0 : 1, startTimeing);
                    }
                    if (listener != null) listener.onChange(sStartTime,sEndTime);
                    mDay.setText(TimeTransferUtils.judgeDay(getContext(),isTimeMode12Hour,mStartTimeMode.getValue()
                            ,mEndTimeMode.getValue(),startTimeing,endTimeing));
                }
            });
            mEndTimeMode.setOnValueChangedListener(new ThingPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(ThingPicker picker, int oldVal, int newVal) {
                    if (newVal < timeMode.length) {
                        mTvEndDayMode.setText(timeMode[newVal]);
                        mEndMode = timeMode[newVal];
                    }
                    if (isTimeMode12Hour){
                        // The condition is negated against the start listener but yields the same
                        // mapping: AM gives 0, anything else 1.
                        sEndTime = TimeTransferUtils.twelevTo24(!TextUtils.equals(mEndMode,timeMode[0]) ? 1 : 0,endTimeing);
                    }
                    if (listener != null) listener.onChange(sStartTime,sEndTime);
                    mDay.setText(TimeTransferUtils.judgeDay(getContext(),isTimeMode12Hour,mStartTimeMode.getValue()
                            ,mEndTimeMode.getValue(),startTimeing,endTimeing));
                }
            });
            mStartHourNP.setMaxValue(12);
            mStartHourNP.setMinValue(1);
            mEndHourNP.setMaxValue(12);
            mEndHourNP.setMinValue(1);
        }else{
            // 24-hour mode uses the raw strings as they are; minute labels are set only when a
            // colon split gives a second part.
            mStart = startTime.split(":");
            mEnd = endTime.split(":");
            mStartHourNP.setMaxValue(23);
            mStartHourNP.setMinValue(0);
            mEndHourNP.setMaxValue(23);
            mEndHourNP.setMinValue(0);
            startTimeing = startTime;
            endTimeing = endTime;
            mStartHour.setText(mStart[0]);
            if (mStart.length >= 2){
                mStartMiniute.setText(mStart[1]);
            }
            mEndHour.setText(mEnd[0]);
            if (mEnd.length >= 2){
                mEndMinute.setText(mEnd[1]);
            }
        }
        // The initial day label uses the raw startTime and endTime, while later updates pass the
        // wheel-form startTimeing and endTimeing.
        mDay.setText(TimeTransferUtils.judgeDay(getContext(),isTimeMode12Hour
                ,mStartTimeMode.getValue(),mEndTimeMode.getValue(),startTime,endTime));

        // Hours come from the split made in the chosen branch; a non-numeric part throws
        // NumberFormatException from Integer.parseInt.
        mStartHourNP.setValue(Integer.parseInt(mStart[0]));
        mEndHourNP.setValue(Integer.parseInt(mEnd[0]));
        // 12-hour mode shows hours unpadded (9) and 24-hour mode padded ("09"); minute wheels are
        // always padded.
        mStartHourNP.setFormatter(new ThingPicker.Formatter() {
            @Override
            public String format(int value) {
                String time;
                if (isTimeMode12Hour) {
                    time = String.valueOf(value);
                } else {
                    time = String.format(Locale.US, "%02d", value);
                }
                return time;
            }
        });
        mStartHourNP.setOnValueChangedListener(new ThingPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(ThingPicker picker, int oldVal, int newVal) {
                // Pads both parts to two digits: hour 7 with minute 5 gives "07:05", so
                // startTimeing always has the "HH:mm" shape.
                String time = (newVal<10?"0"+newVal:newVal)+":"+
                        (mStartMinuteNP.getValue()<10?"0"+mStartMinuteNP.getValue():mStartMinuteNP.getValue());
                startTimeing = time;
                if (isTimeMode12Hour){
                    mStartHour.setText(""+newVal);
                }else{
                    mStartHour.setText(""+(newVal<10?"0"+newVal:newVal+""));
                }
                mStartMiniute.setText((mStartMinuteNP.getValue())<10?"0"+mStartMinuteNP.getValue():""+mStartMinuteNP.getValue());
                if (isTimeMode12Hour){
                    // PM, or any text other than the AM string, passes 1 to twelevTo24, AM passes
                    // 0; in 24-hour mode the padded string is reported unchanged.
                    sStartTime = TimeTransferUtils.twelevTo24(!TextUtils.equals(mStartMode,timeMode[0]) ? 1 : 0,startTimeing);
                }else{
                    sStartTime = time;
                }
                // The new time is paired with the current endTimeing, so the day label reflects
                // both sides after each edit.
                mDay.setText(TimeTransferUtils.judgeDay(getContext(),isTimeMode12Hour
                        ,mStartTimeMode.getValue(),mEndTimeMode.getValue(),time,endTimeing));
                // sEndTime is unchanged here, so the listener sees the new start with the last
                // known end.
                if (listener != null) listener.onChange(sStartTime,sEndTime);
            }
        });

        mStartMinuteNP.setMaxValue(59);
        mStartMinuteNP.setMinValue(0);
        // Unlike the 24-hour labels above, this parse needs a minute part in the start string.
        mStartMinuteNP.setValue(Integer.parseInt(mStart[1]));
        mStartMinuteNP.setFormatter(new ThingPicker.Formatter() {
            @Override
            public String format(int value) {
                String time = String.format(Locale.US, "%02d", value);
                return time;
            }
        });
        mStartMinuteNP.setOnValueChangedListener(new ThingPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(ThingPicker picker, int oldVal, int newVal) {
                // Same padding as the hour listener, taking the hour from the hour wheel and the
                // minute from the new value.
                String time = (mStartHourNP.getValue()<10?"0"+mStartHourNP.getValue():mStartHourNP.getValue())+":"+
                        (newVal<10?"0"+newVal:newVal);
                startTimeing = time;
                if (isTimeMode12Hour){
                    mStartHour.setText(""+mStartHourNP.getValue());
                }else{
                    mStartHour.setText(""+(mStartHourNP.getValue()<10?"0"+mStartHourNP.getValue():mStartHourNP.getValue()+""));
                }
                mStartMiniute.setText(newVal<10?"0"+newVal:""+newVal);
                if (isTimeMode12Hour){
                    sStartTime = TimeTransferUtils.twelevTo24(!TextUtils.equals(mStartMode,timeMode[0]) ? 1 : 0,startTimeing);
                }else{
                    sStartTime = time;
                }
                mDay.setText(TimeTransferUtils.judgeDay(getContext(),isTimeMode12Hour,mStartTimeMode.getValue()
                        ,mEndTimeMode.getValue(),time,endTimeing));
                if (listener != null) listener.onChange(sStartTime,sEndTime);
            }
        });

        mEndHourNP.setFormatter(new ThingPicker.Formatter() {
            @Override
            public String format(int value) {
                String time;
                if (isTimeMode12Hour) {
                    time = String.valueOf(value);
                } else {
                    time = String.format(Locale.US, "%02d", value);
                }
                return time;
            }
        });
        mEndHourNP.setOnValueChangedListener(new ThingPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(ThingPicker picker, int oldVal, int newVal) {
                // Mirrors the start hour listener for the end side, writing endTimeing and
                // sEndTime and pairing with startTimeing.
                String time = (newVal<10?"0"+newVal:newVal)+":"+
                        (mEndMinuteNP.getValue()<10?"0"+mEndMinuteNP.getValue():mEndMinuteNP.getValue());
                endTimeing = time;
                if (isTimeMode12Hour){
                    mEndHour.setText(""+newVal);
                }else{
                    mEndHour.setText(""+(newVal<10?"0"+newVal:newVal+""));
                }
                mEndMinute.setText((mEndMinuteNP.getValue())<10?"0"+mEndMinuteNP.getValue():""+mEndMinuteNP.getValue());
                if (isTimeMode12Hour){
                    sEndTime = TimeTransferUtils.twelevTo24(!TextUtils.equals(mEndMode,timeMode[0]) ? 1 : 0,endTimeing);
                }else {
                    sEndTime = time;
                }
                mDay.setText(TimeTransferUtils.judgeDay(getContext(),isTimeMode12Hour
                        ,mStartTimeMode.getValue(),mEndTimeMode.getValue(),startTimeing,time));
                if (listener != null) listener.onChange(sStartTime,sEndTime);
            }
        });

        mEndMinuteNP.setMaxValue(59);
        mEndMinuteNP.setMinValue(0);
        // The end string must also contain a minute part for this parse.
        mEndMinuteNP.setValue(Integer.parseInt(mEnd[1]));
        mEndMinuteNP.setFormatter(new ThingPicker.Formatter() {
            @Override
            public String format(int value) {
                String time = String.format(Locale.US, "%02d", value);
                return time;
            }
        });
        mEndMinuteNP.setOnValueChangedListener(new ThingPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(ThingPicker picker, int oldVal, int newVal) {
                // Mirrors the start minute listener: "HH:mm" from the end hour wheel and the new
                // minute.
                String time = (mEndHourNP.getValue()<10?"0"+mEndHourNP.getValue():mEndHourNP.getValue())+":"+
                        (newVal<10?"0"+newVal:newVal);
                endTimeing = time;
                if (isTimeMode12Hour){
                    mEndHour.setText(""+mEndHourNP.getValue());
                }else{
                    mEndHour.setText(""+(mEndHourNP.getValue()<10?"0"+mEndHourNP.getValue():mEndHourNP.getValue()+""));
                }
                mEndMinute.setText(newVal<10?"0"+newVal:""+newVal);
                if (isTimeMode12Hour) {
                    sEndTime = TimeTransferUtils.twelevTo24(!TextUtils.equals(mEndMode,timeMode[0]) ? 1 : 0,endTimeing);
                }else {
                    sEndTime = time;
                }
                mDay.setText(TimeTransferUtils.judgeDay(getContext(),isTimeMode12Hour,mStartTimeMode.getValue()
                        ,mEndTimeMode.getValue(),startTimeing,time));
                if (listener != null) listener.onChange(sStartTime,sEndTime);
            }
        });
    }

    public String getThingThemeID() {
        return thingThemeID;
    }

    /**
     * Stored only; it is called from wheel changes, not while initView sets up the initial values.
     */
    public void setOnTimePickerChangeListener(OnTimePickerChangeListener listener){
        this.listener = listener;
    }

    /**
     * Uses 24-hour mode, so both strings are split directly and hours range 0 to 23.
     */
    public void setStartEndTime(String startTime,String endTime){
        setStartEndTime(false,startTime,endTime);
    }

    /**
     * Takes effect on the wheels only at the next initView, which setStartEndTime triggers.
     */
    public void setThingThemeID(String themeID) {
        this.thingThemeID = themeID;
    }

    /**
     * Resets the reported pair to the inputs before building, so a listener call after one edit
     * still carries the other side's initial time.
     */
    public void setStartEndTime(boolean isTimeMode12Hour,String startTime,String endTime){
        this.startTime = startTime;
        this.endTime = endTime;
        this.isTimeMode12Hour = isTimeMode12Hour;
        this.sStartTime = startTime;
        this.sEndTime = endTime;
        initView();
    }


}
