/*
 * A builder that fills a ThingPickerDataBean through chained setters and hands it to a ThingPicker
 * with build or buildView. The bean is a static field, so all controllers share one bean. Each
 * getInstance call creates a new controller and replaces that bean, and the setters then write to
 * it. build and buildView pass the bean to setData as it is at that moment, so the setters go
 * first.
 */
package com.calverex.smart.widget;

import android.content.Context;

import androidx.annotation.Nullable;

import com.calverex.smart.widget.bean.ThingPickerDataBean;
import com.calverex.smart.widget.picker.api.IThingPickerController;

public class ThingPickerController implements IThingPickerController {
    private static ThingPickerDataBean bean;

    private ThingPickerController() {
        // Replaced straight away by the bean that getInstance passes to init.
        bean = new ThingPickerDataBean();
    }

    public static ThingPickerController getInstance() {
        ThingPickerController psd = new ThingPickerController();
        ThingPickerDataBean pdb = new ThingPickerDataBean();
        psd.init(pdb);
        return psd;
    }

    private void init(ThingPickerDataBean pdb) {
        bean = pdb;
    }

    @Override
    public void build(ThingPicker picker) {
        // A null picker is ignored.
        if (picker != null) {
            picker.setData(bean);
        }
    }

    @Override
    public ThingPicker buildView(Context context) {
        ThingPicker picker = new ThingPicker(context);
        picker.setData(bean);
        return picker;
    }

    @Override
    public IThingPickerController setDisplayedData(String[] data) {
        bean.displayedValues = data;
        return this;
    }

    @Override
    public IThingPickerController setFormatter(ThingPicker.Formatter formatter) {
        bean.formatter = formatter;
        return this;
    }

    @Override
    public IThingPickerController setListener(ThingPicker.OnValueChangeListener listener) {
        bean.onValueChangedListener = listener;
        return this;
    }

    @Override
    public IThingPickerController setSelectLine(boolean show) {
        bean.isShowLine = show;
        return this;
    }

    @Override
    public IThingPickerController setShowItemCount(int showItemCount) {
        bean.itemCount = showItemCount;
        return this;
    }

    @Override
    public IThingPickerController setThemeId(String themeId) {
        bean.thingThemeId = themeId;
        return this;
    }

    @Override
    public IThingPickerController setValue(int min, int max, int now) {
        // Stored as given, with no check that min <= now <= max.
        bean.minValue = min;
        bean.maxValue = max;
        bean.value = now;
        return this;
    }

    @Override
    public IThingPickerController setWrapSelectorWheel(boolean wrap) {
        bean.wrapSelectorWheel = wrap;
        return this;
    }

    @Override
    public IThingPickerController setDisplayedData(String[] data, @Nullable String[] iconUrls) {
        // The icon overloads set only their own extra array, leaving the other one as it was.
        bean.displayedValues = data;
        bean.displayedIcons = iconUrls;
        return this;
    }

    @Override
    public IThingPickerController setDisplayedData(String[] data,  @Nullable int[] imageResIds) {
        bean.displayedValues = data;
        bean.displayedResIds = imageResIds;
        return this;
    }
}
