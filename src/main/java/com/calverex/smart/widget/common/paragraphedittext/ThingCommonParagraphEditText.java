/*
 * Draws a fixed row of equal boxes and fills them with the edit text, a set number of characters
 * per box, in place of normal text rendering. configure reads spacing, width, counts, size, color,
 * font and cursor attributes once at construction. initUI then registers the view as its own text
 * watcher, hides the system cursor and caps length at boxes times characters per box. onDraw hands
 * each frame to onDrawParagraph, which paints each box background, that box's slice of text and,
 * while focused, a cursor drawable after the last character. onSelectionChanged keeps the caret at
 * the end, and outside listeners get text and focus events through single forwarded slots.
 */
package com.calverex.smart.widget.common.paragraphedittext;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.FontRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper;
import com.calverex.smart.uicommoncomponents.BitmapUtils;
import com.calverex.smart.uicommoncomponents.R;

public class ThingCommonParagraphEditText extends AppCompatEditText implements TextWatcher {
    private float mTextboxSpacing;
    /**
     * Zero means the width is derived from the view width on the first draw and stored here for
     * later draws.
     */
    private float mTextboxWidth;
    /**
     * Number of boxes drawn; multiplied by mTextboxMaxTextNum it sets the length limit in initUI.
     */
    private int mTextboxMaxNum = 4;
    /**
     * Characters per box; the text is split into consecutive runs of this size.
     */
    private int mTextboxMaxTextNum = 4;
    private float mTextSize;
    private int mTextColor;
    private Typeface mTypeface;
    private Drawable cursorDrawable;

    /**
     * Holds one outside watcher; the view itself is the watcher registered on the EditText and
     * forwards each callback here.
     */
    private TextWatcher mEditTextWatcher;
    private OnFocusChangeListener mEditTextFocusChangeListener;

    /**
     * Mirrors focus and decides whether onDrawParagraph paints the cursor.
     */
    private boolean isFocus = false;

    public ThingCommonParagraphEditText(Context context) {
        super(context);
        configure(null);
    }

