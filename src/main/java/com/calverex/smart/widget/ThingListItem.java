/*
 * A list row inflated from a layout that holds a left image, a main LinearLayout, and title and
 * subtitle text views. Construction reads per-part theme ids, the left image size and visibilities
 * from XML attributes and applies them at once. The row's own theme is deferred: a pre-draw
 * listener calls setThingThemeID with the stored thingThemeID on the first frame, then removes
 * itself. That call loads a ListItemConfigBean and pushes background, padding, image size and
 * child theme ids down to the parts. Background and padding set on the row go to the inner main
 * layout.
 */
package com.calverex.smart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.widget.api.IThingBaseConfig;
import com.calverex.smart.widget.bean.ListItemConfigBean;

/**
 * ListItem 1 2 3
 */

public class ThingListItem extends LinearLayout implements IThingBaseConfig {
    /**
     * Reads thingThemeID when the frame is drawn, so an id set after construction but before the
     * first draw is the one applied; returning true lets the draw go ahead.
     */
    private ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            setThingThemeID(thingThemeID);
            ViewTreeObserver obs = getViewTreeObserver();
            if (obs != null) {
                obs.removeOnPreDrawListener(onPreDrawListener);
            }
            return true;
        }
    };
    private ThingImageView imageViewLeft;
    private LinearLayout layoutMain;
    private ThingTextView textTitle;
    private ThingTextView textSubtitle;

    private String thingThemeID;

    public ThingListItem(Context context) {
        super(context);
        init(context, null, null);
    }

    public ThingListItem(Context context, String themeId) {
        super(context);
        init(context, null, themeId);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ThingListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, null);
    }

    public ThingListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, null);
    }

    public ThingListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, null);
    }

    /**
     * Maps the XML values 0, 1 and 2 to VISIBLE, INVISIBLE and GONE; any other value gives
     * VISIBLE.
     */
    private int getVisibility(int visibility) {
        int result = VISIBLE;
        switch (visibility) {
            case 1:
                result = INVISIBLE;
                break;
            case 2:
                result = GONE;
                break;
            case 0:
            default:
                result = VISIBLE;
                break;
        }
        return result;
    }

    private void init(Context context, @Nullable AttributeSet attrs, @Nullable String themeId) {
        // Attributes are read and the array recycled before inflating; with no attrs, every
        // dimension is 0 and every visibility value is 0, i.e. visible.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThingListItem);
        String imageThemeId = a.getString(R.styleable.ThingListItem_imageLeftThemeId);
        String titleThemeId = a.getString(R.styleable.ThingListItem_titleThemeId);
        String subtitleThemeId = a.getString(R.styleable.ThingListItem_subtitleThemeId);

        int imageWidth = a.getDimensionPixelOffset(R.styleable.ThingListItem_imageLeftWidth, 0);
        int imageHeight = a.getDimensionPixelOffset(R.styleable.ThingListItem_imageLeftHeight, 0);
        int imageVisi = a.getInt(R.styleable.ThingListItem_imageLeftVisibility, 0);
        int titleVisi = a.getInt(R.styleable.ThingListItem_titleVisibility, 0);
        int subtitleVisi = a.getInt(R.styleable.ThingListItem_subtitleVisibility, 0);

        a.recycle();

        // The views must exist before the setters below, because each of them touches one.
        initViews(context);

        ViewTreeObserver vto = getViewTreeObserver();
        if (vto != null) {
            vto.addOnPreDrawListener(onPreDrawListener);
        }

        // attr themeId
        if (attrs != null) {
            // From XML the theme comes from ThingThemeUtil, and the themeId argument is not used;
            // from code the argument is taken only when non-empty.
            thingThemeID = ThingThemeUtil.getThingThemeID(context, attrs);
        } else if (!TextUtils.isEmpty(themeId)) {
            thingThemeID = themeId;
        }

        setImageLeftVisibility(getVisibility(imageVisi));
        setTitleVisibility(getVisibility(titleVisi));
        setSubtitleVisibility(getVisibility(subtitleVisi));
        setImageLeftThemeId(imageThemeId);
        setTitleThemeId(titleThemeId);
        setSubtitleThemeId(subtitleThemeId);
        // Zero sizes leave the inflated layout's image dimensions untouched.
        setImageLeftSize(imageWidth, imageHeight);
    }

    private void initViews(Context context) {
        // Inflates with this view as the parent, so the layout's views become children of this
        // row.
        LayoutInflater.from(context).inflate(R.layout.widget_thing_list_item, this);
        imageViewLeft = (ThingImageView) findViewById(R.id.image_left);
        layoutMain = (LinearLayout) findViewById(R.id.layout_main);
        textTitle = (ThingTextView) findViewById(R.id.text_view_title);
        textSubtitle = (ThingTextView) findViewById(R.id.text_view_subtitle);
    }

    public void addRightView(View childView, int width, int height){
        // LayoutParams here is LinearLayout's; the view is appended after all current children of
        // the main layout, aligned right and centred vertically.
        LayoutParams lp = new LayoutParams(width, height);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutMain.addView(childView,layoutMain.getChildCount(),lp);
    }

    public ThingImageView getImageLeftView() {
        return imageViewLeft;
    }

    public ThingTextView getSubtitleView() {
        return textSubtitle;
    }

    public String getThingThemeID() {
        return thingThemeID;
    }

    public ThingTextView getTitleView() {
        return textTitle;
    }

    /**
     * Background and padding go to the inner main layout, not to this outer view, once it exists.
     */
    @Override
    public void setBackground(Drawable background) {
        // A background applied while the superclass constructor runs arrives before layoutMain is
        // set, so it goes to this outer view.
        if (layoutMain == null) {
            super.setBackground(background);
            return;
        }
        layoutMain.setBackground(background);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        layoutMain.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int colorResId) {
        layoutMain.setBackgroundResource(colorResId);
    }

    public void setImageLeftDrawable(Drawable drawable, int width, int height) {
        // The size is set before the drawable; non-positive sizes keep the current dimension.
        setImageLeftSize(width, height);

        imageViewLeft.setImageDrawable(drawable);
    }

    public void setImageLeftResource(int resId, int width, int height) {
        setImageLeftSize(width, height);

        imageViewLeft.setImageResource(resId);
    }

    /**
     * Only positive values are written, e.g. (0, 48) keeps the width and sets the height to 48; a
     * new WRAP_CONTENT params is made when the image has none.
     */
    public void setImageLeftSize(@Px int width, @Px int height) {
        ViewGroup.LayoutParams lp = imageViewLeft.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (width > 0) {
            lp.width = width;
        }

        if (height > 0) {
            lp.height = height;
        }
        imageViewLeft.setLayoutParams(lp);
    }

    public void setImageLeftThemeId(String themeId) {
        imageViewLeft.setThingThemeID(themeId);
    }

    public void setImageLeftVisibility(int visibility) {
        imageViewLeft.setVisibility(visibility);
    }

    @Override
    public void setPadding(@Px int left, @Px int top, @Px int right, @Px int bottom) {
        layoutMain.setPadding(left, top, right, bottom);
    }

    public void setSubtitleThemeId(String themeId) {
        textSubtitle.setThemeId(themeId);
    }

    public void setSubtitleVisibility(int visibility) {
        textSubtitle.setVisibility(visibility);

        // The subtitle's visibility picks the main layout's height: GONE uses the height2
        // dimension, and anything else uses height1.
        ViewGroup.LayoutParams layoutParams = layoutMain.getLayoutParams();
        if (visibility == View.GONE) {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.thing_base_ui_listitem_height2);
        } else {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.thing_base_ui_listitem_height1);
        }
        layoutMain.setLayoutParams(layoutParams);
    }

    @Override
    public void setThemeId(String themeID) {
        setThingThemeID(themeID);
    }

    public void setThingThemeID(String thingThemeID) {
        // Empty ids are ignored, so the first pre-draw does nothing when no theme was given.
        if (TextUtils.isEmpty(thingThemeID)) {
            return;
        }

        // A null config means nothing on the row is changed.
        ListItemConfigBean config = (ListItemConfigBean) UiConfigLoader.getConfig(thingThemeID, ListItemConfigBean.class);
        if (config != null) {
            Context context = getContext();
            int backgroundColor = config.getBackgroundColor();
            // Zero values count as unset: a 0 color is skipped, and padding is applied only if
            // some side is non-zero, in which case all four sides are set.
            if (backgroundColor != 0) {
                setBackgroundColor(backgroundColor);
            }

            int leftPadding = config.getLeftPadding(context);
            int topPadding = config.getTopPadding(context);
            int rightPadding = config.getRightPadding(context);
            int bottomPadding = config.getBottomPadding(context);
            if (leftPadding != 0 || topPadding != 0 || rightPadding != 0 || bottomPadding != 0) {
                setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            }

            // Non-positive image sizes from the config keep the current size.
            setImageLeftSize(config.getImageWidth(context), config.getImageHeight(context));

            // Child theme ids from the config replace those applied from XML attributes.
            if (config.getSubConfig() != null) {
                setImageLeftThemeId(config.getSubConfig().imageLeftThemeId);
                setTitleThemeId(config.getSubConfig().titleThemeId);
                setSubtitleThemeId(config.getSubConfig().subtitleThemeId);
            }
        }
    }

    public void setTitleThemeId(String themeId) {
        textTitle.setThemeId(themeId);
    }

    public void setTitleVisibility(int visibility) {
        textTitle.setVisibility(visibility);
    }

    public void setSubTitleText(String text) {
        textSubtitle.setText(text);
    }

    public void setTitleText(String text) {
        textTitle.setText(text);
    }

    public void setSubTitleText(int resId) {
        textSubtitle.setText(resId);
    }

    public void setTitleText(int resId) {
        textTitle.setText(resId);
    }

    public void setImageLeftDrawable(Drawable drawable) {
        imageViewLeft.setImageDrawable(drawable);
    }

    public void setImageLeftResource(int resId) {
        imageViewLeft.setImageResource(resId);
    }
}
