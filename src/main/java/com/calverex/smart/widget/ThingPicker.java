/*
 * A vertical wheel picker that draws a window of rows around a selected integer, shown as
 * formatted numbers or as display strings with optional icons, and changes the value on drag,
 * fling or tap. The constructor reads style attributes, inflates a hidden text view and applies a
 * theme id; setThingThemeID always ends in initView, which rebuilds the paints and scrollers from
 * the theme fields. mSelectorIndices holds the value index of each visible row, and two caches
 * keyed by value index give onDraw the text and icon for each row. scrollBy moves the rows by a
 * pixel offset and shifts the indices one row at a time, and each shift goes through
 * setValueInternal and the value listener. Icons are fetched through Fresco, scaled on the main
 * thread and stored by position; the rows are redrawn when the last position arrives.
 */
package com.calverex.smart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.theme.core.color.ColorBackgroundBlender;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingFontUtils;
import com.calverex.smart.widget.api.IThingBaseConfig;
import com.calverex.smart.widget.bean.PickerConfigBean;
import com.calverex.smart.widget.bean.ThingPickerDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * A LinearLayout that paints the wheel itself in onDraw; its one inflated child, a ThingTextView,
 * stays invisible and supplies only the text size and a centred baseline. Theme changes arrive
 * through setThemeId from IThingBaseConfig.
 */
public class ThingPicker extends LinearLayout implements IThingBaseConfig {

    private static final String TAG = "com.calverex.smart.widget.ThingPicker";

    /**
     * Returned by both getTopFadingEdgeStrength and getBottomFadingEdgeStrength, so rows fade the
     * same amount at each end.
     */
    private static final float TOP_AND_BOTTOM_FADING_EDGE_STRENGTH = 0.9f;
    /**
     * In dp, converted to pixels in the constructor; initializeSelectorWheel replaces the result
     * with the row height at the first layout.
     */
    private static final int UNSCALED_DEFAULT_SELECTION_DIVIDERS_DISTANCE = 48;
    private static final int UNSCALED_DEFAULT_SELECTION_DIVIDER_HEIGHT = 1;
    /**
     * Sentinel for an absent min or max size; makeMeasureSpec and
     * resolveSizeAndStateRespectingMinSize pass specs through unchanged when they see it.
     */
    private static final int SIZE_UNSPECIFIED = -1;
    /**
     * Length of the snap animation that ensureScrollWheelAdjusted starts on mAdjustScroller.
     */
    private static final int SELECTOR_ADJUSTMENT_DURATION_MILLIS = 800;
    /**
     * Divisor applied in initView, so the fling velocity cap is one eighth of the system maximum.
     */
    private static final int SELECTOR_MAX_FLING_VELOCITY_ADJUSTMENT = 8;

    private final int mMinHeight;
    private final int mMaxHeight;
    private final int mMinWidth;
    /**
     * True when no max width attribute is set; tryComputeMaxWidth does nothing otherwise.
     */
    private final boolean mComputeMaxWidth;
    private final int mSolidColor;
    private final Drawable mSelectionDivider;
    private final int mSelectionDividerHeight;
    private final Context context;
    /**
     * Cap on the width spec in onMeasure; tryComputeMaxWidth may replace it with the widest text.
     */
    private int mMaxWidth;
    /**
     * Gap between the two selection lines; onLayout centres it in the view height to place them.
     */
    private int mSelectionDividersDistance;
    /**
     * mMinValue and mMaxValue are an inclusive range; their setters ignore negative values.
     */
    private int mMinValue = 0;
    private int mMaxValue = 0;
    private OnScrollListener mOnScrollListener;
    private CharSequence selectorContent;
    private Formatter mFormatter;
    private OnValueChangeListener mOnValueChangeListener;
    private Paint mIconBitmapPaint;
    /**
     * The selected value; the middle row of mSelectorIndices is built from it.
     */
    private int mValue;
    private int mUnSelectTextColor;
    private int mUnSelectTextSize;

    private Paint mPaintLine;

    /**
     * Y of the ACTION_DOWN, used to measure total travel against the touch slop on move and on up.
     */
    private float mLastDownEventY;

    /**
     * When true, onTouchEvent skips ACTION_MOVE; every ACTION_DOWN resets it to false.
     */
    private boolean mIngonreMoveEvents;

    /**
     * Set on an ACTION_DOWN that stopped no running scroller. A tap within slop that ends such a
     * gesture only clears this flag, so only a tap that halted a moving wheel steps the value.
     */
    private boolean mShowSoftInputOnTap;

    /**
     * mTopSelectionDividerTop and mBottomSelectionDividerBottom are the Y positions of the two
     * selection lines, computed in onLayout.
     */
    private int mTopSelectionDividerTop;

    private int mBottomSelectionDividerBottom;

    /**
     * Hidden and disabled; read only for its text size and for its baseline once laid out.
     */
    private ThingTextView mInputText;
    /**
     * Font-metrics bottom of the paint as last set for an icon row; it shifts the icon rectangle
     * down by half its value.
     */
    private float textBottom;
    /**
     * Velocity limits in pixels per second: an ACTION_UP faster than the minimum flings, and the
     * tracker clamps to the maximum.
     */
    private int mMinimumFlingVelocity;
    private int mMaximumFlingVelocity;

    /**
     * Value index of each visible row from top to bottom; the entry at SELECTOR_MIDDLE_ITEM_INDEX
     * is the selected row. Entries may fall outside the range when wrapping is off, and those rows
     * draw as empty strings.
     */
    private int[] mSelectorIndices;
    /**
     * Baseline Y of the top row when the wheel is at rest; stays Integer.MIN_VALUE until the first
     * layout with a size change.
     */
    private int mInitialScrollOffset = Integer.MIN_VALUE;
    /**
     * Baseline Y of the top row as it stands now; differs from mInitialScrollOffset while
     * dragging, flinging or snapping.
     */
    private int mCurrentScrollOffset;
    /**
     * mFlingScroller drives free flings; mAdjustScroller drives the snap back onto a row.
     * computeScroll serves the fling one first.
     */
    private Scroller mFlingScroller;
    private Scroller mAdjustScroller;

    /**
     * Last Y read from the active scroller; computeScroll scrolls by the difference, and 0 makes
     * it start from the scroller's start Y.
     */
    private int mPreviousScrollerY;
    private String[] mDisplayedValues = null;
    /**
     * Icon Uris in the same order as mDisplayedValues; position i is fetched with index i.
     */
    private ArrayList<Uri> mDisplayedIcons = new ArrayList<>();
    /**
     * Scaled icons keyed by position in mDisplayedIcons, not by value; handleBitmap fills it as
     * decodes finish, in any order.
     */
    private final SparseArray<Bitmap> mDisplayedIconBitmap = new SparseArray<>();
    /**
     * When true, indices past either end wrap to the other end and scrollBy lets the wheel move
     * beyond the limits.
     */
    private boolean mWrapSelectorWheel = false;
    private boolean mSelectTextTruncateAtEnd = false;
    private int mSelectTextPaddingHorizontal = 0;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;

    /**
     * Y of the last down or move event, so each move scrolls by the step since the previous event.
     */
    private float mLastDownOrMoveEventY;

    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Pixel size of the selected text, read from mInputText in initView; icons are also scaled to
     * this size.
     */
    private int mTextSize;