    public ThingCommonParagraphEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(attrs);
    }

    public ThingCommonParagraphEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure(attrs);
    }

    /**
     * Unset attributes fall back to theme dimension, color and cursor resources; the typed array
     * is recycled in finally so it is released even if a lookup throws.
     */
    private void configure(AttributeSet attrs) {
        Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(
                attrs, R.styleable.ThingCommonParagraphEditText, 0, 0);
        try {
            mTextboxSpacing = ThingThemeViewHelper.getDimension(typedArray, R.styleable.ThingCommonParagraphEditText_thing_common_pet_textboxSpacing,
                    getResources().getDimension(R.dimen.thing_theme_dimen_p4));
            mTextboxWidth = ThingThemeViewHelper.getDimension(typedArray, R.styleable.ThingCommonParagraphEditText_thing_common_pet_textboxWidth,
                    0);
            mTextboxMaxNum = typedArray.getInt(R.styleable.ThingCommonParagraphEditText_thing_common_pet_textboxMaxNum, 4);
            mTextboxMaxTextNum = typedArray.getInt(R.styleable.ThingCommonParagraphEditText_thing_common_pet_textboxMaxTextNum, 4);
            mTextSize = ThingThemeViewHelper.getDimension(typedArray,R.styleable.ThingCommonParagraphEditText_android_textSize,
                    getResources().getDimension(R.dimen.thing_theme_dimen_t6));
            mTextColor = ThingThemeViewHelper.getColor(typedArray,R.styleable.ThingCommonParagraphEditText_android_textColor,
                    getResources().getColor(R.color.thing_theme_color_b6_n1));
            // -1 marks an absent font attribute, which getFont turns into null so the paint keeps
            // its current typeface.
            mTypeface = getFont(typedArray.getResourceId(R.styleable.ThingCommonParagraphEditText_android_fontFamily, -1));

            cursorDrawable = ThingThemeViewHelper.getDrawable(typedArray,R.styleable.ThingCommonParagraphEditText_android_textCursorDrawable);

        } finally {
            typedArray.recycle();
        }

        if (cursorDrawable == null) {
            cursorDrawable = getResources().getDrawable(R.drawable.thing_common_edittext_curso_style);
        }

        // Runs after all attributes are read because the length filter depends on both box counts.
        initUI();
    }

    /**
     * From Android O the platform Resources.getFont is used, below it the ResourcesCompat
     * equivalent.
     */
    private Typeface getFont(@FontRes int fontRes) {
        if (fontRes == -1) {
            return null;
        }
        Typeface typeface;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = this.getResources().getFont(fontRes);
        } else {
            typeface = ResourcesCompat.getFont(getContext(), fontRes);
        }
        return typeface;
    }

    private void initUI() {
        addTextChangedListener(this);
        // The system cursor is hidden because onDrawParagraph draws its own cursor bitmap.
        setCursorVisible(false);
        setTextIsSelectable(false);
        // With the defaults of 4 boxes and 4 characters per box the limit is 16 characters, so
        // input never runs past the last box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextboxMaxNum * mTextboxMaxTextNum)});
    }

    private void onDrawParagraph(Canvas canvas) {
        int avaiableWidth = getWidth() - getPaddingRight() - getPaddingLeft();

        // The derived width makes the boxes plus the gaps between them fill the padded width: 400
        // px available, 8 px spacing and 4 boxes give (400 - 3 * 8) / 4 = 94 px per box.
        if (mTextboxWidth == 0) {
            mTextboxWidth = (avaiableWidth - mTextboxSpacing * (mTextboxMaxNum - 1))/ mTextboxMaxNum;
        }

        int drawStart = getPaddingLeft();
        CharSequence text = getText();
        float[] widths = new float[text.length()];
        getPaint().getTextWidths(text, 0, text.length(), widths);
        //字符宽度
        float perTextWidth = 0;
        if (text.length() > 0) {
            // Centering below treats every character as having this first-character width.
            perTextWidth = widths[0];
        }
        if(mTypeface != null) {
            getPaint().setTypeface(mTypeface);
        }
        getPaint().setColor(mTextColor);
        int h = getHeight();
        // Each box gets a new bitmap of its background drawable, box width by full view height,
        // drawn at the top padding.
        for (int i = 0; i < mTextboxMaxNum; i++){
            Drawable drawable = getResources().getDrawable(R.drawable.thing_common_shape_paragraph_edit_bg);
            Bitmap bitmap = BitmapUtils.INSTANCE.drawableToBitmap(drawable, (int) mTextboxWidth, h);
            canvas.drawBitmap(bitmap,drawStart,getPaddingTop(),getPaint());

            // Box i shows characters from i * mTextboxMaxTextNum up to the next multiple or the
            // text end; with 4 per box and 6 characters, box 0 shows 0 to 4, box 1 shows 4 to 6,
            // and boxes 2 and 3 stay empty.
            if(text.length() > i * mTextboxMaxTextNum){
                float textCentralX = drawStart + mTextboxWidth / 2F;
                int start = i * mTextboxMaxTextNum;
                int end = getText().length() > (i + 1) * mTextboxMaxTextNum ? (i + 1) * mTextboxMaxTextNum : getText().length();

                Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
                getPaint().setTextSize(mTextSize);
                float textH = fontMetrics.bottom - fontMetrics.top;
                // The run is centered on the box middle using perTextWidth per character, and the
                // baseline is set so the span from the top to the bottom font metric is centered
                // in the view height.
                float x = textCentralX + -0.5F * (end - start) * perTextWidth;
                float y = h / 2 + textH / 2 - fontMetrics.bottom;
                canvas.drawText(text, start, end, x, y, getPaint());
            }
            drawStart += mTextboxWidth + mTextboxSpacing;
        }

        // The cursor goes in the box the next character would fill, index length /
        // mTextboxMaxTextNum, just right of that box's centered run; with 6 characters and 4 per
        // box, remainMount is 2 and the cursor follows the two-character run in box 1, while with
        // 8 characters remainMount is 0 and it lands at the middle of empty box 2.
        if (isFocus) {
            int remainMount = text.length() % mTextboxMaxTextNum;
            float[] rest = new float[remainMount];
            getPaint().getTextWidths(text.toString().substring(text.length() - remainMount), 0, remainMount, rest);

            float restWidth = 0;
            for (int i = 0; i < remainMount; i++) {
                restWidth += rest[i];
            }

            float x = getPaddingLeft() + (text.length()/ mTextboxMaxTextNum) * (mTextboxWidth + mTextboxSpacing) + (mTextboxWidth / 2F + -0.5F * remainMount * perTextWidth + restWidth);

            Bitmap cursorBitmap = BitmapUtils.INSTANCE.drawableToBitmap(cursorDrawable, cursorDrawable.getIntrinsicWidth(), cursorDrawable.getIntrinsicHeight());
            // Centered vertically using the drawable's intrinsic height.
            canvas.drawBitmap(cursorBitmap, x, (h - cursorDrawable.getIntrinsicHeight()) / 2, getPaint());
        }
    }

    /**
     * Only a collapsed caret at the end reaches super; any other selection is reset to the end, so
     * edits always happen at the end and the drawn cursor matches the caret.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(),text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public void onDraw(Canvas canvas) {
        onDrawParagraph(canvas);
    }


    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The flag is set before the outside listener runs, and the next draw shows or hides the
        // cursor from it.
        isFocus = focused;
        if (mEditTextFocusChangeListener != null) {
            mEditTextFocusChangeListener.onFocusChange(this, focused);
        }
    }


    /**
     * Replaces rather than adds: a second call drops the earlier watcher.
     */
    public void addEditTextChangedListener(TextWatcher watcher) {
        mEditTextWatcher = watcher;
    }

    public void setEditTextFocusChangeListener(OnFocusChangeListener listener) {
        mEditTextFocusChangeListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mEditTextWatcher != null) {
            mEditTextWatcher.afterTextChanged(s);
        }

        int len = getText() != null ? getText().length() : 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mEditTextWatcher != null) {
            mEditTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEditTextWatcher != null) {
            mEditTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    /**
     * These setters only store the value; they do not rebuild the length filter from initUI or
     * request a redraw.
     */
    public void setPetTextboxSpacing(float mTextboxSpacing) {
        this.mTextboxSpacing = mTextboxSpacing;
    }

    public void setPetTextboxWidth(float mTextboxWidth) {
        // A nonzero value here stops onDrawParagraph from deriving the width.
        this.mTextboxWidth = mTextboxWidth;
    }

    public void setPetTextboxMaxNum(int mTextboxMaxNum) {
        this.mTextboxMaxNum = mTextboxMaxNum;
    }

    public void setPetTextboxMaxTextNum(int mTextboxMaxTextNum) {
        this.mTextboxMaxTextNum = mTextboxMaxTextNum;
    }

    public void setPetTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setPetTextSize(float textSize) {
        this.mTextSize = textSize;
    }
}
