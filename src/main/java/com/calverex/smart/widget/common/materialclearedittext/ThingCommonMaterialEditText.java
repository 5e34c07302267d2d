/*
 * An EditText that paints a small label above its text, which rises and fades in when the field
 * gains focus and retracts when it loses focus while empty. A float fraction from 0 (hidden) to 1
 * (shown) drives it: an ObjectAnimator moves it through setFloatingLabelFraction, and onDraw uses
 * it for the label's position, its opacity and the extra top and bottom padding. init reads the
 * styled attributes and the XML paddings, then initPadding, initText and initFloatingLabel run in
 * that order. The internal focus listener runs first, then passes each event on to any listener
 * set by callers.
 */
package com.calverex.smart.widget.common.materialclearedittext;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.uicommoncomponents.Density;
import com.calverex.smart.uicommoncomponents.R;
import com.calverex.smart.widget.ThingEditText;

public class ThingCommonMaterialEditText extends ThingEditText {

    /**
     * Falls back to the hint read in init when the attribute is absent.
     */
    private CharSequence floatingLabelText;
    private int floatingLabelPadding;
    private int floatingLabelTextColor;
    private int floatingLabelTextSize;
    private Typeface typeface;
    private Typeface accentTypeface;
    private boolean floatingLabelAlwaysShown;
    /**
     * Selects a 300 ms animation when true and a 0 ms jump when false.
     */
    private boolean floatingLabelAnimating;

    /**
     * Used only to measure and paint the label; the field's own text keeps its own paint.
     */
    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The paddings from XML; the padding actually applied is these plus the extra paddings scaled
     * by the fraction.
     */
    private int innerPaddingTop;
    private int innerPaddingBottom;
    private int innerPaddingLeft;
    private int innerPaddingRight;
    /**
     * 0 means hidden and 1 means fully shown; the animator writes it through the property name
     * "floatingLabelFraction".
     */
    private float floatingLabelFraction;
    /**
     * The target state: it is set at the start of an animation, before the fraction has reached
     * that end.
     */
    private boolean floatingLabelShowning;
    private int extraPaddingBottom;
    private int extraPaddingTop;

    /**
     * The hint captured in init; focus clears the visible hint, and onDraw restores this value
     * once the label has fully retracted.
     */
    private CharSequence hintText;

    ObjectAnimator labelAnimator;

    private boolean isFloatingLabelShow;

    /**
     * The inner listener is installed by initFloatingLabel; the outer one is whatever callers pass
     * to setOnFocusChangeListener.
     */
    OnFocusChangeListener innerFocusChangeListener, outerFocusChangeListener;


    public ThingCommonMaterialEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ThingCommonMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(21)
    public ThingCommonMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Writes through super so the final setPadding override is bypassed; with inner top 8 and
     * extra top 14, the applied top padding is 22.
     */
    private void correctPaddings(int extraPaddingTop, int extraPaddingBottom) {
        super.setPadding(innerPaddingLeft, innerPaddingTop + extraPaddingTop, innerPaddingRight, innerPaddingBottom + extraPaddingBottom);
    }

    private void resetCorrectPaddings() {
        super.setPadding(innerPaddingLeft, innerPaddingTop, innerPaddingRight, innerPaddingBottom);
    }

    private Typeface getCustomTypeface(@NonNull String asset) {
        return Typeface.createFromAsset(getContext().getAssets(), asset);
    }

