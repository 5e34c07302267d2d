package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView (not served): sets up the page's own picker layout. */
public interface CustomListener {
    void customLayout(View v);
}
