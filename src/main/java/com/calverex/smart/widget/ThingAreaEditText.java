/*
 * Text input with an optional typed-of-maximum counter, built by inflating a layout into this
 * FrameLayout. Construction reads the XML attributes into fields, inflates the child views,
 * applies those values, then adds a text watcher that keeps the typed count current. A theme
 * delegate holds the theme id and, on the first pre-draw, applies theme config over the XML values
 * before the listener removes itself. The counter row is shown only for a positive maximum.
 */
package com.calverex.smart.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.Group;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.baseuicomponents.R;

@Keep
public class ThingAreaEditText extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Group over the counter views; setMaxInputCount shows it for a positive maximum and hides it
     * otherwise.
     */
    Group mNumberGroup;
    TextView mTvInputNum;
    TextView mTvMaxNum;
    TextView mTvDivider;
    ThingEditText mEdtInput;
    /**
     * Theme id read from the attribute set; when it is empty, the delegate skips theming.
     */
    String mThingThemeId;
    ThingAreaEditDeletegate mDelegate;
    /**
     * Colors from XML stay null when their attribute is absent, and applyAppearance then leaves
     * the child views' own colors.
     */
    ColorStateList mTextColor;
    ColorStateList mNumberTextColor;
    ColorStateList mTextColorHint;

    /**
     * 行距
     */
    int mLineSpace;

    /**
     * 输入框文字大小
     */
    int mTextSize;

    /**
     * 数量文字大小
     */
    int mNumTextSize;

    CharSequence mHint;

    /**
     * 最大输入字符长度
     */
    int mMaxInputCount = -1;

    public ThingAreaEditText(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ThingAreaEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ThingAreaEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ThingAreaEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Order matters: attributes are read into fields first, the layout is inflated to create the
     * child views, and only then can applyAppearance and the text watcher reach those views. The
     * pre-draw listener is added first but fires only before the first draw, after construction
     * ends.
     */
    private void init(Context context, AttributeSet attrs) {
        registerViewTreeObserver();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThingAreaEditText);
        mThingThemeId = ThingThemeUtil.getThingThemeID(context, attrs);
        readAppearance(context, typedArray);
        typedArray.recycle();
        inflateContentView(context);
        applyAppearance();
        setInputNumberListener();
    }

    /**
     * Fires once, just before the first draw, so the theme config overrides XML values and any
     * earlier setter call wherever the config holds a nonzero value. The listener then removes
     * itself, and returning true lets the draw go ahead.
     */
    @Override
    public boolean onPreDraw() {
        if (mDelegate != null) {
            mDelegate.loadConfig();
        }
        unregisterForPreDraw();
        return true;
    }

    /**
     * getIndexCount covers only attributes set in XML, so fields for absent attributes keep their
     * initial values (null, 0 or -1).
     */
    private void readAppearance(Context context, TypedArray attributes) {
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = attributes.getIndex(i);
            if (attr == R.styleable.ThingAreaEditText_hint) {
                mHint = attributes.getText(attr);
            } else if (attr == R.styleable.ThingAreaEditText_textColor) {
                mTextColor = attributes.getColorStateList(attr);
            } else if (attr == R.styleable.ThingAreaEditText_textColorHint) {
                mTextColorHint = attributes.getColorStateList(attr);
            } else if (attr == R.styleable.ThingAreaEditText_thingTextSize) {
                mTextSize = attributes.getDimensionPixelSize(attr, ThingThemeUtil.dp2px(context, 24F));
            } else if (attr == R.styleable.ThingAreaEditText_maxInputCount) {
                mMaxInputCount = attributes.getInt(attr, -1);
            } else if (attr == R.styleable.ThingAreaEditText_numberTextColor) {
                mNumberTextColor = attributes.getColorStateList(attr);
            } else if (attr == R.styleable.ThingAreaEditText_lineSpacingExtra) {
                mLineSpace = attributes.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.ThingAreaEditText_numberTextSize) {
                mNumTextSize = attributes.getDimensionPixelSize(attr, ThingThemeUtil.dp2px(context, 24F));
            }
        }
    }

    private void inflateContentView(Context context) {
        // With this view as root, inflate attaches the layout's children here and returns this
        // view, so the lookups search the new children.
        final View view = LayoutInflater.from(context).inflate(R.layout.thing_base_ui_widget_area_edit_text, this);
        if (view != null) {
            mEdtInput = view.findViewById(R.id.area_edt_input);
            mTvInputNum = view.findViewById(R.id.area_tv_input_number);
            mTvMaxNum = view.findViewById(R.id.area_tv_max_number);
            mTvDivider = view.findViewById(R.id.area_tv_divider);
            mNumberGroup = view.findViewById(R.id.area_number_group);
        }
    }

    private void applyAppearance() {
        // The delegate gets the theme id now but loads config only in onPreDraw.
        mDelegate = new ThingAreaEditDeletegate(this);
        mDelegate.setThemeId(mThingThemeId);
        if (null != mTextColor) {
            setTextColor(mTextColor);
        }
        if (null != mTextColorHint) {
            setHintTextColor(mTextColorHint);
        }
        if (null != mNumberTextColor) {
            setNumberAreaColor(mNumberTextColor);
        }
        if (null != mEdtInput) {
            // Sizes are already pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX avoids a
            // second scaling; zero means the attribute was absent.
            if (mTextSize > 0) {
                mEdtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            if (mLineSpace > 0) {
                mEdtInput.setLineSpacing(mLineSpace, 1.0F);
            }
            mEdtInput.setHint(mHint);
        }
        if (mNumTextSize > 0) {
            setNumberTextSize(mNumTextSize);
        }
        // Called even for -1, so an unset maximum still hides the counter row and fills its texts.
        setMaxInputCount(mMaxInputCount);
    }

    private void registerViewTreeObserver() {
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    private void unregisterForPreDraw() {
        getViewTreeObserver().removeOnPreDrawListener(this);
    }

    /**
     * A positive value is stored and passed to the input's limit; zero or below keeps the previous
     * limit but hides the counter row. Either way the max text shows the argument and the typed
     * count shows 0 until the next edit. For example, 200 shows the row as 0 and 200.
     */
    public void setMaxInputCount(int maxInputCount) {
        if (maxInputCount > 0) {
            mMaxInputCount = maxInputCount;
            if (mEdtInput != null) {
                mEdtInput.setMaxInputCount(mMaxInputCount);
            }
        }
        if (mNumberGroup != null) {
            mNumberGroup.setVisibility(maxInputCount > 0 ? View.VISIBLE : View.GONE);
        }
        if (mTvMaxNum != null) {
            mTvMaxNum.setText(String.valueOf(maxInputCount));
        }
        if (mTvInputNum != null) {
            mTvInputNum.setText(String.valueOf(0));
        }
    }

    /**
     * The int overloads wrap one color in a ColorStateList, so the state-list setters below do the
     * work.
     */
    public void setHintTextColor(int color) {
        setHintTextColor(ColorStateList.valueOf(color));
    }

    public void setNumberAreaColor(int color) {
        setNumberAreaColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    /**
     * Size is in pixels and is applied only when all three counter views exist, so they stay the
     * same size. The delegate converts config dp to pixels before calling.
     */
    public void setNumberTextSize(float size) {
        if (mTvMaxNum != null && mTvInputNum != null && mTvDivider != null) {
            mTvInputNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            mTvMaxNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            mTvDivider.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Takes pixels, unlike TextView.setTextSize(float), which takes sp.
     */
    public void setTextSize(float size) {
        if (mEdtInput != null) {
            mEdtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setNumberTypeface(Typeface typeface) {
        if (mTvMaxNum != null && mTvInputNum != null && mTvDivider != null) {
            mTvInputNum.setTypeface(typeface);
            mTvMaxNum.setTypeface(typeface);
            mTvDivider.setTypeface(typeface);
        }
    }

    public void setTypeface(Typeface typeface) {
        if (mEdtInput != null) {
            mEdtInput.setTypeface(typeface);
        }
    }

    /**
     * The hint colors also paint the max number and the divider, while setNumberAreaColor colors
     * only the typed count. The counter therefore shows typed digits in one color and the rest in
     * the hint color.
     */
    public void setHintTextColor(ColorStateList colors) {
        if (mEdtInput != null) {
            mEdtInput.setHintTextColor(colors);
        }
        if (mTvMaxNum != null && mTvDivider != null) {
            mTvMaxNum.setTextColor(colors);
            mTvDivider.setTextColor(colors);
        }
    }

    public void setNumberAreaColor(ColorStateList colors) {
        if (mTvInputNum != null) {
            mTvInputNum.setTextColor(colors);
        }
    }

    public void setTextColor(ColorStateList colors) {
        if (mEdtInput != null) {
            mEdtInput.setTextColor(colors);
        }
    }


    private void setInputNumberListener() {
        if (mEdtInput != null) {
            mEdtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Updates only while the typed-count view is visible. The count is the
                    // Editable's length in UTF-16 units, so typing abc gives 3.
                    if (mTvInputNum != null && mTvInputNum.getVisibility() == VISIBLE) {
                        if (s == null) {
                            mTvInputNum.setText("0");
                        } else {
                            mTvInputNum.setText(String.valueOf(s.length()));
                        }
                    }
                }
            });
        }
    }
}
