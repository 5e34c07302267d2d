/*
 * An AppCompatEditText that applies a theme config through ThingEditConfigDelegate on its first
 * pre-draw, can cap input length, and in single-omit mode shows an ellipsized copy of its text
 * while unfocused. Focus changes drive the omit mode. Losing focus saves the full text in oldStr
 * and, after layout, replaces the display with omitStr when the text is wider than the view.
 * Gaining focus puts oldStr back and scrolls to the end. The text is swapped only when
 * setSingleOmit(true) has been called, and oldStr, omitStr and isSingleOmit carry the state
 * between these steps.
 */
package com.calverex.smart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.api.IThingBaseConfig;

/**
 * 自定义输入框、可设置样式
 */

@Keep
public class ThingEditText extends AppCompatEditText implements ViewTreeObserver.OnPreDrawListener, IThingBaseConfig, View.OnFocusChangeListener {
    ThingEditConfigDelegate mDelegate;
    /**
     * Off by default; onFocusChange and the blur branch of setSingleOmitText swap text only when
     * it is true.
     */
    private boolean isSingleOmit = false;
    /**
     * Full text saved at the last blur or at init, and restored when focus returns.
     */
    private String oldStr;
    /**
     * Ellipsized text shown while unfocused; null when none is shown, so a refocus can tell
     * whether the displayed text is still that copy.
     */
    private String omitStr;

    public ThingEditText(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ThingEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ThingEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Measures with a new Paint set only to the given size, so this view's typeface is not
     * applied; null or empty text returns 0, and the float width is truncated.
     */
    private int getCharacterWidth(String text, float textsize) {
        if (null == text || "".equals(text)) return 0;
        int width = 0;
        Paint paint = new Paint();
        paint.setTextSize(textsize);
        float text_width = paint.measureText(text);
        width = (int) text_width;
        return width;
    }

    /**
     * Grows a prefix one character at a time until it is wider than the view minus the width of
     * "...", then drops the last character and appends "...". Example: a 100 px view and a 12 px
     * "..." give a limit of 88 px; the first prefix over 88 px is cut back by one character, so
     * the kept part is at most 88 px.
     */
    private String getEllipsisStr(String content) {
        String result = "";
        int margin = this.getCharacterWidth("...", getTextSize());
        for (int i = 0; i < content.length(); i++) {
            result = content.substring(0, i);
            if (this.getCharacterWidth(result, getTextSize()) > getWidth() - margin) {
                break;
            }
        }
        result = result.substring(0, result.length() - 1) + "...";
        return result;
    }

    private void init(AttributeSet attrs) {
        // The pre-draw listener is added before mDelegate exists, which is why onPreDraw checks it
        // for null.
        registerViewTreeObserver();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ThingEditText);
        String themeId = typedArray.getString(R.styleable.ThingEditText_thingThemeID);
        mDelegate = new ThingEditConfigDelegate(this);
        if (!TextUtils.isEmpty(themeId))
            mDelegate.setThemeId(themeId);
        typedArray.recycle();
        setOnFocusChangeListener(this);
        oldStr = getText() != null ? getText().toString() : "";
    }

    private void registerViewTreeObserver() {
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    private void unregisterForPreDraw() {
        getViewTreeObserver().removeOnPreDrawListener(this);
    }

    public void focusScrollToEnd() {
        // Posted so it runs after layout, when getWidth is known; a zero width means the view is
        // not laid out yet, and nothing is done.
        post(() -> {
            if (getWidth() == 0) return;
            int content_width = getCharacterWidth(getText().toString(), getTextSize());
            // Scrolls horizontally by the overflow, e.g. 300 px of text in a 200 px view scrolls
            // by 100.
            if (content_width > getWidth())
                scrollBy(content_width - getWidth(), 0);
            setSelection(getText().length());
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (isSingleOmit)
            setSingleOmitText(hasFocus);
    }

    @Override
    public boolean onPreDraw() {
        // Loads the delegate's config on the first frame only; the listener then removes itself,
        // so later frames skip it.
        if (mDelegate != null)
            mDelegate.loadConfig();
        unregisterForPreDraw();
        return super.onPreDraw();
    }

    public void setMaxInputCount(int count) {
        if (count > 0) {
            // Replaces any filters already set; a count of zero or less leaves them unchanged.
            setFilters(new InputFilter[]{new MaxLengthFilter(count)});
        }
    }

    public void setSingleOmit(boolean singleOmit) {
        isSingleOmit = singleOmit;
    }

    public void setSingleOmitText(boolean focus) {
        if (focus) {
            // Empty text is recorded as the saved value, and no restore or scroll happens.
            if (TextUtils.isEmpty(getText())) {
                oldStr = getText().toString();
                return;
            }
            if (isSingleOmit) {
                // oldStr is empty only if nothing was saved at the last blur. In that case, or
                // when the shown text is no longer the ellipsized copy, the current text is kept
                // as the full value instead of being cleared.
                if (TextUtils.isEmpty(oldStr) || !TextUtils.equals(getText().toString(), omitStr))
                    oldStr = getText().toString();
                setText(oldStr);
            }
            focusScrollToEnd();
        } else {
            // Captures the full text before any ellipsizing and clears omitStr until a new copy is
            // shown.
            oldStr = getText() != null ? getText().toString() : "";
            omitStr = null;
            if (isSingleOmit) {
                // Posted so the width is known; text that fits is left as it is, and omitStr stays
                // null.
                post(() -> {
                    if (getWidth() == 0)
                        return;
                    int width = getCharacterWidth(oldStr, getTextSize());
                    if (width > getWidth()) {
                        // 加入显示的字符串，超出显示的宽度，则进行省略处理，并显示省略字符串
                        omitStr = getEllipsisStr(oldStr);
                        setText(omitStr);
                    }
                });
            }
        }
    }

    @Override
    public void setThemeId(String themeId) {
        setThingThemeId(themeId);
    }

    public void setThingThemeId(String themeId) {
        if (mDelegate != null)
            mDelegate.setThemeId(themeId);
    }

    public class MaxLengthFilter implements InputFilter {
        private int mMax;

        public MaxLengthFilter(int max) {
            mMax = max;
        }

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left once the replaced range (dend - dstart) is freed. Example: max 10, 8 chars
            // present, nothing selected, 5 typed gives keep 2, so only the first 2 are inserted. A
            // null result accepts the input unchanged; an empty result rejects it.
            int keep = mMax - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                end = start + keep;
                char c = source.charAt(end - 1);
                // Cutting right after a high surrogate would split a surrogate pair, so one more
                // char is dropped; if that leaves nothing, the input is rejected.
                if (Character.isHighSurrogate(c)) {
                    if (--end == start) {
                        return "";
                    }
                }
                return source.subSequence(start, end);
            }
        }
    }
}