    /**
     * Theme overrides from setThingThemeID; 0 means unset and the built-in default is used.
     */
    private int theme_fontColor = 0;
    private int theme_cellHeight = 0;
    private int theme_selectFontColor = 0;
    private int theme_selectLineColor = 0;
    private int theme_textSize = 0;
    private int theme_textStyle = 0;
    private String thingThemeID;
    /**
     * Whether onDraw strokes the two selection lines with mPaintLine.
     */
    private boolean isShowLine = true;
    /**
     * Main-looper handler that receives decoded icons from getBitmap, so scaling and cache updates
     * happen on the UI thread.
     */
    private final Handler handleBitmap;

    /**
     * Passes null attributes, which goes on through the two-argument constructor with the
     * numberPickerStyle attribute and no theme id.
     */
    @SuppressLint("all")
    public ThingPicker(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * No attribute set and no default style, so the sizes and colours come from the built-in
     * defaults and the given theme.
     */
    public ThingPicker(Context context,@Nullable String themeId){
        this(context, null, 0, themeId);
    }

    public ThingPicker(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.numberPickerStyle, null);
    }

    /**
     * Order matters: the handler exists before any icon fetch, the layout is inflated before
     * setThingThemeID runs initView, which looks up the text view, and setShowItemCount sizes
     * mSelectorIndices before any layout.
     */
    public ThingPicker(Context context, AttributeSet attrs, int defStyleAttr, @Nullable String themeId) {
        super(context, attrs);

        // Scales decoded icons to the text size on the main thread
        handleBitmap = new Handler(Looper.getMainLooper()) {
            @SuppressLint("UnknownNullness")
            @Override
            public void handleMessage(@NonNull Message msg) {
                // A copy made in getBitmap; arg1 carries its position in mDisplayedIcons.
                Bitmap bitmap = (Bitmap) msg.obj;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                // Scales each side to mTextSize, so the icon becomes square: a 96x48 bitmap with
                // text size 48 gets scaleX 0.5 and scaleY 1.0, giving 48x48.
                float scaleX = ((float) mTextSize * 1.0f) / (float) width;
                float scaleY = ((float) mTextSize * 1.0f )/ (float) height;
                matrix.postScale(scaleX, scaleY);//长和宽放大缩小的比例
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap,0, 0, width, height, matrix,true);
                mDisplayedIconBitmap.put(msg.arg1,resizeBmp);
                // Only the message for the last position rebuilds the caches and redraws; messages
                // for other positions just store their bitmap.
                if ((msg.arg1) == mDisplayedIcons.size() - 1) {
                    L.d(TAG, "handleMessage invalidate");
                    // Rebuilding the indices clears the icon cache and refills it from
                    // mDisplayedIconBitmap, so the new icons reach onDraw.
                    initializeSelectorWheelIndices();
                    invalidate();
                }
                super.handleMessage(msg);
            }
        };

        this.context = context;

        // process style attributes
        TypedArray attributesArray = context.obtainStyledAttributes(
            attrs, R.styleable.NumberPicker, defStyleAttr, 0);

        int layoutResId = attributesArray.getResourceId(
                R.styleable.NumberPicker_internalLayout, R.layout.widget_thing_picker_item);

        // Number of visible rows, 3 if the attribute is absent; setShowItemCount below turns it
        // into the array and middle index.
        SELECTOR_WHEEL_ITEM_COUNT = attributesArray.getInteger(R.styleable.NumberPicker_showItemCount, 3);

        // Returned by getSolidColor; read as a plain integer, not a resolved colour.
        mSolidColor = attributesArray.getInteger(R.styleable.NumberPicker_solidColor, 0);

        Drawable selectionDivider = attributesArray.getDrawable(R.styleable.NumberPicker_selectionDivider);
        mSelectionDivider = selectionDivider;

        mSelectTextTruncateAtEnd = attributesArray.getBoolean(R.styleable.NumberPicker_selectTextTruncateAtEnd, false);
        mSelectTextPaddingHorizontal = attributesArray.getDimensionPixelSize(R.styleable.NumberPicker_selectTextPaddingHorizontal,
                getResources().getDimensionPixelSize(R.dimen.thing_theme_dimen_p3));
        mUnSelectTextColor = attributesArray.getColor(R.styleable.NumberPicker_unSelectTextColor,
                ContextCompat.getColor(context, R.color.thing_base_ui_themed_picker_unselected_color));