    /**
     * Created once and reused; the duration is set again on every call, so a change to
     * setFloatingLabelAnimating takes effect on the next start or reverse.
     */
    private ObjectAnimator getLabelAnimator() {
        if (labelAnimator == null) {
            labelAnimator = ObjectAnimator.ofFloat(this, "floatingLabelFraction", 0, 1);
        }
        labelAnimator.setDuration(floatingLabelAnimating ? 300 : 0);
        return labelAnimator;
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is read and no listener is installed, so
        // isFloatingLabelShow stays false and onDraw paints no label.
        if (isInEditMode()) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThingCommonMaterialEditText);
        isFloatingLabelShow = typedArray.getBoolean(R.styleable.ThingCommonMaterialEditText_thing_common_met_showLable, false);
        floatingLabelAlwaysShown = typedArray.getBoolean(R.styleable.ThingCommonMaterialEditText_thing_common_met_floatingLabelAlwaysShown, false);
        // Read after the super constructor has applied the XML hint.
        hintText = getHint();
        floatingLabelText = typedArray.getString(R.styleable.ThingCommonMaterialEditText_thing_common_met_floatingLabelText);
        if (floatingLabelText == null) {
            floatingLabelText = hintText;
        }
        floatingLabelPadding = typedArray.getDimensionPixelSize(R.styleable.ThingCommonMaterialEditText_thing_common_met_floatingLabelPadding, getResources().getDimensionPixelSize(R.dimen.thing_dp_2));

        floatingLabelTextSize = typedArray.getDimensionPixelSize(R.styleable.ThingCommonMaterialEditText_thing_common_met_floatingLabelTextSize, getResources().getDimensionPixelSize(R.dimen.thing_theme_dimen_t1));
        floatingLabelTextColor = typedArray.getColor(R.styleable.ThingCommonMaterialEditText_thing_common_met_floatingLabelTextColor, getResources().getColor(R.color.thing_theme_color_b1_n3));
        floatingLabelAnimating = typedArray.getBoolean(R.styleable.ThingCommonMaterialEditText_thing_common_met_floatingLabelAnimating, true);
        String assetAccent = typedArray.getString(R.styleable.ThingCommonMaterialEditText_thing_common_met_accentTypeface);
        if (assetAccent != null && !isInEditMode()) {
            this.accentTypeface = getCustomTypeface(assetAccent);
            textPaint.setTypeface(accentTypeface);
        }
        String asset = typedArray.getString(R.styleable.ThingCommonMaterialEditText_thing_common_met_typeface);
        if (asset != null && !isInEditMode()) {
            typeface = getCustomTypeface(asset);
            setTypeface(typeface);
        }
        typedArray.recycle();

