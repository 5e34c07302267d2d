/*
 * A BaseActivity subclass that adds only a page name, with getPageName returning its TAG constant.
 */
package com.calverex.smart.feedback.base.activity;

import com.calverex.stencil.base.activity.BaseActivity;

public class PersonHelperHyActivity extends BaseActivity {

    private static final String TAG = "PersonHelperHyActivity";

    @Override
    public String getPageName() {
        return TAG;
    }
}
