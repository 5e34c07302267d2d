/*
 * Holds one list of day strings, null until set; the getter returns the very list the setter
 * stored.
 */
package com.calverex.smart.camera.ipccamerasdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MonthDays {

    private List<String> DataDays;

    public List<String> getDataDays() {
        return DataDays;
    }

    public void setDataDays(List<String> DataDays) {
        this.DataDays = DataDays;
    }
}
