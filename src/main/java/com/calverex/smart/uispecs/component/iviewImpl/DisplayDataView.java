/*
 * Shows one line of text in a custom bold font, with left and right tap areas whose taps go to a
 * single registered listener. setCurrentValue passes the raw string through the optional formatter
 * before showing it. getFormatString reads back whatever the text view holds, so the formatter in
 * force at the last setCurrentValue decides what is returned.
 */
package com.calverex.smart.uispecs.component.iviewImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.iview.IDisplayView;
import com.calverex.smart.uispecs.component.iview.UIFormatter;

public class DisplayDataView extends LinearLayout implements IDisplayView{

    private Context mContext;
    private TextView mTv_display;
    private UIFormatter mFormatter;
    private OnLRClickListener mListener;

    public DisplayDataView(Context context) {
        super(context);
        initView(context, null);
    }

    public DisplayDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uispecs_layout_display_data, this);

        mTv_display = findViewById(R.id.tv_display);
        View rl_left = findViewById(R.id.rl_left);
        View rl_right = findViewById(R.id.rl_right);
        // Taps that arrive before setOnLRClickListener, or after it is given null, are ignored
        // instead of failing.
        rl_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftClick();
                }
            }
        });
        rl_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick();
                }
            }
        });

        // createFromAsset throws if the font asset is not found, so the view cannot be built
        // without that file in assets.
        Typeface mTypeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/UispecsSansCondensed-Bold.ttf");
        mTv_display.setTypeface(mTypeface);
    }

    @Override
    public String getFormatString() {
        return mTv_display.getText().toString();
    }

    @Override
    public void setCurrentValue(String current) {
        String currentText = current;
        // A formatter set later does not rewrite text already shown, so call setFormatter before
        // the first value.
        if (mFormatter != null) {
            currentText = mFormatter.format(current);
        }
        mTv_display.setText(currentText);
    }

    @Override
    public void setFormatter(UIFormatter formatter) {
        this.mFormatter = formatter;
    }

    @Override
    public void setOnLRClickListener(OnLRClickListener mListener) {
        this.mListener = mListener;
    }
}