        // A 1dp default for the divider drawable's height.
        int defSelectionDividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, UNSCALED_DEFAULT_SELECTION_DIVIDER_HEIGHT, getResources().getDisplayMetrics());
        // A 24dp default; initView later sets the unselected size equal to mTextSize.
        int defUnSelectTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());

        mSelectionDividerHeight = attributesArray.getDimensionPixelSize(R.styleable.NumberPicker_selectionDividerHeight, defSelectionDividerHeight);
        mUnSelectTextSize = attributesArray.getDimensionPixelSize(R.styleable.NumberPicker_unSelectTextSize, defUnSelectTextSize);

        int defSelectionDividerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, UNSCALED_DEFAULT_SELECTION_DIVIDERS_DISTANCE, getResources().getDisplayMetrics());

        mSelectionDividersDistance = attributesArray.getDimensionPixelSize(R.styleable.NumberPicker_selectionDividersDistance, defSelectionDividerDistance);

        mMinHeight = attributesArray.getDimensionPixelSize(R.styleable.NumberPicker_internalMinHeight, SIZE_UNSPECIFIED);
        mMaxHeight = attributesArray.getDimensionPixelSize(R.styleable.NumberPicker_internalMaxHeight, SIZE_UNSPECIFIED);
        // Both bounds are checked only when both are given, so a min with no max is accepted.
        if (mMinHeight != SIZE_UNSPECIFIED && mMaxHeight != SIZE_UNSPECIFIED && mMinHeight > mMaxHeight) {
            throw new IllegalArgumentException("minHeight > maxHeight");
        }
        mMinWidth = attributesArray.getDimensionPixelSize(R.styleable.NumberPicker_internalMinWidth, SIZE_UNSPECIFIED);
        mMaxWidth = attributesArray.getDimensionPixelSize(R.styleable.NumberPicker_internalMaxWidth, SIZE_UNSPECIFIED);
        if (mMinWidth != SIZE_UNSPECIFIED && mMaxWidth != SIZE_UNSPECIFIED && mMinWidth > mMaxWidth) {
            throw new IllegalArgumentException("minWidth > maxWidth");
        }
        // With no max width attribute the width is later derived from the text in
        // tryComputeMaxWidth.
        mComputeMaxWidth = (mMaxWidth == SIZE_UNSPECIFIED);

        // All attributes are read above, before the array is recycled.
        attributesArray.recycle();

        // A resource id of 0 from the attribute falls back to the default item layout.
        if (layoutResId == 0){
            layoutResId = R.layout.widget_thing_picker_item;
        }
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated views to this picker, which is why onLayout can position
        // mInputText.
        inflater.inflate(layoutResId, this, true);

        // ViewGroups skip onDraw by default; the wheel is drawn there, so drawing must be enabled.
        setWillNotDraw(false);

        setShowItemCount(SELECTOR_WHEEL_ITEM_COUNT);

        // With no explicit theme id, one is read from the attributes.
        if (TextUtils.isEmpty(themeId)) {
            setThingThemeID(ThingThemeUtil.getThingThemeID(context, attrs));
        } else {
            setThingThemeID(themeId);
        }
    }

    /**
     * Runs on each theme change: it restyles the hidden text view and replaces the paints and both
     * scrollers, so any running fling or snap is dropped. It needs the inflated layout, and its
     * mTextSize must be set before the first layout, since initializeSelectorWheel uses it.
     */
    @SuppressLint("all")
    private void initView(){

        mInputText = (ThingTextView)findViewById(R.id.np__numberpicker_input);
        // Hidden and non-interactive; the wheel is drawn in onDraw and this view only supplies
        // text size and baseline.
        mInputText.setVisibility(INVISIBLE);
        mInputText.setEnabled(false);
        mInputText.setFocusable(false);
        mInputText.setFocusableInTouchMode(false);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity() / SELECTOR_MAX_FLING_VELOCITY_ADJUSTMENT;

        // Theme text size when set, else 24dp; mTextSize reads the size back in pixels.
        mInputText.setTextSize(TypedValue.COMPLEX_UNIT_PX, theme_textSize > 0 ? theme_textSize : ThingThemeUtil.dp2px(context, 24));
        mTextSize = (int) mInputText.getTextSize();
        // Unselected rows start at the selected size; onDraw then sets 18dp or 14dp per row.
        mUnSelectTextSize = mTextSize;
        if (theme_fontColor != 0){
            mUnSelectTextColor = theme_fontColor;
        }
        if (theme_selectFontColor != 0){
            mInputText.setTextColor(theme_selectFontColor);
        }

        // One paint serves every row; onDraw sets its size, colour and typeface before each row,
        // so any new row type must set all three.
        Paint selectorWheelPaint = new Paint();
        selectorWheelPaint.setAntiAlias(true);
        selectorWheelPaint.setTextAlign(Paint.Align.CENTER);
        if (theme_textStyle != 0){
            selectorWheelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, theme_textStyle));
        }

        selectorWheelPaint.setTextSize(mTextSize);
        int defSelectColor = getResources().getColor(R.color.thing_base_ui_themed_picker_selected_color);
        // Selected-row colour: the theme colour, else the selected-colour resource.
        selectorWheelPaint.setColor(theme_selectFontColor != 0 ? theme_selectFontColor : defSelectColor);
        mSelectorWheelPaint = selectorWheelPaint;

        Paint paintline = new Paint();
        paintline.setAntiAlias(true);

        if (theme_selectLineColor != 0){
            paintline.setColor(theme_selectLineColor);
        } else{
            // Fallback stroke colour when the theme gives no line colour.
            paintline.setColor(0xFFB0B1B8);
        }
        paintline.setStrokeWidth(1);
        mPaintLine = paintline;

        Paint iconBitmapPaint = new Paint();
        iconBitmapPaint.setAntiAlias(true);
        iconBitmapPaint.setFilterBitmap(true);
        mIconBitmapPaint = iconBitmapPaint;

        // The flywheel flag lets a fling started during another fling add to its velocity.
        mFlingScroller = new Scroller(getContext(), null, true);
        mAdjustScroller = new Scroller(getContext(), new DecelerateInterpolator(2.5f));
        // Only the AUTO setting is raised to YES; an explicit NO set by a caller is kept.
        if (getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        L.d(TAG, "initView SELECTOR_WHEEL_ITEM_COUNT: " + SELECTOR_WHEEL_ITEM_COUNT);
    }

    /**
     * 改变当前显示的值
     *
     * @param increment 值改变方向 true 增加/false 减少
     */
    @SuppressLint("all")
    private void changeValueByOne(boolean increment) {
        L.d(TAG, "changeValueByOne");
        // setValueInternal clamps or wraps the stepped value and notifies the listener.
        if (increment) {
            setValueInternal(mValue + 1, true);
        } else {
            setValueInternal(mValue - 1, true);
        }
    }

    /**
     * Moves every row down one slot and adds a new top row one below the old top, for example
     * [4,5,6] to [3,4,5]. With wrapping, a value below the min becomes the max; without it the
     * out-of-range index stays and its cached text is empty.
     */
    private void decrementSelectorIndices(int[] mSelectorIndices) {
        for (int i = mSelectorIndices.length - 1; i > 0; i--) {
            mSelectorIndices[i] = mSelectorIndices[i - 1];
        }
        int nextScrollSelectorIndex = mSelectorIndices[1] - 1;
        if (mWrapSelectorWheel && nextScrollSelectorIndex < mMinValue) {
            nextScrollSelectorIndex = mMaxValue;
        }
        mSelectorIndices[0] = nextScrollSelectorIndex;
        // Both caches get an entry for the new index so onDraw finds it.
        ensureCachedScrollSelectorValue(nextScrollSelectorIndex);
        ensureCachedScrollSelectorIcon(nextScrollSelectorIndex);
    }

    /**
     * Caches the icon for a value index by mapping it to position selectorIndex - mMinValue.
     * Out-of-range indices and positions not yet decoded cache null, and a null entry is looked up
     * again on the next call.
     */
    private void ensureCachedScrollSelectorIcon(int selectorIndex) {
        SparseArray<Bitmap> cache = mSelectorIndexToIconCache;
        Bitmap scrollSelectorValue = cache.get(selectorIndex);
        if (scrollSelectorValue != null) {
            return;
        }
        if (selectorIndex < mMinValue || selectorIndex > mMaxValue ) {
            scrollSelectorValue = null;
        } else {
            if (mDisplayedIcons != null) {
                int displayedValueIndex = selectorIndex - mMinValue;
                // Compares against the number of icons stored so far, not the highest stored
                // position.
                if (displayedValueIndex < mDisplayedIconBitmap.size()) {
                    scrollSelectorValue = mDisplayedIconBitmap.get(displayedValueIndex);
                }

            }
        }
        cache.put(selectorIndex, scrollSelectorValue);
    }

    /**
     * Caches the text for a value index: an empty string outside the range, the display string at
     * position selectorIndex - mMinValue, or the formatted number when there are no display
     * strings. With min 1 and values {"a","b"}, index 2 gives "b"; an index beyond the array stays
     * null and onDraw skips that row.
     */
    private void ensureCachedScrollSelectorValue(int selectorIndex) {
        SparseArray<String> cache = mSelectorIndexToStringCache;
        String scrollSelectorValue = cache.get(selectorIndex);
        if (scrollSelectorValue != null) {
            return;
        }
        if (selectorIndex < mMinValue || selectorIndex > mMaxValue ) {
            scrollSelectorValue = "";
        } else {
            if (mDisplayedValues != null) {
                int displayedValueIndex = selectorIndex - mMinValue;
                if (displayedValueIndex < mDisplayedValues.length) {
                    scrollSelectorValue = mDisplayedValues[displayedValueIndex];
                }
            } else {
                scrollSelectorValue = formatNumber(selectorIndex);
            }
        }
        cache.put(selectorIndex, scrollSelectorValue);
    }

    /**
     * Starts a snap onto the nearest row and returns whether one was needed. With row height 100,
     * rest offset 50 and current 120, deltaY is -70; that exceeds half a row, so it becomes 30,
     * and scrolling +30 carries the wheel past the half-row point, where scrollBy moves to the
     * previous row and lands back on 50.
     */
    private boolean ensureScrollWheelAdjusted() {
        int deltaY = mInitialScrollOffset - mCurrentScrollOffset;
        if (deltaY != 0) {
            // Zero tells computeScroll to take the new scroller's start Y as its base.
            mPreviousScrollerY = 0;
            if (Math.abs(deltaY) > mSelectorElementHeight / 2) {
                deltaY += (deltaY > 0) ? -mSelectorElementHeight : mSelectorElementHeight;
            }
            mAdjustScroller.startScroll(0, 0, 0, deltaY, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Positive velocities start at 0 and negative ones at Integer.MAX_VALUE, so either direction
     * has room between the bounds 0 and MAX_VALUE.
     */
    private void fling(int velocityY) {
        mPreviousScrollerY = 0;

        if (velocityY > 0) {
            mFlingScroller.fling(0, 0, 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
        } else {
            mFlingScroller.fling(0, Integer.MAX_VALUE, 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
        }

        invalidate();
    }

    /**
     * The custom formatter wins; otherwise numbers use the default locale's digits.
     */
    private String formatNumber(int value) {
        return (mFormatter != null)
                ? mFormatter.format(value) : formatNumberWithLocale(value);
    }

    private static String formatNumberWithLocale(int value) {
        return String.format(Locale.getDefault(), "%d", value);
    }

    private ColorBackgroundBlender mBackgroundBlender = new ColorBackgroundBlender();

    @ColorInt
    private int getBackgroundColor(){
        int color = mBackgroundBlender.getB1();
        if(getBackground() instanceof ColorDrawable){
            color = ((ColorDrawable)getBackground()).getColor();
        }
        return color;
    }

    /**
     * Fetches and decodes one icon with Fresco, returning at once; the callback runs on whichever
     * thread delivers the result, so it only posts to handleBitmap with the position.
     */
    private void getBitmap(Uri uri, int index) {
        // create ImageRequest and call fetchDecodedImage
        ImageDecodeOptions decodeOptions = ImageDecodeOptions.newBuilder()
                .setDecodePreviewFrame(true)
                .build();
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(decodeOptions)
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        //subscribe to get resulting Bitmap
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(new BaseBitmapDataSubscriber() {
            @SuppressLint("all")
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    Message message = new Message();
                    // The pipeline's bitmap is only valid inside this callback, so an immutable
                    // copy is posted, using ARGB_8888 when the source has no config.
                    message.obj = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                    message.arg1 = index;
                    if (handleBitmap != null && message.obj != null) {
                        handleBitmap.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // No cleanup required here
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Width and height of the tight pixel bounds of the text, not its advance width.
     */
    private static float[] getTextBounds(Paint paint, String text){
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return new float[]{rect.width(), rect.height()};
    }

    /**
     * Maps an index past either end back into the range. With 0..9, 10 gives 0 + 1 % 9 - 1 = 0 and
     * -1 gives 9 - 1 % 9 + 1 = 9. When min equals max the modulo divides by zero, the exception is
     * caught, and the index is returned unchanged.
     */
    private int getWrappedSelectorIndex(int selectorIndex) {
        try {
            if (selectorIndex > mMaxValue) {
                return mMinValue + (selectorIndex - mMaxValue) % (mMaxValue - mMinValue) - 1;
            } else if (selectorIndex < mMinValue) {
                return mMaxValue - (mMinValue - selectorIndex) % (mMaxValue - mMinValue) + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectorIndex;
    }

    /**
     * Moves every row up one slot and adds a new bottom row one above the old bottom, for example
     * [4,5,6] to [5,6,7]; past the max it wraps to the min only when wrapping is on.
     */
    private void incrementSelectorIndices(int[] mSelectorIndices) {
        for (int i = 0; i < mSelectorIndices.length - 1; i++) {
            mSelectorIndices[i] = mSelectorIndices[i + 1];
        }
        int nextScrollSelectorIndex = mSelectorIndices[mSelectorIndices.length - 2] + 1;
        if (mWrapSelectorWheel && nextScrollSelectorIndex > mMaxValue) {
            nextScrollSelectorIndex = mMinValue;
        }
        mSelectorIndices[mSelectorIndices.length - 1] = nextScrollSelectorIndex;
        ensureCachedScrollSelectorValue(nextScrollSelectorIndex);
        ensureCachedScrollSelectorIcon(nextScrollSelectorIndex);
    }

    private void initializeFadingEdges() {
        setVerticalFadingEdgeEnabled(true);
        // Fade length is two thirds of the height: 300 px tall gives 200.
        setFadingEdgeLength((getBottom() - getTop()) * 2 / 3);
    }

    /**
     * Needs the laid-out text view, so it runs from onLayout after mInputText.layout. With height
     * 300, 3 rows and text size 48, the gaps share 156 px, each gap is (int)(52 - 0.5) = 51, and a
     * row is 99 px; a theme cell height replaces both row height and divider distance.
     */
    private void initializeSelectorWheel() {
        initializeSelectorWheelIndices();
        int[] mSelectorIndices1 = mSelectorIndices;
        int totalTextHeight = mSelectorIndices1.length * mTextSize;
        float totalTextGapHeight = (getBottom() - getTop()) - totalTextHeight;
        float textGapCount = mSelectorIndices1.length;
        int selectorTextGapHeight = (int) ((totalTextGapHeight / textGapCount) - 0.5f);

        mSelectorElementHeight = mTextSize+ selectorTextGapHeight;
        mSelectionDividersDistance = mTextSize + selectorTextGapHeight;

        if (theme_cellHeight > 0){
            mSelectorElementHeight = theme_cellHeight;
            mSelectionDividersDistance = theme_cellHeight;
        }

        // Places the middle row on the hidden text view's baseline: with top 120, baseline 45 and
        // row 99, the top row rests at 66.
        mCurrentScrollOffset = mInitialScrollOffset = mInputText.getBaseline() + mInputText.getTop() - (mSelectorElementHeight * SELECTOR_MIDDLE_ITEM_INDEX);
    }

    /**
     * Clears both caches and rebuilds every row around the current value. With 5 rows and value 5
     * the rows are [3,4,5,6,7]; with wrapping over 0..9 and value 0, -2 and -1 become 8 and 9,
     * giving [8,9,0,1,2].
     */
    private void initializeSelectorWheelIndices() {
        mSelectorIndexToStringCache.clear();
        mSelectorIndexToIconCache.clear();
        int[] selectorIndices = mSelectorIndices;
        int current = getValue();
        for (int i = 0; i < mSelectorIndices.length; i++) {
            int selectorIndex = current + i - SELECTOR_MIDDLE_ITEM_INDEX;
            if (mWrapSelectorWheel) {
                selectorIndex = getWrappedSelectorIndex(selectorIndex);
            }
            selectorIndices[i] = selectorIndex;
            ensureCachedScrollSelectorValue(selectorIndices[i]);
            ensureCachedScrollSelectorIcon(mSelectorIndices[i]);
        }
    }

    /**
     * Caps the parent's spec at maxSize: EXACTLY passes through, AT_MOST 500 with max 300 becomes
     * EXACTLY 300, and UNSPECIFIED becomes EXACTLY maxSize.
     */
    private int makeMeasureSpec(int measureSpec, int maxSize) {
        if (maxSize == SIZE_UNSPECIFIED) {
            return measureSpec;
        }
        final int size = MeasureSpec.getSize(measureSpec);
        final int mode = MeasureSpec.getMode(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return measureSpec;
            case MeasureSpec.AT_MOST:
                return MeasureSpec.makeMeasureSpec(Math.min(size, maxSize), MeasureSpec.EXACTLY);
            case MeasureSpec.UNSPECIFIED:
                return MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY);
            default:
                throw new IllegalArgumentException("Unknown measure mode: " + mode);
        }
    }

    /**
     * The reported new value is read from mValue, which setValueInternal has already updated.
     */
    private void notifyChange(int previous, int current) {
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, previous, mValue);
        }
    }

    /**
     * Repeated states are dropped, so the listener sees only transitions.
     */
    private void onScrollStateChange(int scrollState) {
        if (mScrollState == scrollState) {
            return;
        }
        mScrollState = scrollState;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChange(this, scrollState);
        }
    }

    /**
     * Only the end of a fling triggers a snap and the idle state; the end of a snap needs no
     * further step.
     */
    private void onScrollerFinished(Scroller scroller) {
        if (scroller == mFlingScroller) {
            ensureScrollWheelAdjusted();
            onScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    /**
     * Matches the framework's View.resolveSizeAndState: under AT_MOST a size of 300 with a spec of
     * 200 gives 200 with the MEASURED_STATE_TOO_SMALL bit, and the child's state bits are merged
     * from the top byte.
     */
    @SuppressLint("SyntheticAccessor")
    public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        final int result;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize | 0x1000000;
                } else {
                    result = size;
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = size;
        }
        return result | (childMeasuredState & 0xff000000);
    }

    /**
     * With a min size, the larger of min and measured is resolved against the original spec, so
     * AT_MOST 200 with min 120 and measured 80 gives 120; without one the measured size passes
     * through.
     */
    private int resolveSizeAndStateRespectingMinSize(
            int minSize, int measuredSize, int measureSpec) {
        if (minSize != SIZE_UNSPECIFIED) {
            final int desiredWidth = Math.max(minSize, measuredSize);
            return resolveSizeAndState(desiredWidth, measureSpec, 0);
        } else {
            return measuredSize;
        }
    }

    /**
     * The early return compares the raw request, before wrap or clamp, with mValue. Without
     * wrapping over 0..9 a request of 12 becomes 9; with wrapping 10 becomes 0. Each change
     * rebuilds all rows and both caches.
     */
    private void setValueInternal(int current, boolean notifyChange) {
        if (mValue == current) {
            return;
        }
        if (mWrapSelectorWheel) {
            current = getWrappedSelectorIndex(current);
        } else {
            current = Math.min(Math.max(current, mMinValue), mMaxValue);
        }
        int previous = mValue;
        mValue = current;
        if (notifyChange) {
            notifyChange(previous, current);
        }
        initializeSelectorWheelIndices();
        invalidate();
    }

    /**
     * Numbers: the widest digit times the digit count of the max, or the formatted max if that is
     * wider, so a max of 250 with a 30 px widest digit gives 90. Display strings: the widest
     * string. The result is floored at mMinWidth.
     */
    private void tryComputeMaxWidth() {
        if (!mComputeMaxWidth) {
            return;
        }
        int maxTextWidth = 0;
        if (mDisplayedValues == null) {
            float maxDigitWidth = 0;
            for (int i = 0; i <= 9; i++) {
                final float digitWidth = mSelectorWheelPaint.measureText(formatNumberWithLocale(i));
                if (digitWidth > maxDigitWidth) {
                    maxDigitWidth = digitWidth;
                }
            }
            int numberOfDigits = 0;
            int current = mMaxValue;
            // A max of 0 or below counts zero digits, leaving the formatted max to set the width.
            while (current > 0) {
                numberOfDigits++;
                current = current / 10;
            }
            maxTextWidth = (int) (numberOfDigits * maxDigitWidth);
            String maxText = formatNumber(mMaxValue);
            float textWidth = mSelectorWheelPaint.measureText(maxText);
            if (textWidth > maxTextWidth) {
                maxTextWidth = (int) Math.ceil(textWidth);
            }
        } else {
            for (String displayedValue : mDisplayedValues) {
                if (mDisplayedValues != null && displayedValue != null) {
                    float textWidth = mSelectorWheelPaint.measureText(displayedValue);
                    if (textWidth > maxTextWidth) {
                        maxTextWidth = (int) textWidth;
                    }
                }
            }
        }
        if (mMaxWidth != maxTextWidth) {
            if (maxTextWidth > mMinWidth) {
                mMaxWidth = maxTextWidth;
            } else {
                mMaxWidth = mMinWidth;
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        Scroller scroller = mFlingScroller;
        if (scroller.isFinished()) {
            scroller = mAdjustScroller;
            if (scroller.isFinished()) {
                return;
            }
        }
        scroller.computeScrollOffset();
        int currentScrollerY = scroller.getCurrY();
        // After fling() or ensureScrollWheelAdjusted reset it to 0, the first frame measures from
        // the scroller's start Y, which is Integer.MAX_VALUE for upward flings.
        if (mPreviousScrollerY == 0) {
            mPreviousScrollerY = scroller.getStartY();
        }
        scrollBy(0, currentScrollerY - mPreviousScrollerY);
        mPreviousScrollerY = currentScrollerY;
        if (scroller.isFinished()) {
            onScrollerFinished(scroller);
        } else {
            invalidate();
        }
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return TOP_AND_BOTTOM_FADING_EDGE_STRENGTH;
    }

    /**
     * A shallow copy of the Uri list, typed as Object.
     */
    public Object getDisplayedIcons(){
        return mDisplayedIcons.clone();
    }
    /**
     * Throws NullPointerException when no display strings have been set.
     */
    public String[] getDisplayedValues() {
        return mDisplayedValues.clone();
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public int getMinValue() {
        return mMinValue;
    }

    @Override
    public int getSolidColor(){
        return mSolidColor;
    }

    public String getThingThemeID() {
        return thingThemeID;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return TOP_AND_BOTTOM_FADING_EDGE_STRENGTH;
    }

    public int getValue() {
        return mValue;
    }

    public boolean getWrapSelectorWheel() {
        return mWrapSelectorWheel;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(this.mDisplayedIconBitmap != null){
            this.mDisplayedIconBitmap.clear();
        }
        if(this.mSelectorIndexToIconCache != null){
            this.mSelectorIndexToIconCache.clear();
        }
        if(this.mSelectorIndexToStringCache != null){
            this.mSelectorIndexToStringCache.clear();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initializeSelectorWheelIndices();
    }

    /**
     * Reused for every icon rectangle so onDraw allocates none.
     */
    private final RectF mRectF = new RectF();

    /**
     * Draws each row's baseline from mCurrentScrollOffset, stepping down by one row height. The
     * middle row is bold at mTextSize; other rows are normal weight and smaller. The selection
     * lines are drawn last, over the rows.
     */
    @Override
    public void onDraw(Canvas canvas) {
        float x = (getRight() - getLeft()) / 2F;

        float viewWidth = getWidth();

        float y = mCurrentScrollOffset;

        int[] selectorIndices = mSelectorIndices;
        for (int i = 0; i < selectorIndices.length; i++) {
            int selectorIndex = selectorIndices[i];
            String scrollSelectorValue = mSelectorIndexToStringCache.get(selectorIndex);
            Bitmap scrollSelectorIcon = mSelectorIndexToIconCache.get(selectorIndex);
            if (i == SELECTOR_MIDDLE_ITEM_INDEX) {
                mSelectorWheelPaint.setTextSize(mTextSize);
                // The blender's getN1 value for the background colour, unless the theme sets a
                // selected colour.
                int reversal = mBackgroundBlender.CustomColor(getBackgroundColor()).getN1();
                if (theme_selectFontColor != 0) {
                    reversal = theme_selectFontColor;
                }
                mSelectorWheelPaint.setColor(reversal);
                mSelectorWheelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                if (scrollSelectorValue != null) {
                    // Icons are drawn only once every display string has a decoded icon; until
                    // then rows show text alone.
                    if (scrollSelectorIcon != null && mDisplayedIconBitmap.size() == mDisplayedValues.length) {
                        float textWidth = mSelectorWheelPaint.measureText(scrollSelectorValue,0, scrollSelectorValue.length());
                        float[] textBounds = ThingPicker.getTextBounds(mSelectorWheelPaint, scrollSelectorValue);
                        float textHeight = textBounds[1];
                        textBottom = mSelectorWheelPaint.getFontMetrics().bottom;
                        int dimension = this.getResources().getDimensionPixelSize(R.dimen.thing_theme_dimen_i5);
                        // Centres icon and text as one block. With view width 300, text 100 and
                        // icon side 40, the icon spans 80 to 120 and the centred text is drawn at
                        // 170, so it spans 120 to 220.
                        mRectF.left = (viewWidth - textWidth - dimension) / 2;
                        // Centres the icon on the text's height above the baseline, then moves it
                        // down by half the font bottom.
                        mRectF.top = y - (textHeight + dimension) / 2 + textBottom / 2;
                        mRectF.right = (viewWidth - textWidth - dimension) / 2 + dimension;
                        mRectF.bottom = y - (textHeight + dimension) / 2 + dimension + textBottom / 2;
                        canvas.drawBitmap(scrollSelectorIcon, null, mRectF, mIconBitmapPaint);
                        canvas.drawText(scrollSelectorValue, (viewWidth + dimension) / 2, y, mSelectorWheelPaint);
                    } else if (mSelectTextTruncateAtEnd) {
                        // Ellipsizes to the view width minus the padding on both sides.
                        int truncateWidth = (int) (viewWidth - mSelectTextPaddingHorizontal * 2);
                        TextPaint textPaint = new TextPaint(mSelectorWheelPaint);
                        CharSequence displayText = TextUtils.ellipsize(scrollSelectorValue, textPaint, truncateWidth, TextUtils.TruncateAt.END);
                        canvas.drawText(displayText.toString(), x, y - 0, mSelectorWheelPaint);
                    } else {
                        canvas.drawText(scrollSelectorValue, x, y - 0, mSelectorWheelPaint);
                    }
                }
            } else {
                mSelectorWheelPaint.setColor(mUnSelectTextColor);
                mSelectorWheelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                if (scrollSelectorValue != null) {
                    // Distance from the middle, modulo the middle index. With 5 rows rows 1 and 3
                    // give 1 and are near, and rows 0 and 4 give 0; with 3 rows the middle is 1,
                    // so both neighbours give 0 and use the small size.
                    indexOffset = Math.abs(SELECTOR_MIDDLE_ITEM_INDEX - i) % SELECTOR_MIDDLE_ITEM_INDEX;
                    boolean bNear = (indexOffset == 1);
                    // Near rows are drawn at 18dp and the rest at 14dp, each in its own blender
                    // colour.
                    mSelectorWheelPaint.setTextSize(bNear ? ThingThemeUtil.dp2px(context, 18) : ThingThemeUtil.dp2px(context,14));
                    mSelectorWheelPaint.setColor(bNear ? mBackgroundBlender.CustomColor(getBackgroundColor()).getN3() : mBackgroundBlender.CustomColor(getBackgroundColor()).getN4());
                    if (scrollSelectorIcon != null && mDisplayedIconBitmap.size() == mDisplayedValues.length) {
                        float textWidth = mSelectorWheelPaint.measureText(scrollSelectorValue,0, scrollSelectorValue.length());
                        float[] textBounds = ThingPicker.getTextBounds(mSelectorWheelPaint, scrollSelectorValue);
                        float textHeight = textBounds[1];
                        // Near rows use the larger icon size dimension.
                        int dimension = this.getResources().getDimensionPixelSize(bNear ? R.dimen.thing_theme_dimen_i4 : R.dimen.thing_theme_dimen_i3);
                        textBottom = mSelectorWheelPaint.getFontMetrics().bottom;
                        mRectF.left = (viewWidth - textWidth - dimension) / 2;
                        mRectF.top = y - (textHeight + dimension) / 2 + textBottom / 2;
                        mRectF.right = (viewWidth - textWidth - dimension) / 2 + dimension;
                        mRectF.bottom = y - (textHeight + dimension) / 2 + dimension + textBottom / 2;
                        canvas.drawBitmap(scrollSelectorIcon, null, mRectF, mIconBitmapPaint);
                        canvas.drawText(scrollSelectorValue, (viewWidth + dimension) / 2, y, mSelectorWheelPaint);
                    } else {
                        canvas.drawText(scrollSelectorValue, x, y - 0, mSelectorWheelPaint);
                    }
                }
            }
            // Rows are one row height apart, so the wheel moves with mCurrentScrollOffset alone.
            y += mSelectorElementHeight;
        }

        // The divider drawable, when styled, is stretched across the full width at each selection
        // line.
        if (mSelectionDivider != null) {
            // draw the selection dividers
            int topOfTopDivider = mTopSelectionDividerTop;
            int bottomOfTopDivider = topOfTopDivider + mSelectionDividerHeight;
            mSelectionDivider.setBounds(0, topOfTopDivider, getRight(), bottomOfTopDivider);
            mSelectionDivider.draw(canvas);
            int bottomOfBottomDivider = mBottomSelectionDividerBottom;
            int topOfBottomDivider = bottomOfBottomDivider - mSelectionDividerHeight;
            mSelectionDivider.setBounds(0, topOfBottomDivider, getRight(), bottomOfBottomDivider);
            mSelectionDivider.draw(canvas);
        }
        if (isShowLine) {
            canvas.drawLine(0, mTopSelectionDividerTop, getRight(), mTopSelectionDividerTop, mPaintLine);
            canvas.drawLine(0, mBottomSelectionDividerBottom, getRight(), mBottomSelectionDividerBottom, mPaintLine);
        }
    }

    /**
     * Scratch value written and read only inside onDraw.
     */
    private int indexOffset = 0;
    /**
     * Row count read from the style attribute; setShowItemCount can later resize the array without
     * changing this field.
     */
    private final int SELECTOR_WHEEL_ITEM_COUNT;
    /**
     * Both caches are keyed by value index, which may lie outside the range; they are cleared on
     * every row rebuild.
     */
    private final SparseArray<String> mSelectorIndexToStringCache = new SparseArray<>();
    private final SparseArray<Bitmap> mSelectorIndexToIconCache = new SparseArray<>();
    private Paint mSelectorWheelPaint;
    private int mSelectorElementHeight;
    /**
     * Half the row count, rounded down: 5 rows give 2, and 4 rows give 2, leaving one more row
     * below the middle than above.
     */
    private int SELECTOR_MIDDLE_ITEM_INDEX;

    /**
     * Reports positions in pixels, as values times the row height.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(ThingPicker.class.getName());
        event.setScrollable(true);
        event.setScrollY((mMinValue + mValue) * mSelectorElementHeight);
        event.setMaxScrollY((mMaxValue - mMinValue) * mSelectorElementHeight);
    }

    /**
     * Intercepts every ACTION_DOWN, so the whole gesture goes to onTouchEvent, and asks the parent
     * not to intercept, so vertical drags stay with the wheel. Stopping a fling reports idle, and
     * stopping a snap keeps the current state.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastDownOrMoveEventY = mLastDownEventY = event.getY();
                mIngonreMoveEvents = false;
                mShowSoftInputOnTap = false;
                // 尝试在滚动时进行干预
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!mFlingScroller.isFinished()) {
                    mFlingScroller.forceFinished(true);
                    mAdjustScroller.forceFinished(true);
                    onScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
                } else if (!mAdjustScroller.isFinished()) {
                    mFlingScroller.forceFinished(true);
                    mAdjustScroller.forceFinished(true);
                } else {
                    mShowSoftInputOnTap = true;
                }
            } return true;
        }
        return false;
    }

    /**
     * Centres the hidden text view first, because initializeSelectorWheel reads its baseline. On a
     * size change it recomputes rows, fades and line positions: height 300 with distance 99 puts
     * the lines at 100 and 199.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int msrdWdth = getMeasuredWidth();
        final int msrdHght = getMeasuredHeight();

        // Input text centered horizontally.
        final int inptTxtMsrdWdth = mInputText.getMeasuredWidth();
        final int inptTxtMsrdHght = mInputText.getMeasuredHeight();
        final int inptTxtLeft = (msrdWdth - inptTxtMsrdWdth) / 2;
        final int inptTxtTop = (msrdHght - inptTxtMsrdHght) / 2;
        final int inptTxtRight = inptTxtLeft + inptTxtMsrdWdth;
        final int inptTxtBottom = inptTxtTop + inptTxtMsrdHght;
        mInputText.layout(inptTxtLeft, inptTxtTop, inptTxtRight, inptTxtBottom);

        if (changed) {
            // need to do all this when we know our size
            initializeSelectorWheel();
            initializeFadingEdges();
            mTopSelectionDividerTop = (getHeight() - mSelectionDividersDistance) / 2;
            mBottomSelectionDividerBottom = mTopSelectionDividerTop + mSelectionDividersDistance;
        }
    }

    /**
     * Caps each spec with the max sizes, lets LinearLayout measure, then enforces the min sizes
     * against the original specs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidthMeasureSpec = makeMeasureSpec(widthMeasureSpec, mMaxWidth);
        int newHeightMeasureSpec = makeMeasureSpec(heightMeasureSpec, mMaxHeight);
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
        int widthSize = resolveSizeAndStateRespectingMinSize(mMinWidth, getMeasuredWidth(), widthMeasureSpec);
        int heightSize = resolveSizeAndStateRespectingMinSize(mMinHeight, getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * A move farther than the touch slop from the down point enters the touch-scroll state; the
     * move that crosses it does not scroll, and later moves scroll by the step since the last
     * event. On up, a fast release flings, a tap within slop may step one value, and a slow drag
     * snaps. The tracker is recycled after each up.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (mIngonreMoveEvents) {
                    break;
                }
                float currentMoveY = event.getY();
                if (mScrollState != OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    int deltaDownY = (int) Math.abs(currentMoveY - mLastDownEventY);
                    if (deltaDownY > mTouchSlop) {
                        onScrollStateChange(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                    }
                } else {
                    scrollBy(0, (int) (currentMoveY - mLastDownOrMoveEventY));
                    invalidate();
                }
                mLastDownOrMoveEventY = currentMoveY;
                break;
            case MotionEvent.ACTION_UP:
                VelocityTracker velocityTracker = mVelocityTracker;
                // Velocity in pixels per second, clamped to mMaximumFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                int initialVelocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(initialVelocity) > mMinimumFlingVelocity) {
                    fling(initialVelocity);
                    onScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
                } else {
                    int eventY = (int) event.getY();
                    int deltaMoveY = (int) Math.abs(eventY - mLastDownEventY);
                    if (deltaMoveY <= mTouchSlop) {
                        if (mShowSoftInputOnTap) {
                            mShowSoftInputOnTap = false;
                        } else {
                            // Row under the tap relative to the middle: with a 99 px row and
                            // middle index 1, a tap at Y 250 gives 2 - 1 = 1 and steps to the next
                            // value.
                            int selectorIndexOffset = (eventY / mSelectorElementHeight)
                                    - SELECTOR_MIDDLE_ITEM_INDEX;
                            if (selectorIndexOffset > 0) {
                                changeValueByOne(true);
                            } else if (selectorIndexOffset < 0) {
                                changeValueByOne(false);
                            }
                        }
                    } else {
                        ensureScrollWheelAdjusted();
                    }
                    onScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * Positive y moves the rows down, showing smaller values. Without wrapping, movement past the
     * min or max row is refused and the offset pinned at rest. Whenever the offset drifts more
     * than half a row from rest, one row is shifted and its value set: with row 100 and rest 50, a
     * +70 scroll reaches 120, goes back to 20, and steps one value down.
     */
    @Override
    public void scrollBy(int x, int y) {
        int[] selectorIndices = mSelectorIndices;
        if (!mWrapSelectorWheel && y > 0
                && selectorIndices.length > SELECTOR_MIDDLE_ITEM_INDEX
                && selectorIndices[SELECTOR_MIDDLE_ITEM_INDEX] <= mMinValue) {
            mCurrentScrollOffset = mInitialScrollOffset;
            return;
        }
        if (!mWrapSelectorWheel && y < 0
                && selectorIndices.length > SELECTOR_MIDDLE_ITEM_INDEX
                && selectorIndices[SELECTOR_MIDDLE_ITEM_INDEX] >= mMaxValue) {
            mCurrentScrollOffset = mInitialScrollOffset;
            return;
        }
        // Checked after the limit tests, so even a zero move at a limit resets the offset to rest.
        if (y == 0) {
            return;
        }
        mCurrentScrollOffset += y;
        while (mCurrentScrollOffset - mInitialScrollOffset > mSelectorElementHeight / 2) {
            mCurrentScrollOffset -= mSelectorElementHeight;
            decrementSelectorIndices(selectorIndices);
            if (selectorIndices.length > SELECTOR_MIDDLE_ITEM_INDEX) {
                setValueInternal(selectorIndices[SELECTOR_MIDDLE_ITEM_INDEX], true);
                if (!mWrapSelectorWheel && selectorIndices[SELECTOR_MIDDLE_ITEM_INDEX] <= mMinValue) {
                    mCurrentScrollOffset = mInitialScrollOffset;
                }
            }
        }
        while (mCurrentScrollOffset - mInitialScrollOffset < -mSelectorElementHeight / 2) {
            mCurrentScrollOffset += mSelectorElementHeight;
            incrementSelectorIndices(selectorIndices);
            if (selectorIndices.length > SELECTOR_MIDDLE_ITEM_INDEX) {
                setValueInternal(selectorIndices[SELECTOR_MIDDLE_ITEM_INDEX], true);
                if (!mWrapSelectorWheel && selectorIndices[SELECTOR_MIDDLE_ITEM_INDEX] >= mMaxValue) {
                    mCurrentScrollOffset = mInitialScrollOffset;
                }
            }
        }
    }

    /**
     * 一次性设置所有参数
     * @param bean
     */
    public void setData(ThingPickerDataBean bean) {
        if (!TextUtils.isEmpty(bean.thingThemeId)) {
            this.setThingThemeID(bean.thingThemeId);
        }
        if (bean.itemCount > 3) {
            this.setShowItemCount(bean.itemCount);
        }
        if (null != bean.onValueChangedListener) {
            this.setOnValueChangedListener(bean.onValueChangedListener);
        }
        this.setWrapSelectorWheel(bean.wrapSelectorWheel);
        if (bean.minValue > 0) {
            this.setMinValue(bean.minValue);
        }
        if (bean.maxValue > 0) {
            this.setMaxValue(bean.maxValue);
        }
        if (bean.value > 0) {
            this.setValue(bean.value);
        }
        if (null != bean.formatter) {
            this.setFormatter(bean.formatter);
        }

        this.setSelectLine(bean.isShowLine);

        if (null != bean.displayedValues) {
            if (null != bean.displayedResIds) {
                this.setDisplayedValues(bean.displayedValues, bean.displayedResIds);
            } else {
                this.setDisplayedValues(bean.displayedValues, bean.displayedIcons);
            }
        }
    }

    /**
     * @param displayedValues the values which displays.
     */
    public void setDisplayedValues(String[] displayedValues){
        // No icons; the row count then sets the max only if it is still 0.
        setDisplayedValues(displayedValues, (ArrayList<Uri>) null);
    }

    /**
     * @param displayedValues the values which displays.
     * @param resIds the icons resId which displays within value.
     */
    public void setDisplayedValues(String[] displayedValues, @Nullable int[] resIds){
        // Each resource id becomes a Uri with the res scheme and the id as its path, which Fresco
        // loads as an app resource.
        ArrayList<Uri> list = null;
        if (resIds != null && resIds.length != 0){
            list = new ArrayList<>();
            for (int re : resIds) {
                Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(re)).build();
                list.add(uri);
            }
        }
        setDisplayedValues(displayedValues, list);
    }

    /**
     * @param displayedValues the values which displays
     * @param iconUris the image resource Uri within value.
     */
    public void setDisplayedValues(String[] displayedValues, @Nullable String[] iconUris) {
        // Unlike the other overloads, this one always resets the max to the last position, so 4
        // strings give max 3.
        if (iconUris != null && iconUris.length != 0){
            ArrayList<Uri> list = new ArrayList<>();
            for (String icon : iconUris) {
                Uri uri = Uri.parse(icon);
                list.add(uri);
            }
            setDisplayedValues(displayedValues, list);
            this.mMaxValue = displayedValues.length - 1;
        } else {
            setDisplayedValues(displayedValues, (ArrayList<Uri>) null);
        }
    }

    /**
     * An array equal in content to the current one returns at once, ignoring any new icons.
     * Otherwise a copy is stored, one async fetch starts per icon with its position, and the max
     * is taken from the row count only while it is still 0.
     */
    public void setDisplayedValues(String[] displayedValues, @Nullable ArrayList<Uri> icons) {
        if (Arrays.equals(mDisplayedValues, displayedValues)) {
            return;
        }
        this.mDisplayedValues = displayedValues.clone();
        if (icons != null) {
            this.mDisplayedIcons = icons;
            // An exception from one fetch stops the fetches after it.
            try{
                for (int i = 0; i < mDisplayedIcons.size(); i++) {
                    Uri icon = mDisplayedIcons.get(i);
                    getBitmap(icon, i);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (this.mMaxValue == 0) {
            if (mDisplayedValues.length > 0) {
                this.mMaxValue = mDisplayedValues.length - 1;
            }
        }
        setInvalidate();
    }

    /**
     * Rebuilds the caches, recomputes the width and redraws, for callers that changed the range or
     * rows directly.
     */
    public void setInvalidate() {
        initializeSelectorWheelIndices();
        tryComputeMaxWidth();
        invalidate();
    }

    /**
     * Compares by identity; rebuilding the caches makes the new formatter take effect, since
     * onDraw reads only cached strings.
     */
    public void setFormatter(Formatter formatter) {
        if (formatter == mFormatter) {
            return;
        }
        mFormatter = formatter;
        initializeSelectorWheelIndices();
    }

    /**
     * A max of 5 with value 8 pulls the value to 5 directly, without calling the listener or
     * rebuilding the caches; setInvalidate refreshes the rows.
     */
    public void setMaxValue(int maxValue) {
        if (mMaxValue == maxValue) {
            return;
        }
        if (maxValue < 0) {
            return;
        }
        mMaxValue = maxValue;
        if (mMaxValue < mValue) {
            mValue = mMaxValue;
        }
    }

    /**
     * Same as setMaxValue but raising the value: min 3 with value 1 makes the value 3.
     */
    public void setMinValue(int minValue) {
        if (mMinValue == minValue) {
            return;
        }
        if (minValue < 0) {
            return;
        }
        mMinValue = minValue;
        if (mMinValue > mValue) {
            mValue = mMinValue;
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void setOnValueChangedListener(
            OnValueChangeListener onValueChangedListener) {
        mOnValueChangeListener = onValueChangedListener;
    }

    public void setSelectLine(boolean isShowLine){
        // Read on each draw, so the change shows at the next redraw.
        this.isShowLine = isShowLine;
    }

    /**
     * Replaces the rows with a zero-filled array whose middle is itemCount / 2; real values appear
     * at the next row rebuild.
     */
    public void setShowItemCount(int itemCount) {
        mSelectorIndices = new int[itemCount];
        SELECTOR_MIDDLE_ITEM_INDEX = itemCount / 2;
    }

    @Override
    public void setThemeId(String themeId) {
        setThingThemeID(themeId);
    }

    @SuppressLint("all")
    public void setThingThemeID(String themeID) {
        this.thingThemeID = themeID;
        PickerConfigBean pickerConfigBean = (PickerConfigBean) UiConfigLoader.getConfig(themeID, PickerConfigBean.class);
        if (null != pickerConfigBean){
            if (!TextUtils.isEmpty(pickerConfigBean.font)) {
                int[] font = ThingFontUtils.getFont(pickerConfigBean.font);
                if (font[0] > 0){
                    theme_textSize = ThingThemeUtil.dp2px(context, font[0]);
                }
                if (font[1] > 0){
                    theme_textStyle = font[1];
                }
            }
            if (!TextUtils.isEmpty(pickerConfigBean.fontColor)) {
                theme_fontColor = ThingColorUtils.getColor(pickerConfigBean.fontColor);
            }
            if (!TextUtils.isEmpty(pickerConfigBean.selectFontColor)) {
                theme_selectFontColor = ThingColorUtils.getColor(pickerConfigBean.selectFontColor);
            }
            if (pickerConfigBean.cellHeight > 0) {
                theme_cellHeight = ThingThemeUtil.dp2px(context, pickerConfigBean.cellHeight);
            }
            if (!TextUtils.isEmpty(pickerConfigBean.selectLineColor)) {
                theme_selectLineColor = ThingColorUtils.getColor(pickerConfigBean.selectLineColor);
            }
        }
        L.d(TAG, "setThingThemeID :" + themeID);
        initView();
    }

    @SuppressLint("all")
    public void setValue(int value) {
        L.d(TAG, "setValue:" + value);
        setValueInternal(value, false);
    }

    /**
     * Affects only later row building, wrapping and scrolling; the current rows stay as they are.
     */
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        mWrapSelectorWheel = wrapSelectorWheel;
    }

    /**
     * Turns a value into its row text; used only when no display strings are set.
     */
    public interface Formatter {
        String format(int value);
    }

    /**
     * The scroll state changes between these three; onScrollStateChange reports only actual
     * changes.
     */
    public interface OnScrollListener {
        int SCROLL_STATE_FLING = 2;
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;

        void onScrollStateChange(ThingPicker picker, int scrollState);
    }

    /**
     * Called on each one-row step while scrolling and on tap steps, but not by setValue.
     */
    public interface OnValueChangeListener {
        void onValueChange(ThingPicker picker, int oldValue, int newValue);
    }
}
