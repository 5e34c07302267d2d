/*
 * Screen where the user types a feedback message and an optional contact and sends it. onCreate
 * builds the toolbar and views, then creates the presenter. The presenter is given this activity
 * as its view, so it can read the input through getFeedbackMessage and getFeedbackContact when the
 * send button calls sendFeedbackMessage. A text watcher keeps a "typed/limit" counter under the
 * message box, and the counter turns red past the presenter's limit. Tapping the content area
 * hides the keyboard.
 */
package com.calverex.smart.feedback.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.feedback.R;
import com.calverex.smart.feedback.base.model.IAddFeedbackView;
import com.calverex.smart.feedback.base.presenter.AddFeedbackPresenter;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.utils.ActivityUtils;

public class AddFeedbackActivity extends BaseActivity implements IAddFeedbackView, View.OnClickListener {
    private final static String TAG = "FeedbackActivity";

    private TextView mTvInputTip;

    public EditText mMessageET;
    public EditText mPhoneNumEt;

    private LinearLayout mLinearLayout;

    private AddFeedbackPresenter mAddFeedbackPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_help_and_feedback);
        initToolbar();
        initMenu();
        initView();
        // This must run before any text change reaches the watcher, because afterTextChanged asks
        // the presenter for the limit.
        initPresenter();
    }

    private void initMenu() {
        setTitle(getString(R.string.feedback_edit_title));
        setDisplayHomeAsUpEnabled();
        getToolBar().setNavigationContentDescription(R.string.auto_test_enterfeedback_back);
    }

    private void initPresenter() {
        mAddFeedbackPresenter = new AddFeedbackPresenter(this, this);
    }

    private void initView() {
        mTvInputTip = (TextView) findViewById(R.id.tv_input_tip);

        mMessageET = (EditText) findViewById(R.id.message);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_content);
        mMessageET.clearFocus();
        mPhoneNumEt = (EditText) findViewById(R.id.et_phone);

        findViewById(R.id.tv_send).setOnClickListener(this);

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int limit = mAddFeedbackPresenter.getInputLimit();
                // For a non-null Editable the result is just its length; null and empty both give
                // 0.
                int textSize = (null == s || s.length() == 0) ? 0 : s.length();
                // For example, with a limit of 200, 205 characters show "205/200" in red and 150
                // characters show "150/200" in plain text.
                if (textSize > limit) {
                    String desc = String.format("%s/%s", String.valueOf(textSize), String.valueOf(limit));

                    // Show the counter in red once the limit is exceeded
                    String colorDesc = "<font color=\"#ff0000\">" + desc + "</font>";
                    mTvInputTip.setText(Html.fromHtml(colorDesc));
                } else {
                    String desc = String.format("%s/%s", String.valueOf(textSize), String.valueOf(limit));
                    mTvInputTip.setText(desc);
                }
            }
        };
        mMessageET.addTextChangedListener(textWatcher);

        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container's window token identifies the window whose keyboard is dismissed.
                // It is null while the view is not attached, and hideSoftInput then does nothing.
                IBinder binder = mLinearLayout.getWindowToken();
                hideSoftInput(binder);
            }
        });

    }

    private void hideSoftInput(IBinder b) {
        if (b != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(b, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public String getFeedbackMessage() {
        // The whole message box text is returned without trimming or length checks. Any limit
        // check happens elsewhere.
        return mMessageET.getEditableText().toString();
    }

    @Override
    public String getFeedbackContact() {
        return mPhoneNumEt.getEditableText().toString();
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.back(this, 4);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            L.d(TAG, "sendFeedback");
            // The presenter pulls the current message and contact through this activity's view
            // methods.
            mAddFeedbackPresenter.sendFeedbackMessage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initPresenter has assigned the
        // presenter.
        if (mAddFeedbackPresenter != null) {
            mAddFeedbackPresenter.onDestroy();
        }
    }
}
