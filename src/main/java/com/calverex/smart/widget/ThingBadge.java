/*
 * Wraps a single content view with a badge label drawn at its top end corner. Construction reads
 * styled attributes into a ThingBadgeTextView and records a theme id, but the label is not
 * attached yet. It becomes a child only when resetLayout runs: first from a one-shot pre-draw
 * listener, and later from an offset setter or a successful theme load. resetLayout anchors the
 * label to the first child and posts updateBadgeMargin, which turns the offsets into margins. A
 * theme config found by UiConfigLoader overrides the attribute styling, and the styling setters
 * forward straight to the label.
 */
package com.calverex.smart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StringRes;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.widget.api.IThingBaseConfig;
import com.calverex.smart.widget.bean.BadgeConfigBean;

public class ThingBadge extends RelativeLayout implements IThingBaseConfig {
    /**
     * Pixel offsets of the label from the anchor's top end corner; only updateBadgeMargin reads
     * them, turning them into margins.
     */
    private int badgeXOffset=0;
    private int badgeYOffset=0;

    /**
     * Set from attributes and overwritten by a loaded theme config; the label keeps its own copy
     * for drawing.
     */
    private int cornerRadius;

    /**
     * The badge label: created in init, but not a child of this layout until resetLayout adds it.
     */
    private ThingBadgeTextView textView;

    /**
     * Theme key passed to UiConfigLoader; stays null when no attribute set is given and the
     * default id is empty.
     */
    private String thingThemeID;

    public ThingBadge(@NonNull Context context) {
        super(context);
        init(context, null,"");
    }

