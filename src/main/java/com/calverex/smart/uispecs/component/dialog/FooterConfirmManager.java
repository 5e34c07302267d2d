/*
 * Footer with one confirm button that passes the content manager's data, or an empty string when
 * there is no manager, to the listener, and dismisses the dialog when the result is true. initView
 * sets the label; it runs from the constructor after the base class has inflated the layout.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.ViewUtil;

public class FooterConfirmManager extends IFooterManager{
    private String confirm;

    /**
     * In this constructor the listener comes before the label.
     */
    public FooterConfirmManager(Context context, BooleanConfirmAndCancelListener mListener, String confirm) {
        super(context, R.layout.uipsecs_item_family_dialog_footer_confirm, mListener);
        this.confirm = confirm;
        initView();

    }

    private void initView() {
        TextView textView = (TextView) mContentView.findViewById(R.id.tv);
        textView.setText(confirm);

        ViewUtil.preventRepeatedClick(textView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (mListener.onConfirm(mContentManager == null ? "" : mContentManager.getData())) {
                        // Clearing the reference after dismiss means only the first approved tap
                        // dismisses the dialog.
                        if (mDialog != null) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    }
                }
            }
        });
    }
}
