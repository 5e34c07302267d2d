// Stands in for the not-served Android-PickerView library (com.bigkoo.pickerview).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the time that the picker returns. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
