// Stands in for the not-served Android-PickerView library (com.bigkoo.pickerview).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Sets up the page's own picker layout. */
public interface CustomListener {
    void customLayout(View v);
}
