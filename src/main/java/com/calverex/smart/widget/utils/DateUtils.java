/*
 * Builds the nested year, month and day lists a date picker shows, from a start date and an end
 * date in year-month-day form split on "-". getData parses the two dates into a PickerDateConfig
 * and lists the years between them. For each year and month it then picks a month or day range:
 * the first year and its first month start at the configured start, the last year and its last
 * month stop at the configured end, and everything between is full. Each entry carries a value
 * plus a display name with an optional unit suffix. The other public helpers read today's date and
 * choose which date a picker preselects.
 */
package com.calverex.smart.widget.utils;

import android.text.TextUtils;

import com.calverex.smart.widget.bean.ThingPickerDateBean;
import com.calverex.smart.widget.bean.ThingPickerDateDaysBean;
import com.calverex.smart.widget.bean.ThingPickerDateListBean;
import com.calverex.smart.widget.bean.ThingPickerDateMonthBean;
import com.calverex.smart.widget.bean.ThingPickerDateYearBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DateUtils {

    private static final String SPLIT = "-";

    /**
     * Parsed bounds; a field left at 0 could not be read.
     */
    public static class PickerDateConfig {
        public int startYear; // 起始年
        public int startMonth; // 起始月
        public int startDay; // 起始日
        public int endYear; // 终止年
        public int endMonth; // 终止月
        public int endDay; // 终止日
    }

    private static PickerDateConfig getConfigData(String configStartDate,
                                                  String configEndDate) {

        PickerDateConfig pickerDateConfig = new PickerDateConfig();

        // Both dates must be present; with only one, the default range is used.
        if (!TextUtils.isEmpty(configStartDate)
                && !TextUtils.isEmpty(configEndDate)) {
            // A parse failure keeps the fields already set and leaves the rest at 0. For example,
            // a start with only two parts sets startYear and startMonth, then the missing third
            // part throws, so startDay and every end field stay 0. The zero endYear then sends
            // getYearList to its 50-year default.
            try {
                String[] startDate = configStartDate.split(SPLIT);
                pickerDateConfig.startYear = Integer.parseInt(startDate[0]);
                pickerDateConfig.startMonth = Integer.parseInt(startDate[1]);
                pickerDateConfig.startDay = Integer.parseInt(startDate[2]);

                String[] endDate = configEndDate.split(SPLIT);
                pickerDateConfig.endYear = Integer.parseInt(endDate[0]);
                pickerDateConfig.endMonth = Integer.parseInt(endDate[1]);
                pickerDateConfig.endDay = Integer.parseInt(endDate[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //默认规则
            //当前前10年和后10年，默认为1月1日到12月31日
            pickerDateConfig.startYear = getYear() + 10;
            pickerDateConfig.startMonth = 1;
            pickerDateConfig.startDay = 1;
            // With current year Y, start is Y+10 and end is Y-10, so getYearList sees start > end
            // and lists 21 years counting down.
            pickerDateConfig.endYear = getYear() - 10;
            pickerDateConfig.endMonth = 12;
            pickerDateConfig.endDay = 31;
        }

        return pickerDateConfig;
    }

    public static ThingPickerDateListBean getData(ThingPickerDateBean bean) {

        // A null bean gives null, not an empty list.
        if (bean == null) {
            return null;
        }

        PickerDateConfig configData = getConfigData(bean.startDate,
                bean.endDate);

        String[] yearList = getYearList(configData.startYear,
                configData.endYear);

        ThingPickerDateListBean yearMonthList = new ThingPickerDateListBean();
        List<ThingPickerDateYearBean> yearData = new ArrayList<>();

        for (int i = 0; i < yearList.length; i++) {

            ThingPickerDateYearBean yearBean = new ThingPickerDateYearBean();
            // The year suffix is added only when dayUnit is non-empty, and the month suffix below
            // follows the same test; yearUnit itself is not checked.
            if (TextUtils.isEmpty(bean.dayUnit)) {
                yearBean.yearName = yearList[i];
            } else {
                yearBean.yearName = yearList[i] + bean.yearUnit;
            }

            yearBean.yearValue = yearList[i];

            List<ThingPickerDateMonthBean> monthData = new ArrayList<>();

            String[] monthList;
            // The first year starts at startMonth and the last ends at endMonth; with a single
            // year both rules apply.
            if (i == 0) {
                monthList = setStartMonthList(configData.startMonth);// 第一年,从起始月开始
                // One year only, so the months are trimmed to endMonth. Example: start 3 and end 7
                // gives 3..12 from setStartMonthList, and copyOf keeps the first 7 - 3 + 1 = 5
                // entries, which are 3..7.
                if (yearList.length == 1) {
                    monthList = Arrays.copyOf(monthList,
                            configData.endMonth - configData.startMonth + 1);
                }
            } else {
                if (i == yearList.length - 1) {
                    // 最后一年,到终止月结束
                    monthList = setEndMonthList(configData.endMonth);
                } else {
                    // Middle years get all twelve months.
                    monthList = getMonthList();
                }
            }

            for (int j = 0; j < monthList.length; j++) {
                ThingPickerDateMonthBean monthBean = new ThingPickerDateMonthBean();
                if (TextUtils.isEmpty(bean.dayUnit)) {
                    monthBean.monthName = monthList[j];
                } else {
                    monthBean.monthName = monthList[j] + bean.monthUnit;
                }

                monthBean.monthValue = monthList[j];

                // day data
                List<ThingPickerDateDaysBean> dayData = new ArrayList<>();
                String[] daysList;


                // Only the very first month of the whole range starts at startDay.
                if (i == 0 && j == 0) {
                    daysList = setStartDayList(configData.startYear,
                            configData.startMonth, configData.startDay);
                    // A single year and a single month keep startDay..endDay; for example, 10 to
                    // 20 gives 20 - 10 + 1 = 11 days.
                    if (yearList.length == 1 && monthList.length == 1) {
                        daysList = Arrays.copyOf(daysList,
                                configData.endDay - configData.startDay + 1);
                    }
                } else {
                    // Only the very last month of the whole range stops at endDay.
                    if (i == yearList.length - 1
                            && j == monthList.length - 1) {
                        daysList = setEndDayList(configData.endYear,
                                configData.endMonth, configData.endDay);
                    } else {
                        // Middle months take their full length from this entry's year and month
                        // values, so February follows the leap-year rule.
                        daysList = getDayList(Integer.parseInt(yearBean.yearValue),
                                Integer.parseInt(monthBean.monthValue));
                    }
                }

                for (int k = 0; k < daysList.length; k++) {
                    ThingPickerDateDaysBean daysBean = new ThingPickerDateDaysBean();

                    if (TextUtils.isEmpty(bean.dayUnit)) {
                        daysBean.dayName = daysList[k];
                    } else {
                        daysBean.dayName = daysList[k] + bean.dayUnit;
                    }

                    daysBean.dayValue = daysList[k];
                    dayData.add(daysBean);
                }
                monthBean.daysList = dayData;
                monthData.add(monthBean);
            }
            yearBean.monthList = monthData;
            yearData.add(yearBean);

        }
        yearMonthList.yearList = yearData;
        return yearMonthList;
    }

    /**
     * Today's day of month, read from the device clock in the default time zone; getMonth and
     * getYear below work the same way.
     */
    public static int getDay() {
        Date date = new Date();
        return Integer.parseInt(new SimpleDateFormat("dd").format(date));
    }

    private static String[] getDayList(int year, int month) {
        String[] days = new String[getDays(year, month)];

        for (int i = 0; i < days.length; i++) {
            days[i] = String.valueOf(i + 1);
        }

        return days;
    }

    /**
     * Months outside 1..12 fall through to 0, which makes every list built from that count empty.
     */
    public static int getDays(int year, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                days = isLeap(year) ? 29 : 28;
                break;
        }
        return days;
    }

    public static int getMonth() {
        Date date = new Date();
        return Integer.parseInt(new SimpleDateFormat("MM").format(date));
    }

    private static String[] getMonthList() {
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = String.valueOf(i + 1);
        }
        return months;
    }

    /**
     * Picks the date to preselect: the start date if set, otherwise the end date, otherwise today.
     * Split parts keep their text as written, leading zeros included, and the array has as many
     * entries as there are parts. Today's parts are unpadded numbers.
     */
    public static String[] getSelectDate(String configStartDate,
                                         String configEndDate) {

        String[] selectDate = new String[3];
        if (!TextUtils.isEmpty(configStartDate)) {
            try {
                selectDate = configStartDate.split(SPLIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(configEndDate)) {
            try {
                selectDate = configEndDate.split(SPLIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            selectDate[0] = String.valueOf(getYear());
            selectDate[1] = String.valueOf(getMonth());
            selectDate[2] = String.valueOf(getDay());
        }

        return selectDate;
    }

    public static int getYear() {
        Date date = new Date();
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
    }

    /**
     * Fallback list: the current year and the 49 before it, newest first.
     */
    private static String[] getYearList() {
        String[] years = new String[50];
        int year = getYear();

        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(year - i);
        }
        return years;
    }

    /**
     * Century years count only when divisible by 400; other years count when divisible by 4.
     */
    private static boolean isLeap(int year) {
        return ((year % 100 == 0) && (year % 400 == 0))
                || ((year % 100 != 0) && (year % 4 == 0));
    }

    private static String[] setEndDayList(int endYear, int endMonth, int endDay) {
        String[] days;
        int monthDay = getDays(endYear, endMonth);
        // Caps the last day at the month length; for example, endDay 31 in a 30-day month lists
        // 1..30.
        if (monthDay < endDay) {
            days = new String[monthDay];
            for (int i = 0; i < days.length; i++) {
                days[i] = String.valueOf(i + 1);
            }
        } else {
            days = new String[endDay];
            for (int i = 0; i < days.length; i++) {
                days[i] = String.valueOf(i + 1);
            }
        }
        return days;
    }

    /**
     * Lists 1..endMonth; an endMonth of 0 gives an empty list.
     */
    private static String[] setEndMonthList(int endMonth) {
        String[] months;
        months = new String[endMonth];
        for (int i = 0; i < months.length; i++) {
            months[i] = String.valueOf(i + 1);
        }
        return months;
    }

    /**
     * Lists startDay up to the month's last day; for example, start 28 in a 31-day month gives 28,
     * 29, 30, 31.
     */
    private static String[] setStartDayList(int start_year, int start_month,
                                            int start_day) {
        int monthDay = getDays(start_year, start_month);
        String[] days = new String[monthDay - start_day + 1];
        for (int i = 0; i < days.length; i++) {
            days[i] = String.valueOf(start_day + i);
        }
        return days;
    }

    /**
     * Lists start_month..12; the size 13 - start_month gives 3 entries for a start of 10.
     */
    private static String[] setStartMonthList(int start_month) {
        String[] months;
        months = new String[13 - start_month];
        for (int i = 0; i < months.length; i++) {
            months[i] = String.valueOf(i + start_month);
        }
        return months;
    }

    private static String[] getYearList(int start_year, int end_year) {
        String[] start_end_year;
        // A year of 0 on either side means the dates were missing or unreadable.
        if (start_year == 0 || end_year == 0) {
            return getYearList();// 默认当前年及之前的共50年
        } else {
            // Inclusive range running from start toward end: start Y+2 with end Y lists Y+2, Y+1,
            // Y, and start Y with end Y+2 counts upward.
            if (start_year > end_year) {
                start_end_year = new String[start_year - end_year + 1];

                for (int i = 0; i < start_end_year.length; i++) {
                    start_end_year[i] = String.valueOf(start_year - i);
                }

            } else {
                start_end_year = new String[end_year - start_year + 1];

                for (int i = 0; i < start_end_year.length; i++) {
                    start_end_year[i] = String.valueOf(start_year + i);
                }
            }
        }
        return start_end_year;
    }
}