        // The padding attributes are read separately so they can be kept as the base paddings; the
        // general padding value is the fallback for each side.
        typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.padding,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom
        });

        int padding = typedArray.getDimensionPixelSize(0, 0);
        innerPaddingLeft = typedArray.getDimensionPixelSize(1, padding);
        innerPaddingTop = typedArray.getDimensionPixelSize(2, padding);
        innerPaddingRight = typedArray.getDimensionPixelSize(3, padding);
        innerPaddingBottom = typedArray.getDimensionPixelSize(4, padding);
        typedArray.recycle();

        // initPadding needs the label size and padding read above; initText then sets the fraction
        // that the first draw uses.
        initPadding();
        initText();
        initFloatingLabel();
    }

    private void initFloatingLabel() {
        // Goes to super directly because the overridden setter would store the listener as the
        // outer one once an inner listener exists; calling this again replaces the inner listener
        // and keeps the outer one.
        super.setOnFocusChangeListener(innerFocusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isFloatingLabelShow) {
                    if (hasFocus) {
                        // The hint is cleared so it does not overlap the label while focused.
                        setHint("");
                        if (!floatingLabelShowning) {
                            floatingLabelShowning = true;
                            getLabelAnimator().start();
                        }
                    } else if (getText().length() == 0 && floatingLabelShowning) {
                        floatingLabelShowning = false;
                        getLabelAnimator().reverse();
                    }
                }
                // Redraws on every focus change, even when the label is disabled.
                postInvalidate();
                if (outerFocusChangeListener != null) {
                    outerFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    private void initPadding() {
        // With text size 12 and padding 2, the top gets 14 extra and the bottom 2; with the label
        // off, the top gets only 2.
        extraPaddingTop = isFloatingLabelShow ? floatingLabelTextSize + floatingLabelPadding : floatingLabelPadding;
        extraPaddingBottom = floatingLabelPadding;
    }

    private void initText() {
        // Re-applies the existing text, puts the cursor after its last character and shows the
        // label at once, without animating.
        if (!TextUtils.isEmpty(getText())) {
            CharSequence text = getText();
            setText(null);
            setText(text);
            setSelection(text.length());
            floatingLabelFraction = 1;
            floatingLabelShowning = true;
        }
    }

    @Nullable
    public Typeface getAccentTypeface() {
        return accentTypeface;
    }


    public float getFloatingLabelFraction() {
        return floatingLabelFraction;
    }

    public int getFloatingLabelPadding() {
        return floatingLabelPadding;
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText;
    }

    public int getFloatingLabelTextColor() {
        return floatingLabelTextColor;
    }

    public int getFloatingLabelTextSize() {
        return floatingLabelTextSize;
    }

    public int getInnerPaddingBottom() {
        return innerPaddingBottom;
    }

    public int getInnerPaddingLeft() {
        return innerPaddingLeft;
    }

    public int getInnerPaddingRight() {
        return innerPaddingRight;
    }

    public int getInnerPaddingTop() {
        return innerPaddingTop;
    }

    public boolean isFloatingLabelAlwaysShown() {
        return floatingLabelAlwaysShown;
    }

    public boolean isFloatingLabelAnimating() {
        return floatingLabelAnimating;
    }

    public boolean isFloatingLabelShow() {
        return isFloatingLabelShow;
    }

    /**
     * Reads the layout direction from the resource configuration, not from the view's own resolved
     * direction.
     */
    @TargetApi(17)
    private boolean isRTL() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Bounds are taken in scrolled coordinates so the label stays in place when the text
        // scrolls sideways.
        int left = getScrollX();
        int right = getScrollX() + getWidth();
        if (isFloatingLabelShow && !TextUtils.isEmpty(floatingLabelText)) {
            textPaint.setTextSize(floatingLabelTextSize);
            textPaint.setAlpha(Color.alpha(floatingLabelTextColor));
            textPaint.setColor(floatingLabelTextColor);
            float len = textPaint.measureText(floatingLabelText.toString());
            int labelLeft = left;
            // Right gravity or RTL aligns the label to the right edge. Without left gravity, the
            // label is centred between the inner paddings: width 300, inner 10 and 10, label 80
            // gives scrollX + 10 + (280 − 80) / 2 = scrollX + 110.
            if ((getGravity() & Gravity.RIGHT) == Gravity.RIGHT || isRTL()) {
                labelLeft = (int) (right - len);
            } else if ((getGravity() & Gravity.LEFT) != Gravity.LEFT) {
                labelLeft = labelLeft + (int) (getInnerPaddingLeft() +
                        ((getWidth() - getInnerPaddingLeft() - getInnerPaddingRight()) - len) / 2);
            }
            // The baseline moves up by floatingLabelPadding as the fraction goes from 0 to 1: with
            // inner top 8, size 12 and padding 2 it goes from 22 to 20.
            int labelTop = (int) (innerPaddingTop + floatingLabelTextSize + floatingLabelPadding
                    - (floatingLabelPadding * (floatingLabelAlwaysShown ? 1 : floatingLabelFraction))
                    + getScrollY());
            // The padding grows with the fraction on each frame, which pushes the text down while
            // the label comes in.
            correctPaddings((int) (extraPaddingTop * (floatingLabelAlwaysShown ? 1 : floatingLabelFraction)),
                    (int) (extraPaddingBottom * (floatingLabelAlwaysShown ? 1 : floatingLabelFraction)));
            // Scales the colour's alpha by the fraction: at fraction 0.5 with alpha 255, 0.5 × 255
            // × 255 / 256 = 127.
            int alpha = (int) ((floatingLabelAlwaysShown ? 1 : floatingLabelFraction) * 255 * Color.alpha(floatingLabelTextColor) / 256);

            textPaint.setAlpha(alpha);

            // The hint returns only when the label is fully retracted and no show animation is
            // pending.
            if (floatingLabelFraction == 0 && !floatingLabelShowning) {
                setHint(hintText);
            }

            canvas.drawText(floatingLabelText.toString(), labelLeft, labelTop, textPaint);

        }
        // The label is painted first, so the field's text is drawn on top of it.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press near the left edge of the bottom padding area jumps back to the start of the text
        if (getScrollX() > 0 && event.getAction() == MotionEvent.ACTION_DOWN &&
                event.getX() < Density.INSTANCE.dp2px(20 ,getContext()) &&
                event.getY() > (getHeight() - extraPaddingBottom - innerPaddingBottom) &&
                event.getY() < (getHeight() - innerPaddingBottom)) {
            // Returning false without calling super skips the default touch handling for this
            // press, so the selection set here is kept; the band tested uses the full
            // extraPaddingBottom, whatever the fraction.
            setSelection(0);
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setAccentTypeface(Typeface accentTypeface) {
        this.accentTypeface = accentTypeface;
        textPaint.setTypeface(accentTypeface);
        postInvalidate();
    }

    /**
     * When true, onDraw ignores the fraction and uses full padding, position and opacity.
     */
    public void setFloatingLabelAlwaysShown(boolean floatingLabelAlwaysShown) {
        this.floatingLabelAlwaysShown = floatingLabelAlwaysShown;
        invalidate();
    }

    /**
     * Affects only the next call to getLabelAnimator; a running animation keeps its duration.
     */
    public void setFloatingLabelAnimating(boolean floatingLabelAnimating) {
        this.floatingLabelAnimating = floatingLabelAnimating;
    }


    /**
     * Also the animator's target setter, so each animation frame lands here and redraws.
     */
    public void setFloatingLabelFraction(float floatingLabelFraction) {
        this.floatingLabelFraction = floatingLabelFraction;
        invalidate();
    }

    /**
     * Recomputes the extra paddings; onDraw applies them on the next draw.
     */
    public void setFloatingLabelPadding(int floatingLabelPadding) {
        this.floatingLabelPadding = floatingLabelPadding;
        initPadding();
        postInvalidate();
    }

    /**
     * Runs the init steps again, which installs a fresh inner focus listener while keeping the
     * outer one.
     */
    public void setFloatingLabelShow(boolean floatingLabelShow) {
        isFloatingLabelShow = floatingLabelShow;
        initPadding();
        initText();
        initFloatingLabel();
        invalidate();
    }

    public void setFloatingLabelText(@Nullable CharSequence floatingLabelText) {
        // A null argument takes the current hint, which is already empty if a focus event has
        // cleared it.
        this.floatingLabelText = floatingLabelText == null ? getHint() : floatingLabelText;
        postInvalidate();
    }

    public void setFloatingLabelTextColor(int floatingLabelTextColor) {
        this.floatingLabelTextColor = floatingLabelTextColor;
        postInvalidate();
    }

    /**
     * No redraw is requested; the new size and padding appear on the next draw.
     */
    public void setFloatingLabelTextSize(int floatingLabelTextSize) {
        this.floatingLabelTextSize = floatingLabelTextSize;
        initPadding();
    }

    public void setMetHintTextColor(int colorId) {
        // The argument is a colour resource id, not a colour value.
        setHintTextColor(getResources().getColor(colorId));
    }

    public void setMetTextColor(int colorId) {
        setTextColor(getResources().getColor(colorId));
    }

    public void setMetTextSize(float textSize) {
        // TextView.setTextSize(float) reads the value in scaled pixels.
        setTextSize(textSize);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Before init installs the inner listener, a listener goes straight to the View;
        // afterwards it is stored and called after the internal handling.
        if (innerFocusChangeListener == null) {
            super.setOnFocusChangeListener(listener);
        } else {
            outerFocusChangeListener = listener;
        }
    }

    @Override
    @Deprecated
    public final void setPadding(int left, int top, int right, int bottom) {
        // Padding set here is overwritten by onDraw from the stored base paddings whenever a
        // non-empty label is shown.
        super.setPadding(left, top, right, bottom);
    }
}
