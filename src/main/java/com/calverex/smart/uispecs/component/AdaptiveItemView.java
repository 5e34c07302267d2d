/*
 * A RelativeLayout row that inflates two arrangements of the same title, subtitle and arrow, a
 * single-line set and a two-line set, and shows one set at a time. updateLayout picks the set
 * through willCover, which compares the measured text width plus reserved gaps against the screen
 * width. Each text or arrow setter posts updateLayout to the view's message queue. Color mode,
 * width offset and fixed height take effect only on the next such update. onLayout records the
 * measured height and turns on height changes, so the layout-param height is adjusted only after
 * the first layout pass.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.calverex.smart.uispecs.R;

/**
 * 自适应itemView,兼容匹配默认边距的默认ItemView样式;
 * 当运算内容自动扩宽文字显示区域，将UI展示为双行模式
 */

public class AdaptiveItemView extends RelativeLayout {
    private static final String TAG = "AdaptiveItemView:";
    private TextView tv_short_title, tv_short_subtitle;
    private ImageView iv_short_arrow;
    private ImageView mImg_circle;
    private TextView tv_long_title, tv_long_subtitle;
    private ImageView iv_long_arrow;

    /**
     * Null only with the context-only constructor; the attribute constructor and every setter
     * store "" instead of null.
     */
    private String title, subtitle;
    /**
     * Extra width, in pixels, that willCover subtracts from the screen width; zero or negative
     * values are ignored.
     */
    private float widthOffset;
    /**
     * viewInited is set at the end of each constructor and layoutInited on each onLayout;
     * changeLayoutParam needs both, so the updateLayout call inside the constructor never resizes
     * the view.
     */
    private boolean viewInited = false;
    private boolean layoutInited = false;
    private boolean hideArrow = false;
    private boolean isColorImageMode;

    private Context context;
    /**
     * Height from the latest onLayout; in single-line mode updateLayout raises it to 56dp or
     * replaces it with fixedHeight, and writes the result back here.
     */
    private int measuredHeight;
    /**
     * Used in single-line mode only when positive, and then it overrides the measured height.
     */
    int fixedHeight;

