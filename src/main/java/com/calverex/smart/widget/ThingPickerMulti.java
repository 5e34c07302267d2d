/*
 * Lets the user pick from a list of up to three levels on linked wheels. The first wheel lists the
 * entries of ThingPickerMultiBean.array, the second the chosen entry's multiArray, and the third
 * that sub-entry's string array. setData shows one to three columns according to getLevelCount,
 * positions each wheel at the selectIndex given in the data and reports the names. onValueChange
 * rebuilds the wheels below the one that scrolled. It reads the names from the same arrays the
 * wheels display, clears the names below the level count and calls the callback. selectOneValue
 * carries the first wheel's index over to second-wheel scrolls.
 */
package com.calverex.smart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.bean.ThingPickerMultiBean;
import com.calverex.smart.widget.bean.ThingPickerMultiListBean;
import com.calverex.smart.widget.bean.ThingPickerMultiListSubBean;

import java.util.List;

/**
 * 功能：滚轮的三级联动
 */
public class ThingPickerMulti extends LinearLayout implements ThingPicker.OnValueChangeListener {
    /**
     * Default of three visible rows, replaced by the showItemCount attribute when the view is
     * built from XML.
     */
    private int showItemCount = 3;
    private ThingPicker picker_one, picker_two, picker_three;
    private CallBack callBack;

    /**
     * The names last reported; showNumData sets the lower ones to null when the data has fewer
     * levels.
     */
    private String selectOneName, selectTwoName, selectThreeName;       //专用变量存储
    /**
     * Serve both as the wheels' displayed values and as the source of the names, read by wheel
     * index; selectThreeList is assigned the bean's own array.
     */
    private String[] selectOneList, selectTwoList, selectThreeList;     //对应的数据key存储
    private String thingThemeID;

    /**
     * Null until setData is first given a non-null bean.
     */
    private ThingPickerMultiBean dateBean;
    /**
     * Index of the first wheel, as setData shows it and then as onValueChange sees it; the second
     * wheel reads its child list from this entry.
     */
    private int selectOneValue;                 //存储一列的值，标记二级联动的数据

    public ThingPickerMulti(Context context) {
        super(context);
        init();
    }

    public ThingPickerMulti(Context context, String themeId) {
        super(context);
        setThingThemeID(themeId);
    }

    public ThingPickerMulti(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAttributeSet(context, attrs, 0);
        setThingThemeID(ThingThemeUtil.getThingThemeID(context, attrs));
    }

    public ThingPickerMulti(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttributeSet(context, attrs, defStyleAttr);
        setThingThemeID(ThingThemeUtil.getThingThemeID(context, attrs));
    }

    /**
     * All pickers start hidden; setData shows one to three of them, depending on the number of
     * levels that the data holds.
     */
    private void init() {
        // Each call also hides all three pickers again, so a setThingThemeID after setData leaves
        // no column visible until setData runs again.
        if (picker_one == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.widget_thing_picker_multi, this);
        }

        picker_one = findViewById(R.id.picker_one);
        picker_one.setThingThemeID(thingThemeID);
        picker_one.setOnValueChangedListener(this);
        picker_one.setVisibility(GONE);

        picker_two = findViewById(R.id.picker_two);
        picker_two.setThingThemeID(thingThemeID);
        picker_two.setOnValueChangedListener(this);
        picker_two.setVisibility(GONE);

        picker_three = findViewById(R.id.picker_three);
        picker_three.setThingThemeID(thingThemeID);
        picker_three.setOnValueChangedListener(this);
        picker_three.setVisibility(GONE);

