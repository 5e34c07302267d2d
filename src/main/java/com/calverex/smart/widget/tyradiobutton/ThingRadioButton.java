/*
 * A radio button that can resize its compound drawables to a fixed pixel size and style its text
 * from a theme id. init reads the theme id and the drawableWidth and drawableHeight attributes,
 * and hands the theme id to a ThingRadioButtonDelegate. It then re-applies the current compound
 * drawables with the new bounds. Styling waits until a pre-draw listener calls the delegate's
 * loadConfig, once, just before the first draw, and the delegate may call back into
 * setDrawableSize and setDrawable. Every path that sets drawables goes through setDrawable, which
 * bounds the four cached drawables and passes them to the superclass.
 */
package com.calverex.smart.widget.tyradiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.api.IThingBaseConfig;

public class ThingRadioButton extends AppCompatRadioButton implements IThingBaseConfig {
    /**
     * Cached left, top, right and bottom compound drawables that setDrawable re-bounds. These
     * initializers run only after the superclass constructor, so any value stored from inside that
     * constructor through the overridden setCompoundDrawables is reset to null here. That is why
     * init re-reads them with getDrawables.
     */
    Drawable drawableLeft = null;
    Drawable drawableTop = null;
    Drawable drawableRight = null;
    Drawable drawableBottom = null;
    /**
     * Target drawable size in pixels; bounds are applied only when both this and imageHeight are
     * above zero.
     */
    int imageWidth;
    int imageHeight;
    /**
     * Created in init, so it is still null during the superclass constructor; the null checks on
     * it cover calls made that early.
     */
    ThingRadioButtonDelegate mDelegate;

    public ThingRadioButton(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ThingRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ThingRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Copies getCompoundDrawables, whose four slots are left, top, right and bottom, into the
     * cached fields by index.
     */
    private void getDrawables() {
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            switch (i) {
                case 0:
                    drawableLeft = drawables[i];
                    break;
                case 1:
                    drawableTop = drawables[i];
                    break;
                case 2:
                    drawableRight = drawables[i];
                    break;
                case 3:
                    drawableBottom = drawables[i];
                    break;
            }
        }

    }

    private void init(@Nullable AttributeSet attrs) {
        registerViewTreeObserver();
        // The one-argument constructor passes a null AttributeSet, which still yields a TypedArray
        // with every attribute unset, so themeId is null and both sizes fall back to 0.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ThingRadioButton);
        String themeId = array.getString(R.styleable.ThingRadioButton_thingThemeID);

        mDelegate = new ThingRadioButtonDelegate(this);
        if (!TextUtils.isEmpty(themeId)) {
            mDelegate.setThemeId(themeId);
        }

        imageWidth = array.getDimensionPixelSize(R.styleable.ThingRadioButton_drawableWidth, 0);
        imageHeight = array.getDimensionPixelSize(R.styleable.ThingRadioButton_drawableHeight, 0);
        array.recycle();
        // The drawables must be re-read before setDrawable because the field initializers wiped
        // anything the superclass constructor stored; with sizes of 0, setDrawable hands them back
        // with their bounds untouched.
        getDrawables();
        setDrawable();
    }

    private void registerViewTreeObserver() {
        ViewTreeObserver observer = getViewTreeObserver();
        // One-shot listener: on the first pre-draw it applies the themed config, removes itself,
        // and returns true so that frame still draws. Within this class it is the only caller of
        // loadConfig, so a theme id set after the first draw is stored but not applied here.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (null != mDelegate) {
                    mDelegate.loadConfig();
                }
                getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Caches the four drawables before bounding them, so a later setDrawableSize re-applies the
     * new size to these same drawables.
     */
    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        drawableLeft = left;
        drawableTop = top;
        drawableRight = right;
        drawableBottom = bottom;
        setDrawable();
    }

    public void setDrawable() {

        // Example: imageWidth 48 with imageHeight 0 skips resizing, and each drawable keeps
        // whatever bounds it already had.
        if (imageWidth > 0 && imageHeight > 0) {
            if (drawableLeft != null) {
                drawableLeft.setBounds(0, 0, imageWidth, imageHeight);
            }

            if (drawableTop != null) {
                drawableTop.setBounds(0, 0, imageWidth, imageHeight);
            }

            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, imageWidth, imageHeight);
            }

            if (drawableBottom != null) {
                drawableBottom.setBounds(0, 0, imageWidth, imageHeight);
            }
        }
        // Calls the superclass directly; calling the overridden setCompoundDrawables here would
        // recurse back into setDrawable.
        super.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    /**
     * 使用px为单位
     *
     * @param width
     * @param height
     */
    public void setDrawableSize(int width, int height) {
        // Values are pixels, not dp; the delegate converts its dp config before calling this.
        imageWidth = width;
        imageHeight = height;
        setDrawable();
    }

    @Override
    public void setThemeId(String themeId) {
        this.setThingThemeId(themeId);
    }

    public void setThingThemeId(String themeId) {
        // Only stores the id; nothing is restyled until loadConfig runs.
        if (null != mDelegate) {
            mDelegate.setThemeId(themeId);
        }
    }
}