    /**
     * Only inflates the children: no updateLayout runs until a setter posts one, and title and
     * subtitle stay null until then.
     */
    public AdaptiveItemView(Context context) {
        super(context);
        this.context = context;
        initLayout();
        viewInited = true;
    }

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The same 56dp floor that updateLayout applies in single-line mode.
        setMinimumHeight((int) getResources().getDimension(R.dimen.thing_dp_56));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveItemView);
        // A missing attribute gives -1, which becomes an empty string below.
        int titleRes = typedArray.getResourceId(R.styleable.AdaptiveItemView_adapterTitle, -1);
        int subtitleRes = typedArray.getResourceId(R.styleable.AdaptiveItemView_adapterSubtitle, -1);
        title = titleRes != -1 ? context.getString(titleRes) : "";
        subtitle = subtitleRes != -1 ? context.getString(subtitleRes) : "";
        initLayout();
        updateLayout();

        viewInited = true;
    }

    /**
     * Only stores the flag; it changes which views show only after a later setter or
     * hideArrow/showArrow posts updateLayout.
     */
    public void isImgColorMode(boolean isImgColorMode) {
        isColorImageMode = isImgColorMode;
    }

    /**
     * 计算文字宽度与预留宽度之和
     */
    private float getLength() {
        // Both layouts are measured with the single-line views' paints. Example at density 1:
        // title 120px + subtitle 80px + 5px gap = 205px; in color mode the gap becomes 20 + 8 =
        // 28px instead.
        float length = 0f;
        if (title != null) {
            length += tv_short_title.getPaint().measureText(title);
        }
        if (subtitle != null) {
            length += tv_short_subtitle.getPaint().measureText(subtitle);
        }
        // reserve room for the color circle, or a small gap otherwise
        if (isColorImageMode) {
            length += getResources().getDimension(R.dimen.thing_dp_20);
            length += getResources().getDimension(R.dimen.thing_dp_8);
        } else {
            length += getResources().getDimension(R.dimen.thing_dp_5);
        }
        return length;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Updated on every pass; updateLayout later uses it as the single-line height.
        measuredHeight = getMeasuredHeight();
        layoutInited = true;
    }

    private void changeLayoutParam(int h) {
        if (viewInited && layoutInited) {
            getLayoutParams().height = h;
        }
    }

    private void initLayout() {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.uipsecs_layout_adaptive_itemview, this);
        tv_short_title = (TextView) findViewById(R.id.tv_short_title);
        tv_short_subtitle = (TextView) findViewById(R.id.tv_short_subtitle);
        iv_short_arrow = (ImageView) findViewById(R.id.iv_short_arrow);
        mImg_circle = (ImageView) findViewById(R.id.iv_circle);
        tv_long_title = (TextView) findViewById(R.id.tv_long_title);
        tv_long_subtitle = (TextView) findViewById(R.id.tv_long_subtitle);
        iv_long_arrow = (ImageView) findViewById(R.id.iv_long_arrow);
    }

    private void updateLayout() {
        if (willCover()) {
            tv_short_title.setVisibility(GONE);
            tv_short_subtitle.setVisibility(GONE);
            iv_short_arrow.setVisibility(GONE);

            tv_long_title.setVisibility(VISIBLE);
            tv_long_subtitle.setVisibility(isColorImageMode ? GONE : VISIBLE);
            mImg_circle.setVisibility(isColorImageMode ? VISIBLE : GONE);
            iv_long_arrow.setVisibility(VISIBLE);

            // Lets the two-line arrangement grow to fit its wrapped text.
            changeLayoutParam(LayoutParams.WRAP_CONTENT);

            tv_long_title.setText(title);
            if (isColorImageMode) {
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) tv_long_title.getLayoutParams();
                // Leaves 20dp + 31dp (51px at density 1) to the right of the long title in color
                // mode.
                float paddingRight = getResources().getDimension(R.dimen.thing_dp_20) + getResources().getDimension(R.dimen.thing_dp_31);
                int rightMargin = (int) paddingRight;
                layoutParams.rightMargin = rightMargin;
                tv_long_title.setLayoutParams(layoutParams);
            }
            tv_long_subtitle.setText(subtitle);
        } else {
            tv_short_title.setVisibility(VISIBLE);
            iv_short_arrow.setVisibility(VISIBLE);
            tv_short_subtitle.setVisibility(isColorImageMode ? GONE : VISIBLE);
            mImg_circle.setVisibility(isColorImageMode ? VISIBLE : GONE);

            tv_long_title.setVisibility(GONE);
            tv_long_subtitle.setVisibility(GONE);
            iv_long_arrow.setVisibility(GONE);

            // minimum item height
            if (measuredHeight < (int) getResources().getDimension(R.dimen.thing_dp_56)) {
                measuredHeight = (int) getResources().getDimension(R.dimen.thing_dp_56);
            }
            // Example: a measured 40dp is first raised to 56dp, but a fixedHeight of 150px
            // replaces both.
            if (fixedHeight > 0) {
                measuredHeight = fixedHeight;
            }
            changeLayoutParam(measuredHeight);

            tv_short_title.setText(title);
            tv_short_subtitle.setText(subtitle);
        }

        // Runs after either branch, so it overrides the VISIBLE states set above.
        if (hideArrow) {
            iv_short_arrow.setVisibility(GONE);
            iv_long_arrow.setVisibility(GONE);
        }
    }

    private boolean willCover() {
        float penalty;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        float reserveWidth = getResources().getDimension(R.dimen.thing_dp_16) + getResources().getDimension(R.dimen.thing_dp_31);
        if (widthOffset > 0) {
            penalty = reserveWidth + widthOffset;
        } else {
            penalty = reserveWidth;
        }
        // Example at density 1 on a 360px-wide screen: the reserve is 16 + 31 = 47, a widthOffset
        // of 20 makes it 67, and 293 is left. A text length of 300 then selects two-line mode,
        // while 290 keeps one line.
        if (getLength() > width - penalty) {
            return true;
        }
        return false;
    }

    public void setText(String title, String subtitle) {
        // Null input is stored as "", so getTitle and getSubtitle return "" afterwards.
        this.title = title == null ? "" : title;
        this.subtitle = subtitle == null ? "" : subtitle;
        // Deferred through post so the switch runs on the UI thread after pending work, by which
        // time onLayout may have set measuredHeight and layoutInited.
        post(new Runnable() {
            @Override
            public void run() {
                updateLayout();
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // Keeps the current subtitle; all text setters funnel into setText(String, String).
        this.setText(title, subtitle == null ? "" : subtitle);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.setText(title == null ? "" : title, subtitle);
    }

    public void setText(@StringRes int title, @StringRes int subtitle) {
        // Both IDs are resolved at once, and an unknown ID throws Resources.NotFoundException
        // before anything is stored.
        this.setText(getResources().getString(title), getResources().getString(subtitle));
    }

    public void setTitle(@StringRes int title) {
        this.setText(getResources().getString(title), subtitle == null ? "" : subtitle);
    }

    public void setSubtitle(@StringRes int subtitle) {
        this.setText(title == null ? "" : title, getResources().getString(subtitle));
    }

    public void replaceArrow(@DrawableRes int id) {
        // Sets the icon in both arrangements, so it stays the same when the row switches between
        // them.
        iv_short_arrow.setImageResource(id);
        iv_long_arrow.setImageResource(id);
    }

    public void hideArrow() {
        hideArrow = true;
        this.post(new Runnable() {
            @Override
            public void run() {
                updateLayout();
            }
        });
    }

    public void showArrow() {
        hideArrow = false;
        this.post(new Runnable() {
            @Override
            public void run() {
                updateLayout();
            }
        });
    }

    public void setWidthOffset(float f) {
        // Only stored; willCover reads it on the next posted updateLayout.
        widthOffset = f;
    }

    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    public void setImgColorFilter(int color) {
        // Tints the circle shown in color mode; this does not trigger an update.
        mImg_circle.setColorFilter(color);
    }
}