        setShowItemCount(showItemCount);
    }

    private void setAttributeSet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray arrayChart
                = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyleAttr, 0);
        // Falls back to 3 rows when the attribute is absent.
        showItemCount = arrayChart.getInteger(R.styleable.NumberPicker_showItemCount, 3);
    }

    /**
     * 展示第一个数据
     */
    private void setPickerOneShowData() {
        picker_one.setMinValue(0);
        // setData calls this only when array is non-empty; dateBean.selectIndex must fall within 0
        // and size - 1.
        picker_one.setMaxValue(dateBean.array.size() - 1);
        selectOneList = new String[dateBean.array.size()];
        for (int j = 0; j < dateBean.array.size(); j++) {
            if (dateBean.array.get(j) != null) {
                // A null entry leaves a null name at its index.
                selectOneList[j] = dateBean.array.get(j).name;
            }
        }
        picker_one.setValue(dateBean.selectIndex);
        picker_one.setDisplayedValues(selectOneList);
    }

    /**
     * 展示二级联动数据
     */
    private void setPickerTwoShowData(ThingPickerMultiListBean one) {
        List<ThingPickerMultiListSubBean> childBean;
        // A null entry or null child list returns, leaving the second wheel and selectTwoList as
        // they were.
        if (one == null || one.multiArray == null || one.multiArray.size() < 0) {
            return;
        } else {
            childBean = one.multiArray;
        }
        selectTwoList = new String[childBean.size()];
        for (int i = 0; i < childBean.size(); i++) {
            selectTwoList[i] = childBean.get(i).name;
        }

        picker_two.setMinValue(0);
        picker_two.setMaxValue(childBean.size() - 1);
        // The entry's own selectIndex is used on each rebuild, so scrolling to another first-level
        // entry moves the second wheel to that entry's stored index.
        picker_two.setValue(one.selectIndex);
        picker_two.setDisplayedValues(selectTwoList);
    }

    /**
     * 展示三级联动数据
     */
    private void setPickerThreeShowData(ThingPickerMultiListSubBean two) {
        if (two == null) {
            // A null sub-entry is replaced by a fresh bean, so the third wheel gets an empty list
            // and that bean's selectIndex.
            two = new ThingPickerMultiListSubBean();
        }

        picker_three.setMinValue(0);
        // A null entry or a null or empty array empties the wheel, selectThreeList and the name.
        picker_three.setMaxValue(two.array != null && two.array.length > 0 ? two.array.length - 1 : 0);
        picker_three.setValue(two.selectIndex);
        selectThreeList = two.array != null ? two.array : new String[0];
        // The name is cleared here; onValueChange sets it again only when the new list has an
        // entry at the wheel's index.
        selectThreeName = null;
        picker_three.setDisplayedValues(selectThreeList);
    }

    /**
     * 功能区域更新后，对应的值要对应置空
     * 例如第一列只存在两列，第二列滚动，第三列置空
     */
    private void showNumData() {
        // For example, with two levels, the third name is reported as null even if an earlier pass
        // stored one.
        if (dateBean.array != null && getLevelCount() == 1) {
            selectTwoName = null;
            selectThreeName = null;
        } else if (dateBean.array != null && getLevelCount() == 2) {
            selectThreeName = null;
        }
    }

    /**
     * Number of levels that the data holds: 1 with top-level entries, 2 when an entry has a
     * second-level list with entries, 3 when such an entry has a third-level array.
     */
    private int getLevelCount() {
        // With an empty top-level array this returns 0 and setData shows no column. An entry with
        // a null sub-entry, or a sub-entry without an array, counts as 2. A sub-entry with any
        // array, even an empty one, counts as 3.
        int count = 0;
        for (ThingPickerMultiListBean one : dateBean.array) {
            count = Math.max(count, 1);
            if (one != null && one.multiArray != null) {
                for (ThingPickerMultiListSubBean two : one.multiArray) {
                    count = Math.max(count, two != null && two.array != null ? 3 : 2);
                }
            }
        }
        return count;
    }

    public String getThingThemeID() {
        return thingThemeID;
    }

    @Override
    public void onValueChange(ThingPicker picker, int oldVal, int newVal) {
        if (picker.getId() == R.id.picker_one) {
            // Stored so that a later second-wheel scroll reads child lists from this entry; newVal
            // must be a valid index into array.
            selectOneValue = newVal;
            if (dateBean != null
                    && dateBean.array != null && dateBean.array.get(newVal) != null) {
                setPickerTwoShowData(dateBean.array.get(newVal));
                List<ThingPickerMultiListSubBean> twoList = dateBean.array.get(newVal).multiArray;
                // Reads the second wheel after setPickerTwoShowData has repositioned it, so the
                // third wheel follows the new second-level selection.
                setPickerThreeShowData(twoList != null && twoList.size() > picker_two.getValue()
                        ? twoList.get(picker_two.getValue()) : null);
            }
        } else if (picker.getId() == R.id.picker_two) {
            // When the first-level entry or its child list is null, returns without updating names
            // or calling back.
            if (dateBean.array == null || dateBean.array.size() < selectOneValue ||
                    dateBean.array.get(selectOneValue) == null
                    || dateBean.array.get(selectOneValue).multiArray == null) {
                return;
            }
            if (dateBean.array.get(selectOneValue).multiArray.size() > newVal) {
                setPickerThreeShowData(dateBean.array.get(selectOneValue).multiArray.get(newVal));
            } else {
                // A null argument empties the third column.
                setPickerThreeShowData(null);
            }
        }

        //更新选择的数据
        if (selectOneList != null && selectOneList.length > picker_one.getValue()) {
            // Each name is updated only when its list has an entry at the wheel's index; otherwise
            // the previous name is kept.
            selectOneName = selectOneList[picker_one.getValue()];
        }
        if (selectTwoList != null && selectTwoList.length > picker_two.getValue()) {
            selectTwoName = selectTwoList[picker_two.getValue()];
        }
        if (selectThreeList != null && selectThreeList.length > picker_three.getValue()) {
            selectThreeName = selectThreeList[picker_three.getValue()];
        }

        // Without a callback the names are still stored, but showNumData does not clear them.
        if (callBack != null) {
            showNumData();
            callBack.run(selectOneName, selectTwoName, selectThreeName);
        }
    }

    /**
     * 功能:设置最外层的数据
     */
    public void setData(ThingPickerMultiBean thingPickerMultiBean, CallBack callBack) {
        // A null bean is ignored, and the previous data and callback stay in place.
        if (thingPickerMultiBean == null) {
            return;
        }
        this.callBack = callBack;
        dateBean = thingPickerMultiBean;

        if (thingPickerMultiBean.array != null) {
            // Column count follows the number of levels that the data holds: 1, 2 or 3.
            if (getLevelCount() == 1) {
                picker_one.setVisibility(VISIBLE);
            } else if (getLevelCount() == 2) {
                picker_one.setVisibility(VISIBLE);
                picker_two.setVisibility(VISIBLE);
            } else if (getLevelCount() >= 3) {
                picker_one.setVisibility(VISIBLE);
                picker_two.setVisibility(VISIBLE);
                picker_three.setVisibility(VISIBLE);
            }
        }

        if (thingPickerMultiBean.array != null && thingPickerMultiBean.array.size() > 0) {
            // Any exception while filling the wheels, for example from get with an out-of-range
            // selectIndex, is printed, and the names are then read from whatever the wheels hold.
            try {
                setPickerOneShowData();
                // Matches what onValueChange would store, so a second-wheel scroll before any
                // first-wheel scroll reads the right entry.
                selectOneValue = picker_one.getValue();

                ThingPickerMultiListBean one = thingPickerMultiBean.array.get(thingPickerMultiBean.selectIndex);
                if (one != null) {
                    setPickerTwoShowData(one);
                }

                // The third wheel is filled only when the entry's selectIndex points at a non-null
                // sub-entry; otherwise it keeps its previous contents.
                if (one != null && one.multiArray != null
                        && one.multiArray.size() > one.selectIndex && one.multiArray.get(one.selectIndex) != null) {
                    ThingPickerMultiListSubBean two = one.multiArray.get(one.selectIndex);
                    if (two != null) {
                        setPickerThreeShowData(two);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The names are those that the wheels show, as onValueChange fills them.
            if (selectOneList != null && selectOneList.length > picker_one.getValue()) {
                selectOneName = selectOneList[picker_one.getValue()];
            }
            if (selectTwoList != null && selectTwoList.length > picker_two.getValue()) {
                selectTwoName = selectTwoList[picker_two.getValue()];
            }
            if (selectThreeList != null && selectThreeList.length > picker_three.getValue()) {
                selectThreeName = selectThreeList[picker_three.getValue()];
            }
            if (callBack != null) {
                showNumData();
                callBack.run(selectOneName, selectTwoName, selectThreeName);
            }
        }
    }

    public void setSelectLine(boolean selectLine) {
        picker_one.setSelectLine(selectLine);
        picker_two.setSelectLine(selectLine);
        picker_three.setSelectLine(selectLine);
    }

    /**
     * Sets the count on the three pickers without storing it, so a later init brings back the
     * field's value.
     */
    public void setShowItemCount(int showItemCount) {
        picker_one.setShowItemCount(showItemCount);
        picker_two.setShowItemCount(showItemCount);
        picker_three.setShowItemCount(showItemCount);
    }

    public void setThingThemeID(String thingThemeID) {
        this.thingThemeID = thingThemeID;
        // init hides all three pickers, so setData must run again to show the columns.
        init();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        picker_one.setWrapSelectorWheel(wrapSelectorWheel);
        picker_two.setWrapSelectorWheel(wrapSelectorWheel);
        picker_three.setWrapSelectorWheel(wrapSelectorWheel);
    }

    public interface CallBack {
        /**
         * 返回选择的值
         */
        void run(String selectOneName, @Nullable String selectTwoName, @Nullable String selectThreeName);
    }
}
