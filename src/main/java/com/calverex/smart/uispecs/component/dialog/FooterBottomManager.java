/*
 * Footer with a single text button: a tap asks the listener to confirm, and the dialog is
 * dismissed when the listener returns true. The two short constructors both use size 16. One uses
 * the title colour in bold, and the other uses a theme colour with the caller's choice of
 * boldness. Both pass into the full constructor, which lets the base class inflate the layout
 * before styling the text.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.ViewUtil;

public class FooterBottomManager extends IFooterManager{
    private String confirm;
    private boolean isBold;
    private int txtColor;
    private float txtSize;

    public FooterBottomManager(Context context, String confirm, BooleanConfirmAndCancelListener mListener) {
        this(context, confirm, true, context.getResources().getColor(R.color.uispecs_text_color_title),
                16f,
                mListener);
    }

    /**
     * Runs from the constructor after the fields are assigned, because it reads them.
     */
    private void initView(){
        TextView textView = (TextView) mContentView.findViewById(R.id.tv);
        textView.setTextColor(txtColor);
        // TextView.setTextSize(float) takes scaled pixels, so 16f means 16sp.
        textView.setTextSize(txtSize);
        Paint paint = textView.getPaint();
        if (isBold) {
            paint.setFakeBoldText(true);
        }

        textView.setText(confirm);

        ViewUtil.preventRepeatedClick(textView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener always receives an empty string here, not the content data. A
                    // true result dismisses the dialog and clears the reference, so a later tap
                    // cannot dismiss it again.
                    if (mListener.onConfirm("")) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    }
                }
            }
        });
    }

    public FooterBottomManager(Context context, String confirm, boolean isBold, BooleanConfirmAndCancelListener mListener) {
        this(context, confirm, isBold, context.getResources().getColor(R.color.thing_theme_color_b4_n2),
                16f,
                mListener);
    }

    public FooterBottomManager(
            Context context,
            String confirm,
            boolean isBold,
            int color,
            float size,
            BooleanConfirmAndCancelListener mListener) {
        super(context, R.layout.uipsecs_layout_family_dialog_footer_bottom, mListener);
        this.confirm = confirm;
        this.isBold = isBold;
        this.txtColor = color;
        this.txtSize = size;
        initView();
    }
}
