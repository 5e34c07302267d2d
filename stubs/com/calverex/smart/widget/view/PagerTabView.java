// Stand-in for the SDK widget: one tab of a tab strip, an icon (icon font or image) over
// a title, with a dot for news; the style setters colour, size and round it.
package com.calverex.smart.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerTabView extends LinearLayout {
    private final TextView iconFont;
    private final ImageView iconImage;
    private final TextView title;
    private final View dot;

    public PagerTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconFont = new TextView(context);
        iconImage = new ImageView(context);
        title = new TextView(context);
        dot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        dot.setBackground(red);
        int dotSize = (int) (6 * getResources().getDisplayMetrics().density);
        addView(iconFont);
        addView(iconImage);
        addView(title);
        addView(dot, new LayoutParams(dotSize, dotSize));
        iconFont.setVisibility(GONE);
        iconImage.setVisibility(GONE);
        dot.setVisibility(GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setIconFont(Spanned font) {
        iconFont.setText(font);
        iconFont.setVisibility(font == null ? GONE : VISIBLE);
    }

    public void setIconImage(Uri uri) {
        iconImage.setImageURI(uri);
        iconImage.setVisibility(uri == null ? GONE : VISIBLE);
    }

    public void updateFount(Typeface typeface) {
        title.setTypeface(typeface);
    }

    public void showDot() {
        dot.setVisibility(VISIBLE);
    }

    public void hideDot() {
        dot.setVisibility(INVISIBLE);
    }

    public void goneDot() {
        dot.setVisibility(GONE);
    }

    public void updateStyle(float textSize, int textColor, int textStyle, float iconSize,
                            boolean iconColorFilter, int backgroundColor) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        title.setTextColor(textColor);
        title.setTypeface(title.getTypeface(), textStyle);
        iconFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
        iconFont.setTextColor(textColor);
        if (iconColorFilter) {
            iconImage.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        } else {
            iconImage.clearColorFilter();
        }
        setBackgroundColor(backgroundColor);
    }

    public void updateStyle(float textSize, int textColor, int textStyle, float iconSize,
                            boolean iconColorFilter, int backgroundColor, float cornerRadius,
                            float hPadding, float vPadding) {
        updateStyle(textSize, textColor, textStyle, iconSize, iconColorFilter, backgroundColor);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
        setPadding((int) hPadding, (int) vPadding, (int) hPadding, (int) vPadding);
    }
}
