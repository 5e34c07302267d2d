/*
 * Builds a year, month and day picker from three ThingPicker wheels, filled from the date tree
 * that DateUtils builds in setData. Each wheel shows names. The parallel arrays selectYearList,
 * selectMothList and selectDayList hold the matching value strings, which are parsed into ints.
 * Scrolling a wheel calls onValueChange, which rebuilds the wheels below it (year rebuilds month
 * and day, month rebuilds day), reads all three values, zeroes the units below the chosen fields
 * and reports to the callback. setData must run before any scroll, because onValueChange indexes
 * the key arrays it fills.
 */
package com.calverex.smart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.bean.ThingPickerDateBean;
import com.calverex.smart.widget.bean.ThingPickerDateDaysBean;
import com.calverex.smart.widget.bean.ThingPickerDateListBean;
import com.calverex.smart.widget.bean.ThingPickerDateMonthBean;
import com.calverex.smart.widget.bean.ThingPickerDateYearBean;
import com.calverex.smart.widget.type.ThingPickerDateFields;
import com.calverex.smart.widget.utils.DateUtils;

import java.util.List;

/**
 * 功能：滚轮的日期选择
 */
public class ThingPickerDate extends LinearLayout implements ThingPicker.OnValueChangeListener {
    private static final String TAG = "ThingPickerTime";

    /**
     * Default of three visible rows; the XML constructors replace it with the showItemCount
     * attribute before init applies it.
     */
    private int showItemCount = 3;
    private ThingPicker viewYear, viewMonth, viewDay;
    private CallBack callBack;

    /**
     * The selected date as ints, parsed from the value strings, not wheel indexes; showNumData
     * sets month and day to 0 when fields stops above them.
     */
    private int selectYear, selectMonth, selectDay;                     //专用变量存储
    /**
     * Each array holds one value string per wheel index, in the same order as the displayed names,
     * so a wheel's index picks out its value.
     */
    private String[] selectYearList, selectMothList, selectDayList;     //对应的数据key存储

    private ThingPickerDateFields fields;
    /**
     * Year, month and day tree from DateUtils.getData; the show methods index yearList by the year
     * wheel's current value.
     */
    private ThingPickerDateListBean mData;
    private String thingThemeID;

    /**
     * This constructor inflates the pickers without a theme id; setThingThemeID can apply one later.
     */
    public ThingPickerDate(Context context) {
        super(context);
        init();
    }

    /**
     * The pickers are inflated and themed through setThingThemeID, which calls init.
     */
    public ThingPickerDate(Context context, String themeId) {
        super(context);
        setThingThemeID(themeId);
    }

    public ThingPickerDate(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Read before setThingThemeID, so init applies the attribute's row count rather than the
        // default.
        setAttributeSet(context, attrs, 0);
        setThingThemeID(ThingThemeUtil.getThingThemeID(context, attrs));
    }

    public ThingPickerDate(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttributeSet(context, attrs, defStyleAttr);
        setThingThemeID(ThingThemeUtil.getThingThemeID(context, attrs));
    }

    /**
     * Runs on every setThingThemeID call; the layout is inflated into this view only the first
     * time, and later calls reapply the settings to the existing pickers.
     */
    private void init() {
        if (viewYear == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.widget_thing_picker_date, this);
        }

        viewYear = findViewById(R.id.picker_year);
        viewYear.setShowItemCount(showItemCount);
        viewYear.setThingThemeID(thingThemeID);
        viewYear.setOnValueChangedListener(this);

        viewMonth = findViewById(R.id.picker_month);
        viewMonth.setShowItemCount(showItemCount);
        viewMonth.setThingThemeID(thingThemeID);
        viewMonth.setOnValueChangedListener(this);

        viewDay = findViewById(R.id.picker_day);
        viewDay.setShowItemCount(showItemCount);
        viewDay.setThingThemeID(thingThemeID);
        viewDay.setOnValueChangedListener(this);

