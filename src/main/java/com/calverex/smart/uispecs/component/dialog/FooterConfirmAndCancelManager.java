/*
 * Footer with cancel and confirm buttons that pass the content manager's data to the listener and
 * dismiss the dialog when it returns true. Each button's label is set and the button is made
 * visible only when the label is non-empty. With isNotEmpty set, FamilyDialog.show calls
 * handleData after the content is attached. handleData dims and disables confirm while a
 * ContentInputManager holds empty text, and it follows later edits through a text change listener.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.ViewUtil;

public class FooterConfirmAndCancelManager extends IFooterManager{
    private TextView mTvCancle;
    private TextView mTvConfirm;
    private String cancle;
    private String confirm;
    private boolean isNotEmpty = false;


    /**
     * isNotEmpty is assigned after the delegated constructor has already built the views; it is
     * read only later, in handleData.
     */
    public FooterConfirmAndCancelManager(Context context, String cancle, String confirm, boolean isNotEmpty,BooleanConfirmAndCancelListener mListener) {
        this(context, cancle, confirm, mListener);
        this.isNotEmpty = isNotEmpty;
    }

    public FooterConfirmAndCancelManager(Context context, String cancle, String confirm, BooleanConfirmAndCancelListener mListener) {
        super(context, R.layout.uipsecs_layout_family_dialog_footer_confirm_and_cancel, mListener);
        this.cancle = cancle;
        this.confirm = confirm;
        initView();
    }

    private void initView() {
        mTvCancle = (TextView) mContentView.findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) mContentView.findViewById(R.id.tv_confirm);

        // An empty or null label leaves the button at the visibility the layout gives it.
        if (!TextUtils.isEmpty(cancle)) {
            mTvCancle.setVisibility(View.VISIBLE);
            mTvCancle.setText(cancle);
        }
        if (!TextUtils.isEmpty(confirm)) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setText(confirm);
        }

        ViewUtil.preventRepeatedClick(mTvCancle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Without a content manager, the listener gets an empty string.
                    if (mListener.onCancel(mContentManager == null ? "" : mContentManager.getData())) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    }
                }
            }
        });
        ViewUtil.preventRepeatedClick(mTvConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (mListener.onConfirm(mContentManager == null ? "" : mContentManager.getData())) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void handleData(IContentManager contentManager) {
        super.handleData(contentManager);
        if (isNotEmpty) {
            if (mContentManager instanceof ContentInputManager) {
                // String.valueOf turns null data into "null", which is not empty, so in that case
                // confirm stays enabled.
                if (TextUtils.isEmpty(String.valueOf(((ContentInputManager) mContentManager).getData()))) {
                    // Alpha 0.2 with setClickable(false) marks confirm as unavailable; alpha 1
                    // with clickable restores it.
                    mTvConfirm.setAlpha(0.2f);
                    mTvConfirm.setClickable(false);
                } else {
                    mTvConfirm.setAlpha(1f);
                    mTvConfirm.setClickable(true);
                }
                ((ContentInputManager) mContentManager).setListener(new ContentInputManager.TextChangeListener() {
                    @Override
                    public void onTextChange(String text) {
                        if (TextUtils.isEmpty(text)) {
                            mTvConfirm.setAlpha(0.2f);
                            mTvConfirm.setClickable(false);
                        } else {
                            mTvConfirm.setAlpha(1f);
                            mTvConfirm.setClickable(true);
                        }

                    }
                });
            }
        }
    }

    public void setCancelBold(boolean isBold) {
        if (isBold) {
            mTvCancle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvCancle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * The confirm colour comes first and the cancel colour second.
     */
    public void setConfirmAndCancelColor(int confirmColor, int cancelColor) {
        mTvCancle.setTextColor(cancelColor);
        mTvConfirm.setTextColor(confirmColor);
    }

    public void setConfirmBold(boolean isBold) {
        if (isBold) {
            mTvConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
