/*
 * A rounded bar of up to three text options: tapping one highlights it and tells a listener its
 * index. setOperators fills the labels. Clicks and setCurrentPosition both go through setMode,
 * which records the index and restyles the three labels. The theme background colour drives both
 * the bar's grey tint and the unselected text colour. The selected colour comes from a fixed
 * resource, while the unselected colour is recomputed whenever the background theme colour
 * changes.
 */
package com.calverex.smart.uispecs.component.iviewImpl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.iview.IOperatorView;

import java.util.ArrayList;
import java.util.List;

public class SingleChooseBar extends RelativeLayout implements IOperatorView, View.OnClickListener {
    private Context mContext;
    private View mRootview;
    private TextView tv1, tv2, tv3;
    private List<String> operatos = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    private View rootView;

    /**
     * Stays -1 until a click or setCurrentPosition, so getCurrentPosition reports -1 while nothing
     * is chosen.
     */
    private int currenytPos = -1;

    // 选择文本颜色
    private int selectedTextColor;
    // 未选择文本颜色
    private int unSelectedTextColor;

    public SingleChooseBar(Context context) {
        super(context);
        initView(context, null);
    }

    public SingleChooseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        // With a non-null root, inflate attaches the layout and returns that root. So mRootview is
        // this bar itself, and the background and tint below apply to the whole bar.
        mRootview = LayoutInflater.from(context).inflate(R.layout.uispecs_layout_single_choose_bar, this);
        mRootview.setBackgroundResource(R.drawable.uispecs_bg_operators_radius8);
        // Reads the optional background theme colour from XML and falls back to the b6 theme
        // colour. recycle releases the array once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleChooseBar);
        int backgroundColor = typedArray.getColor(R.styleable.SingleChooseBar_scb_background_theme_color, ContextCompat.getColor(context, R.color.thing_theme_color_b6));
        typedArray.recycle();
        // This runs before the labels are looked up, which is fine because it only touches the
        // root view and the stored unselected colour.
        setBackgroundThemeColor(backgroundColor);
        tv1 = mRootview.findViewById(R.id.tv_1);
        tv2 = mRootview.findViewById(R.id.tv_2);
        tv3 = mRootview.findViewById(R.id.tv_3);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        selectedTextColor = ContextCompat.getColor(context, R.color.thing_theme_color_m1_n1);
        ThingTheme instance = ThingTheme.INSTANCE;
        // This stores the same value that setBackgroundThemeColor just stored for this colour.
        unSelectedTextColor = instance.CustomColor(backgroundColor).getN2();
    }

    private void resetView() {
        // A null or empty list leaves the labels untouched. With more than three entries, only the
        // first three are shown.
        if (operatos != null && !operatos.isEmpty()) {
            // With one option tv1 shows it; only the other two are hidden.
            if (operatos.size() == 1) {
                tv1.setText(operatos.get(0));
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
            } else if (operatos.size() == 2) {
                tv1.setText(operatos.get(0));
                tv2.setText(operatos.get(1));
                tv3.setVisibility(View.GONE);
            } else {
                tv1.setText(operatos.get(0));
                tv2.setText(operatos.get(1));
                tv3.setText(operatos.get(2));
            }
        }
    }

    /**
     * @param pos 选择位置 -1为不选择
     */
    private void setMode(int pos) {
        // The index is stored even when it is outside 0..2. Such a value, like -1, leaves every
        // label's styling as it was.
        currenytPos = pos;
        switch (pos) {
            case 0:
                setSelectMode(tv1);
                setUnSelectMode(tv2);
                setUnSelectMode(tv3);
                break;
            case 1:
                setUnSelectMode(tv1);
                setSelectMode(tv2);
                setUnSelectMode(tv3);
                break;
            case 2:
                setUnSelectMode(tv1);
                setUnSelectMode(tv2);
                setSelectMode(tv3);
                break;
            default:
                break;
        }
    }

    private void setSelectMode(TextView tv) {
        tv.setBackgroundResource(R.drawable.uispecs_single_choose_bar_select_bg);
        tv.setTextColor(selectedTextColor);
    }

    private void setUnSelectMode(TextView tv) {
        tv.setBackground(null);
        tv.setTextColor(unSelectedTextColor);
    }

    @Override
    public int getCurrentPosition() {
        return currenytPos;
    }

    @Override
    public void onClick(View v) {
        // The listener is told before the styling changes, so getCurrentPosition called inside
        // onSelect still returns the previous index.
        if (v.getId() == R.id.tv_1) {
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(0);
            }
            setMode(0);
        } else if (v.getId() == R.id.tv_2) {
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(1);
            }
            setMode(1);
        } else if (v.getId() == R.id.tv_3) {
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(2);
            }
            setMode(2);
        }
    }

    @Override
    public void setBackgroundThemeColor(int themeBackgroundTintColor) {
        ThingTheme instance = ThingTheme.INSTANCE;
        int greyColor = instance.greyColor(themeBackgroundTintColor);
        ViewCompat.setBackgroundTintList(mRootview, ColorStateList.valueOf(greyColor));
        ViewCompat.setBackgroundTintMode(mRootview, PorterDuff.Mode.SRC_IN);
        // This only updates the stored colour. Labels already unselected keep their old text
        // colour until the next setMode restyles them.
        unSelectedTextColor = instance.CustomColor(themeBackgroundTintColor).getN2();
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        setMode(currentPosition);
    }

    @Override
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }


    @Override
    public void setOperators(List<String> operatos) {
        // The caller's list is stored as is, not copied, and the labels are refreshed only here.
        this.operatos = operatos;
        resetView();
    }

}