        setShowItemCount(showItemCount);
    }

    private void setAttributeSet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray arrayChart
                = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyleAttr, 0);
        // Falls back to 3 rows when the attribute is absent.
        showItemCount = arrayChart.getInteger(R.styleable.NumberPicker_showItemCount, 3);
    }

    /**
     * 功能:功能区域设置
     */
    private void setFields(ThingPickerDateFields fields) {
        // YEAR shows only the year wheel, MONTH shows year and month, and DAY shows all three; any
        // other value, null included, leaves visibility unchanged.
        if (fields == ThingPickerDateFields.YEAR) {
            viewYear.setVisibility(VISIBLE);
            viewMonth.setVisibility(GONE);
            viewDay.setVisibility(GONE);
        } else if (fields == ThingPickerDateFields.MONTH) {
            viewYear.setVisibility(VISIBLE);
            viewMonth.setVisibility(VISIBLE);
            viewDay.setVisibility(GONE);
        } else if (fields == ThingPickerDateFields.DAY) {
            viewYear.setVisibility(VISIBLE);
            viewMonth.setVisibility(VISIBLE);
            viewDay.setVisibility(VISIBLE);
        }
    }

    /**
     * 展示天单位
     *
     * @param rest 是否是单独初始化，触发滚动后不需要。
     */
    @SuppressLint("all")
    private void showDaysList(boolean rest) {
        // Returns, keeping the day wheel as it was, when there is no year list or the year wheel
        // index lies past its end.
        if (mData.yearList == null || mData.yearList.size() <= viewYear.getValue()) {
            return;
        }

        ThingPickerDateYearBean yearBean = mData.yearList.get(viewYear.getValue());
        int currentMonth = 0;
        ThingPickerDateMonthBean monthBean = null;

        if (yearBean.monthList != null && yearBean.monthList.size() > 0) {
            for (int j = 0; j < yearBean.monthList.size(); j++) {
                ThingPickerDateMonthBean bean = yearBean.monthList.get(j);
                // On the first load this matches months by text, so a selectMonth of 3 matches the
                // monthValue "3"; the last match wins, and with no match index 0 is used.
                if (rest && TextUtils.equals(bean.monthValue, String.valueOf(selectMonth))) {
                    currentMonth = j;
                }
            }
            L.d(TAG, "currentMonth: " + currentMonth);
            // On the first load the matched month is used; after a scroll the month wheel's index
            // is used, clamped to the last month, so index 11 with six months reads index 5.
            if (rest) {
                monthBean = yearBean.monthList.get(currentMonth);
            } else {
                //非第一次加载，只处理滚动到了当前位置上
                if (yearBean.monthList.size() > viewMonth.getValue()) {
                    monthBean = yearBean.monthList.get(viewMonth.getValue());
                } else {
                    monthBean = yearBean.monthList.get(yearBean.monthList.size() - 1);
                }
            }
        }
        // If the year has no months, or the month has no day list, monthBean stays null or empty
        // and the day wheel keeps its previous contents.
        if (monthBean == null || monthBean.daysList == null || monthBean.daysList.size() < 0) {
            return;
        }
        List<ThingPickerDateDaysBean> dayList = monthBean.daysList;

        viewDay.setMinValue(0);
        // The maximum changes only for a non-empty list.
        if (dayList.size() > 0) {
            viewDay.setMaxValue(dayList.size() - 1);
        }
        String[] showData = new String[dayList.size()];
        selectDayList = new String[dayList.size()];
        int currentDay = 0;
        for (int i = 0; i < dayList.size(); i++) {
            if (dayList.get(i) != null) {
                showData[i] = dayList.get(i).dayName;
                selectDayList[i] = dayList.get(i).dayValue;
                // dayValue must parse as an int; the last entry equal to selectDay gives
                // currentDay, which stays 0 when none match.
                int theDay = Integer.parseInt(dayList.get(i).dayValue);
                if (theDay == selectDay) {
                    currentDay = i;
                }
            }
        }
        // Only the first load moves the wheel to the selected day; after a scroll the day wheel
        // keeps its current index.
        if (rest) {
            viewDay.setValue(currentDay);
        }

        viewDay.setDisplayedValues(showData);
    }

    /**
     * 展示月单位
     *
     * @param rest 是否是单独初始化，触发滚动后不需要。
     */
    private void showMonthList(boolean rest) {
        if (mData.yearList == null || mData.yearList.size() <= viewYear.getValue()) {
            return;
        }

        // Months come from the year under the year wheel, so the year wheel must be filled first.
        ThingPickerDateYearBean yearBean = mData.yearList.get(viewYear.getValue());
        List<ThingPickerDateMonthBean> monthList;
        if (yearBean == null || yearBean.monthList == null || yearBean.monthList.size() < 0) {
            return;
        } else {
            monthList = yearBean.monthList;
        }

        viewMonth.setMinValue(0);
        if (monthList.size() > 0) {
            viewMonth.setMaxValue(monthList.size() - 1);
        }
        String[] showData = new String[monthList.size()];
        selectMothList = new String[monthList.size()];
        int currentMonth = 0;
        for (int i = 0; i < monthList.size(); i++) {
            if (monthList.get(i) != null) {
                showData[i] = monthList.get(i).monthName;
                selectMothList[i] = monthList.get(i).monthValue;
                // Same matching as for days: the months are compared as ints, and index 0 is used
                // when no month matches.
                int theMonth = Integer.parseInt(monthList.get(i).monthValue);
                if (theMonth == selectMonth) {
                    currentMonth = i;
                }
            }
        }
        if (rest) {
            viewMonth.setValue(currentMonth);
        }

        viewMonth.setDisplayedValues(showData);
    }

    /**
     * 功能区域更新后，对应的值要对应置空
     * 例如已经选到了天，在设置为年时，要把不用的字段置空
     */
    private void showNumData() {
        // For example, with MONTH fields and a selected day of 15, the callback gets 0 for the
        // day.
        if (fields == ThingPickerDateFields.YEAR) {
            selectMonth = 0;
            selectDay = 0;
        } else if (fields == ThingPickerDateFields.MONTH) {
            selectDay = 0;
        }
    }

    /**
     * 展示年的列表
     */
    private void showYearList(ThingPickerDateListBean thingPickerDateListBean, int currentYear) {
        if (thingPickerDateListBean == null) {
            return;
        }
        List<ThingPickerDateYearBean> listBeanList = thingPickerDateListBean.yearList;
        if (listBeanList == null || listBeanList.size() < 0) {
            return;
        }

        viewYear.setMinValue(0);
        if (listBeanList.size() > 0) {
            viewYear.setMaxValue(listBeanList.size() - 1);
        }
        String[] showData = new String[listBeanList.size()];
        selectYearList = new String[listBeanList.size()];
        int current = 0;
        for (int i = 0; i < listBeanList.size(); i++) {
            if (listBeanList.get(i) != null) {
                showData[i] = listBeanList.get(i).yearName;
                selectYearList[i] = listBeanList.get(i).yearValue;
                // Years are compared as ints; when none matches currentYear, the wheel starts at
                // the first year.
                if (Integer.parseInt(listBeanList.get(i).yearValue) == currentYear) {
                    current = i;
                }
            }
        }
        // Unlike the month and day wheels, the year wheel is always positioned, since it is
        // rebuilt only here.
        viewYear.setValue(current);

        viewYear.setDisplayedValues(showData);
    }

    public String getThingThemeID() {
        return thingThemeID;
    }

    @Override
    public void onValueChange(ThingPicker picker, int oldVal, int newVal) {
        // The rebuilds pass false, so the month wheel keeps its index, and the day wheel follows
        // the month wheel rather than the stored selection.
        if (picker.getId() == R.id.picker_year) {
            showMonthList(false);
            showDaysList(false);
        } else if (picker.getId() == R.id.picker_month) {
            showDaysList(false);
        }

        //更新选择的数据
        selectYear = Integer.parseInt(selectYearList[viewYear.getValue()]);
        selectMonth = Integer.parseInt(selectMothList[viewMonth.getValue()]);
        selectDay = Integer.parseInt(selectDayList[viewDay.getValue()]);
        // showNumData runs only with a callback, so without one the fields keep the unzeroed month
        // and day.
        if (callBack != null) {
            showNumData();
            callBack.run(selectYear, selectMonth, selectDay);
        }
    }

    /**
     * 初始化数据
     */
    public void setData(ThingPickerDateBean thingPickerDateBean, CallBack callBack) {
        this.callBack = callBack;
        fields = thingPickerDateBean.fields;

        //获取当前日期
        String[] selectData = DateUtils.getSelectDate(thingPickerDateBean.currentDate, thingPickerDateBean.startDate);
        selectYear = Integer.parseInt(selectData[0]);
        selectMonth = Integer.parseInt(selectData[1]);
        selectDay = Integer.parseInt(selectData[2]);

        mData = DateUtils.getData(thingPickerDateBean);
        setFields(thingPickerDateBean.fields);
        // The year wheel is positioned first, because the month and day lists read yearList at the
        // year wheel's value.
        showYearList(mData, selectYear);
        showMonthList(true);
        showDaysList(true);
        if (callBack != null) {
            showNumData();
            callBack.run(selectYear, selectMonth, selectDay);
        }
    }

    public void setSelectLine(boolean selectLine) {
        viewYear.setSelectLine(selectLine);
        viewMonth.setSelectLine(selectLine);
        viewDay.setSelectLine(selectLine);
    }

    /**
     * Applies the count to the existing pickers but does not store it, so a later setThingThemeID
     * brings back the field's value through init.
     */
    public void setShowItemCount(int showItemCount) {
        viewYear.setShowItemCount(showItemCount);
        viewMonth.setShowItemCount(showItemCount);
        viewDay.setShowItemCount(showItemCount);
    }

    public void setThingThemeID(String thingThemeID) {
        this.thingThemeID = thingThemeID;
        // Applies the theme to the pickers; the layout is inflated only once, so data already set
        // on the pickers is kept.
        init();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        viewYear.setWrapSelectorWheel(wrapSelectorWheel);
        viewMonth.setWrapSelectorWheel(wrapSelectorWheel);
        viewDay.setWrapSelectorWheel(wrapSelectorWheel);
    }

    public interface CallBack {
        /**
         * 返回选择的值，如果选择的到月，天的值为0。如果选择到天，数据返回正常。
         */
        void run(int selectYear, int selectMonth, int selectDay);
    }
}
