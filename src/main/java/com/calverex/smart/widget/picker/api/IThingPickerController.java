/*
 * Declares a builder-style configuration surface for a ThingPicker: every setter returns the
 * controller, so calls chain before buildView creates a picker from a Context or build is given an
 * existing ThingPicker.
 */
package com.calverex.smart.widget.picker.api;

import android.content.Context;

import androidx.annotation.Nullable;

import com.calverex.smart.widget.ThingPicker;

public interface IThingPickerController {
    
    IThingPickerController setSelectLine(boolean selectLine);

    IThingPickerController setShowItemCount(int count);

    IThingPickerController setWrapSelectorWheel(boolean wrapSelectorWheel);

    IThingPickerController setThemeId(String themeId);

    IThingPickerController setFormatter(ThingPicker.Formatter formatter);

    IThingPickerController setListener(ThingPicker.OnValueChangeListener listener);


    IThingPickerController setDisplayedData(String[] displayedData);

    /**
     * The label array may be null, either as strings here or as int values in the next overload.
     */
    IThingPickerController setDisplayedData(String[] displayedData, @Nullable String[] showTexts);

    IThingPickerController setDisplayedData(String[] displayedData, @Nullable int[] showTexts);

    IThingPickerController setValue(int itemIndex, int maxValue, int minValue);

    ThingPicker buildView(Context activity);

    void build(ThingPicker thingPicker);
}