    public ThingBadge(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,"");
    }

    /**
     * Lets code-created badges pick a theme; with no attribute set, this id is used only when it
     * is non-empty.
     */
    public ThingBadge(@NonNull Context context, @Nullable String thingThemeID) {
        super(context);
        init(context, null,thingThemeID);
    }

    public ThingBadge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs,"");
    }

    /**
     * Attribute values of 0 count as unset, so a zero border width, radius or color leaves the
     * label's own defaults from ThingBadgeTextView in place.
     */
    private void init(Context context, @Nullable AttributeSet attrs, @Nullable String defaultThemeId) {
        TypedArray attributes = context.obtainStyledAttributes(attrs , R.styleable.ThingBadge);
        this.cornerRadius = attributes.getDimensionPixelOffset(R.styleable.ThingBadge_cornerRadius, 0);
        int borderWidth = attributes.getDimensionPixelOffset(R.styleable.ThingBadge_borderWidth,0);
        int borderColor = attributes.getColor(R.styleable.ThingBadge_borderColor,0);
        int textBgColor = attributes.getColor(R.styleable.ThingBadge_textBgColor,0);
        int textColor = attributes.getColor(R.styleable.ThingBadge_textColor,0);
        CharSequence text = null;
        // A text attribute that references a string resource is resolved through that resource;
        // otherwise the raw string value is used.
        int stringId = attributes.getResourceId(R.styleable.ThingBadge_text, 0);
        if (stringId != 0) {
            text = attributes.getResources().getString(stringId);
        } else {
            text = attributes.getString(R.styleable.ThingBadge_text);
        }
        boolean fullDisplay = attributes.getBoolean(R.styleable.ThingBadge_fullDisplay, false);
        badgeXOffset = attributes.getDimensionPixelSize(R.styleable.ThingBadge_badgeXOffset, 0);
        badgeYOffset = attributes.getDimensionPixelSize(R.styleable.ThingBadge_badgeYOffset, 0);
        attributes.recycle();
        // Created with getContext() after the attribute array is recycled; the label is not added
        // to the layout here.
        textView = new ThingBadgeTextView(getContext());
        // Clipping is off so a label pushed outside the bounds by negative margins stays visible.
        setClipChildren(false);
        setClipToPadding(false);
        // The pre-draw listener defers theme loading and attaching the label until just before the
        // first draw.
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer != null) {
            observer.addOnPreDrawListener(onPreDrawListener);
        }
        if (attrs != null) {
            thingThemeID = ThingThemeUtil.getThingThemeID(context, attrs);
        } else if (!TextUtils.isEmpty(defaultThemeId)) {
            // 如果没有自定义属性，使用默认主题ID
            thingThemeID = defaultThemeId;
        }
        if (borderWidth > 0) {
            textView.setBorder(borderColor, borderWidth);
        }
        if (cornerRadius > 0)
            textView.setCornerRadius(cornerRadius);
        if (textBgColor != 0)
            textView.setBackgroundColor(textBgColor);
        if (textColor != 0)
            textView.setTextColor(textColor);
        // Full display is set before the text because the label applies its truncation rule only
        // while text is being set.
        textView.setFullDisplay(fullDisplay);
        textView.setText(text);
    }

    public String getThingThemeID() {
        return thingThemeID;
    }

    @Override
    public void setThemeId(String themeID) {
        setThingThemeID(themeID);
    }

    @SuppressLint("ResourceType")
    private void resetLayout() {
        // Turning off the parent's clipping lets the label extend beyond this view's bounds.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setClipChildren(false);
        }
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        LayoutParams relativeParams = null;
        // The label may hold plain ViewGroup params set by its own text styling; copying them
        // keeps that width and height inside RelativeLayout params.
        if (layoutParams != null) {
            relativeParams = new LayoutParams(layoutParams);
        } else {
            relativeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // Only the first child is used as the anchor; once the label is the sole child it anchors
        // to nothing and its margins are not updated.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            if (child != textView) {
                // RelativeLayout rules need a real id, so an anchor without one (0 or NO_ID) gets
                // a generated id.
                if (child.getId() == 0 || child.getId() == -1) {
                    child.setId(View.generateViewId());
                }
                relativeParams.addRule(RelativeLayout.ALIGN_END, child.getId());
                relativeParams.addRule(ALIGN_TOP , child.getId());
                // Posted so that the margins are written after addView below has installed the new
                // params.
                textView.post(this::updateBadgeMargin);
            }
        }
        if (textView.getParent() != null) {
            removeView(textView);
        }
        addView(textView, relativeParams);
    }

    /**
     * Example: offsets 6 and 4 give rightMargin -6 and topMargin 4, so the label reaches 6 px past
     * the anchor's right edge and sits 4 px lower. The cast holds because resetLayout has just
     * added the label with RelativeLayout params.
     */
    private void updateBadgeMargin() {
        LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.rightMargin = - badgeXOffset;
        layoutParams.topMargin = badgeYOffset;
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Runs once: it unregisters itself and then applies the theme. When no config is found it
     * attaches the label directly, because setThingThemeID calls resetLayout only on success.
     * Returning true lets the frame draw.
     */
    private ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            ViewTreeObserver observer = getViewTreeObserver();
            if (observer != null) {
                observer.removeOnPreDrawListener(onPreDrawListener);
            }
            if (!setThingThemeID(thingThemeID)) {
                resetLayout();
            }
            return true;
        }
    };

    /**
     * Each offset setter re-runs resetLayout, which re-adds the label and posts the margin update
     * again.
     */
    public void setBadgeOffset(int badgeXOffset, int badgeYOffset) {
        this.badgeXOffset = badgeXOffset;
        this.badgeYOffset = badgeYOffset;
        resetLayout();
    }

    public void setBadgeXOffset(int badgeXOffset) {
        this.badgeXOffset = badgeXOffset;
        resetLayout();
    }

    public void setBadgeYOffset(int badgeYOffset) {
        this.badgeYOffset = badgeYOffset;
        resetLayout();
    }

    /**
     * The styling setters go straight to the label and do not re-run the layout.
     */
    public void setBorder(@ColorInt int color, @Px int borderWidth) {
        textView.setBorder(color,borderWidth);
    }

    public void setCornerRadius(@Px int cornerRadius) {
        textView.setCornerRadius(cornerRadius);
    }

    public void setFullDisplay(boolean fullDisplay) {
        textView.setFullDisplay(fullDisplay);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }


    public void setTextBackGroundColor(@ColorInt int color) {
        textView.setBackgroundColor(color);
    }

    public void setTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(int unit, @Px float size) {
        textView.setTextSize(unit,size);
    }

    /**
     * Hides or shows only the label; the wrapped content is unaffected.
     */
    public void setThingBadgeVisibility(int visibility) {
        textView.setVisibility(visibility);
    }

    /**
     * Stores the id even when no config exists, then returns false without touching the label or
     * the layout. On success, only positive sizes and nonzero colors override current values,
     * while the typeface is always replaced. Returns true after reattaching the label.
     */
    public boolean setThingThemeID(String thingThemeID) {
        this.thingThemeID = thingThemeID;
        Context context = getContext();
        final BadgeConfigBean badgeConfigBean = (BadgeConfigBean) UiConfigLoader.getConfig(thingThemeID, BadgeConfigBean.class);
        if (badgeConfigBean == null) {
            return false;
        }
        int borderColor = badgeConfigBean.getBorderColor();
        int borderWidth = badgeConfigBean.getBorderWidth(context);
        cornerRadius = badgeConfigBean.getCornerRadius(context);
        if (borderWidth > 0) {
            textView.setBorder(borderColor,borderWidth);
        }
        if (cornerRadius > 0)
            textView.setCornerRadius(cornerRadius);

        if (badgeConfigBean.getTextSize(context) > 0) {
            // The config's text size is applied in dip units.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, badgeConfigBean.getTextSize(context));
        }
        textView.setTypeface(badgeConfigBean.getTypeface());
        int textColor = badgeConfigBean.getTextColor();
        if (textColor != 0)
            textView.setTextColor(textColor);

        int textBgColor = badgeConfigBean.getTextBgColor();
        if (textBgColor != 0)
            textView.setBackgroundColor(textBgColor);
        int leftPadding    = badgeConfigBean.getLeftPadding(context);
        int topPadding     = badgeConfigBean.getTopPadding(context);
        int rightPadding   = badgeConfigBean.getRightPadding(context);
        int bottomPadding  = badgeConfigBean.getBottomPadding(context);
        // Padding goes on this container, not on the label, and only when at least one side is
        // nonzero.
        if(leftPadding != 0 || topPadding != 0 || rightPadding != 0 || bottomPadding != 0){
            setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }

        setGravity(Gravity.CENTER);

        resetLayout();
        return true;
    }

    public void setTypeface(@Nullable Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public  void setText(@StringRes int stringId) {
        textView.setText(stringId);
    }

    /**
     * Convenience form that treats the size as raw pixels.
     */
    public void setTextSize(@Px float px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
}
