/*
 * Draws plain String text itself: when the layout has more than five lines and left mode is on,
 * every line but the last is stretched to the inner width by spreading spare space evenly between
 * its characters, and the last line is drawn at the left padding. Styled text uses the normal
 * TextView drawing. Other plain-text cases are drawn as a centred StaticLayout as wide as the
 * view. Line offsets and baselines come from the view's own Layout.
 */
package com.calverex.smart.uispecs.component.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description : align text
 */
public class AlignTextVIew extends AppCompatTextView {
    private Paint mPaint;
    private boolean isOnLeft = true;

    public AlignTextVIew(Context context) {
        super(context);
    }

    public AlignTextVIew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextVIew(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Justifies one line by drawing its characters one at a time, each followed by an extra gap d.
     * Example: measured width 300, padding 10 on each side, line width 250 and 6 characters give 5
     * gaps and d = (300 - 250 - 20) / 5 = 6 px.
     */
    private void drawScaledText(Canvas canvas, String line, float lineY, float lineWidth) {
        if(line.length()<1) return;
        float x = getPaddingLeft();
        boolean lineEndWithNextLine = line.charAt(line.length() - 1) == '\n';
        int gapCount = line.length() - 1;
        // A line ending in a newline closes a paragraph, and a single character has no gap to
        // widen, so both are drawn unstretched.
        if (lineEndWithNextLine || gapCount == 0) {
            canvas.drawText(line, x, lineY, getPaint());
            return;
        }
        float d = (getMeasuredWidth() - lineWidth - getPaddingLeft() - getPaddingRight()) / gapCount;
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = Layout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, lineY, getPaint());
            x += cw + d;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paint is set to the current colour and size because the manual branches draw with it
        // directly instead of through super.onDraw.
        mPaint = getPaint();
        mPaint.setColor(getCurrentTextColor());
        mPaint.setTextSize(getTextSize());
        CharSequence text = getText();
        // Spanned or other styled text skips the manual drawing, which only draws raw characters.
        if (!(text instanceof String)) {
            super.onDraw(canvas);
            return;
        }

        String textStr = (String) text;
        Layout layout = getLayout();
        if (layout == null) return;


        if (layout.getLineCount() > 5 && isOnLeft) {  // 靠左可拉伸排版的行数大于 5 且靠左对齐
            for (int i = 0; i < layout.getLineCount(); i++) {
                // Baselines are relative to the layout, so top padding is added; the end offset
                // includes any trailing newline, which drawScaledText checks.
                int lineBaseline = layout.getLineBaseline(i) + getPaddingTop();
                int start = layout.getLineStart(i);
                int end = layout.getLineEnd(i);

                if (layout.getLineCount() == 1) {   // 一行文本时，靠左进行排版
                    String substring = textStr.substring(start, end);
                    float lineWidth = Layout.getDesiredWidth(textStr, start, end, getPaint());
                    drawScaledText(canvas, substring, lineBaseline, lineWidth);
                } else {                            // 多行文本时
                    if (i == layout.getLineCount() - 1) {   // 最后行左对齐排版
                        String lastLineStr = textStr.substring(start);
                        canvas.drawText(lastLineStr, getPaddingLeft(), lineBaseline, getPaint());
                        break;
                    }                                       // 非最后行两端对齐排版
                    String line = textStr.substring(start, end);
                    float lineWidth = Layout.getDesiredWidth(textStr, start, end, getPaint());
                    drawScaledText(canvas, line, lineBaseline, lineWidth);
                }
            }
        } else {                     // 通用居中排版; 靠左不超过五行不可拉伸做单层排版
            StaticLayout staticLayout = new StaticLayout(getText(), getPaint(), getWidth(), Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), 0.0f, false);
            staticLayout.draw(canvas);
        }
    }

    /**
     * Takes effect on the next onDraw, where the flag is read.
     */
    public void setIsOnLeft(boolean isOnLeft) {
        this.isOnLeft = isOnLeft;
    }
}
