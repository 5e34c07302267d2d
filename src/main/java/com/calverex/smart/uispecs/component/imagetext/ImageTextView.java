/*
 * Text view that shows mText followed by an optional image from the itImageView attribute, and
 * reports taps on that image to a listener. The shown text is rebuilt on each draw. With a finite
 * maxLines, reSizeString wraps mText by measuring each character against the view width, cuts the
 * last allowed line with an ellipsis and appends a placeholder for the image; otherwise mText is
 * used as is. The result is passed to setText only when its characters differ.
 */
package com.calverex.smart.uispecs.component.imagetext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.calverex.smart.uispecs.R;

public class ImageTextView extends AppCompatTextView {

    private String mText = "";
    private ImageClickListener mImageClickListener;
    private SpannableStringBuilder stringBuilder;
    private CenteredImageSpan imageSpan = null;
    private ImageSpan[] mImageSpans;
    private String[] mImageUrls;
    private int maxWidth;
    private int maxLines;
    private int resourceId;
    private Context mContext;

    /**
     * This constructor skips init, so no image span is created and mText stays empty, which makes
     * onDraw reset any other text to an empty string.
     */
    public ImageTextView(Context context) {
        super(context, null);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        this.mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        mText = typedArray.getString(R.styleable.ImageTextView_itText);
        // The attribute is optional; keep the text non-null
        if (mText == null) {
            mText = "";
        }
        // -1 is returned when the attribute is missing, so only a real resource id creates an
        // image span.
        resourceId = typedArray.getResourceId(R.styleable.ImageTextView_itImageView, -1);
        if (resourceId > 0) {
            // Not allow to update the imageView
            imageSpan = new CenteredImageSpan(mContext, resourceId);
        }
    }

    private void reSizeString() {
        float imageWidth = 0;
        if (imageSpan != null) {
            imageWidth = imageSpan.getDrawable().getBounds().width();
        }
        // Room on the last allowed line before the ellipsis: the width minus the image and one
        // text-size allowance. Example: width 300, image 30 and text size 40 give 230.
        float differWidth = maxWidth - imageWidth - getTextSize();
        StringBuilder sb = new StringBuilder();
        // Carriage returns are dropped and each newline starts a paragraph that takes a line; once
        // the line count reaches maxLines, the remaining paragraphs are not added.
        String[] paragraph = mText.replaceAll("\r", "").split("\n");
        int currentLine = 0;
        outer:
        for (int n = 0; n < paragraph.length; n++) {
            String p = paragraph[n];
            if (n > 0) {
                if (++currentLine >= maxLines) {
                    break;
                }
                sb.append("\n");
            }
            float widthSum = 0;
            for (int i = 0; i != p.length(); i++) {
                char c = p.charAt(i);
                float charWidth = getPaint().measureText(String.valueOf(c));
                widthSum += charWidth;
                // On overflow a line break is written and i-- retries the same character on the
                // new line; a single character wider than maxWidth is kept on a line of its own.
                if (widthSum > maxWidth && widthSum > charWidth) {
                    sb.append("\n");
                    currentLine++;
                    i--;
                    widthSum = 0;
                } else {
                    // Cutting on the last allowed line stops the whole text; later paragraphs are
                    // not added.
                    if (currentLine == maxLines - 1 && widthSum >= differWidth) {
                        // The character that reached differWidth is not appended; the ellipsis
                        // takes its place.
                        sb.append("...");
                        break outer;
                    } else if (n == paragraph.length - 1 && i == p.length() - 1 && widthSum + imageWidth >= maxWidth) {
                        sb.append(c).append("\n");
                        break;
                    } else {
                        sb.append(c);
                    }
                }
            }
        }
        // Default last '.' characters to replace imageSpan.
        if (imageSpan != null) {
            sb.append(".");
        }
        stringBuilder = new SpannableStringBuilder(sb);
        if (imageSpan != null) {
            // The span covers only the final placeholder character, which is drawn as the image.
            stringBuilder.setSpan(imageSpan, sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            setImageClickable(stringBuilder);
            setHighlightColor(0);
        }
    }

    /**
     * Puts a ClickableSpan over each image span's range that reports its index and the list of
     * sources; LinkMovementMethod is needed for a ClickableSpan to receive taps.
     */
    private void setImageClickable(SpannableStringBuilder stringBuilder) {
        final int end = stringBuilder.length();
        mImageSpans = stringBuilder.getSpans(0, end, ImageSpan.class);
        mImageUrls = new String[mImageSpans.length];
        for (int i = 0; i < mImageSpans.length; i++) {
            mImageUrls[i] = mImageSpans[i].getSource();
        }
        for (int i = 0; i < mImageSpans.length; i++) {
            final int index = i;
            final int spanStart = stringBuilder.getSpanStart(mImageSpans[index]);
            final int spanEnd = stringBuilder.getSpanEnd(mImageSpans[index]);
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mImageClickListener != null) {
                        mImageClickListener.onImageClick(mImageUrls[index], mImageUrls, index);
                    }
                }
            }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public String getImageText() {
        return mText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Setting the text inside onDraw asks for another layout and draw, so it is only set
        // when it changes.
        if (mText.isEmpty()) {
            if (!TextUtils.equals(mText, getText())) {
                setText(mText);
            }
            return;
        }
        final CharSequence viewText = mText;
        // Only a positive value below Integer.MAX_VALUE, the unlimited default, takes the manual
        // wrapping path.
        maxLines = getMaxLines();
        if (maxLines > 0 && maxLines < Integer.MAX_VALUE) {
            reSizeString();
        } else {
            stringBuilder = new SpannableStringBuilder(viewText);
            if (imageSpan != null) {
                // Without a line limit, the span is laid over the last character of mText itself,
                // so that character is drawn as the image.
                stringBuilder.setSpan(imageSpan, viewText.length() - 1, viewText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                setImageClickable(stringBuilder);
                setHighlightColor(0);
            }
        }
        // TextUtils.equals compares characters only, so a change in spans alone does not call
        // setText.
        if (!TextUtils.equals(stringBuilder, getText())) {
            setText(stringBuilder);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // maxWidth is the full view width, padding included, and is the width reSizeString wraps
        // against.
        maxWidth = w;
    }

    public void setImageText(String text) {
        if (TextUtils.equals(text, mText)) {
            return;
        }
        this.mText = text;
        invalidate();
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        this.mImageClickListener = listener;
    }

    public interface ImageClickListener {
        void onImageClick(String imageUrl, String[] imageList, int index);
    }
}
