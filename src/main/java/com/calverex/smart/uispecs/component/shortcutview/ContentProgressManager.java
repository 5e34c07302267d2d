/*
 * Builds a stepped slider row for a shortcut dialog: it reads min, max, step, scale, unit and type
 * from a ContentTypeSeekBarBean, maps that value range onto a seekbar measured in steps, and shows
 * a formatted label beside it. Seekbar drags and plus/minus taps go through the seekbar listener
 * to onProgressChangedInternal, and setData ends there too. That method turns the seekbar position
 * back into a real value through getData, writes it into the bean and redraws the label, icon
 * tints and fill level. Percent types are shown on a 0..100 or 1..100 scale and converted back to
 * the bean's range when read. A translate rule overrides the label text and hides the plus/minus
 * buttons; it is looked up at construction and, if the bean asks, looked up again when an async
 * capability query completes.
 */
package com.calverex.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.dp.extended.AbsExtendedDpService;
import com.calverex.smart.dp.extended.RuleChangeCallback;
import com.calverex.smart.dp.extended.bean.DpTranslateRule;
import com.calverex.smart.dp.parser.api.IDpParser;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.IDialogListener;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.calverex.smart.uispecs.component.dialog.style.NewStyleDpDrawable;
import com.calverex.smart.uispecs.component.progress.ColorSeekBar;
import com.calverex.smart.uispecs.component.util.DisplayUtil;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.PercentUtils;
import com.calverex.smart.uispecs.component.util.TempUnitTransferUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/**
 * 描述: 百分比类型的滚动条控件
 */
public class ContentProgressManager extends IShortcutContentManager {
    private static final String TAG="ContentProgressManager";
    ///标识进度类型，默认为数值类型，百分比类型的单位和一个为百分号 %
    private int position=-1;
    /**
     * Only PROGRESS_TYPE_NUM or PROGRESS_TYPE_PERCENT is ever stored here. Both percent variants
     * collapse to PROGRESS_TYPE_PERCENT, so the conversions check the bean's own type instead.
     */
    private int progressType = 0;
    public static final int PROGRESS_TYPE_NUM = 0;
    public static final int PROGRESS_TYPE_PERCENT = 1;
    /**
     * PERCENT_ZERO maps the bean's range onto 0..100 and PERCENT_ONE onto 1..100. PercentUtils
     * does the conversions in initView, setData and getData.
     */
    public static final int PROGRESS_TYPE_PERCENT_ZERO = 2;
    public static final int PROGRESS_TYPE_PERCENT_ONE = 3;
    //进度条最大和最小值
    private int mMax = 0;
    /**
     * After initView, mMin and mMax hold the displayed range. For percent types this is 0..100 or
     * 1..100, not the bean's min and max.
     */
    private int mMin = 0;
    //上下调节的步长,默认为1
    private int mStepSize = 1;
    //支持小数点的精度
    private int mScale = 0;
    /**
     * Value in the displayed range, so for percent types it is a percentage rather than the device
     * value.
     */
    private int mCurrent;
    private String mUnit = "";
    //支持小数点后进行单位变换
    private String mTargetUnit = "";
    // 进度条实际的最大最小的之差。
    private int realProgressMax = 0;

    /**
     * Values are sent only when this is a FamilyDialogUtils.ConfirmReturnListener; any other
     * listener type is stored but not called here.
     */
    private IDialogListener listener;

    private ImageView ivAdd;
    private ImageView ivDelete;

    /**
     * 为true时按步长从最小值向上计算真实进度，否则从最大值向下计算
     */
    private boolean stepUp = true;
    //加减按钮图标的颜色
    private final int mIconNormalColor;
    private final int mIconDisableColor;

    /**
     * When true the seekbar runs opposite to the value. refreshUIBydpTranslateRule can switch it
     * on after construction.
     */
    private boolean isReversal = false;
    private TextView tvDisplay;
    private NewStyleDpDrawable mDrawable;

    /**
     * Buffer reused by mFormatter. convertValueToMessage empties it before each format, so earlier
     * output does not pile up.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * 默认格式化
     */
    private static final String DEFAULT_FORMATTER = "%d";
    /**
     * When set, its translate output becomes the label and the plus/minus buttons are hidden.
     */
    private DpTranslateRule dpTranslateRule;
    private AbsExtendedDpService mAbsExtendedDpService;
    private ColorSeekBar seekbar;
    /**
     * Registered only when the bean asks for an async rule update; onDestroy unregisters it.
     */
    private RuleChangeCallback ruleCallback;
    private ContentTypeSeekBarBean mBean;

    /**
     * The order is needed: the icon colors and checkSpecsCapability must come before initView.
     * initView tints the buttons, calls refreshUIBydpTranslateRule and formats the first label,
     * and these read the colors and dpTranslateRule.
     */
    public ContentProgressManager(Context context, ContentTypeSeekBarBean bean, IDialogListener listener) {
        super(context, getLayoutByStyle(bean), null);
        this.mBean=bean;
        this.listener=listener;
        position=mBean.getPosition();
        mIconNormalColor = ThingTheme.INSTANCE.B4().getN3();
        mIconDisableColor = ThingTheme.INSTANCE.disableColor(mIconNormalColor);

        checkSpecsCapability();
        initView();
    }

    /**
     * Static because it is evaluated inside the super constructor call, before any field is set.
     * uiStyle 1 selects the simple layout; any other value selects the standard one.
     */
    @LayoutRes
    private static int getLayoutByStyle(ContentTypeSeekBarBean contentTypeSeekBarBean) {
        ///简洁样式
        if(contentTypeSeekBarBean.getUiStyle()==1) {
            return R.layout.uipsecs_layout_family_dialog_content_percent_progress_simplestyle;
        }
        return R.layout.uipsecs_layout_family_dialog_content_percent_progress;
    }

    /**
     * Looks up the views, copies the bean's settings, sets the seekbar max in steps, wires the
     * listeners and then places the thumb. The final setProgress does not notify the listener when
     * the position is unchanged, so onProgressChangedInternal is called directly to render the
     * label and tints.
     */
    private void initView() {
        ivAdd = mContentView.findViewById(R.id.iv_right);
        ivDelete = mContentView.findViewById(R.id.iv_left);
        tvDisplay = mContentView.findViewById(R.id.tv_display);
        ImageView ivIcon = mContentView.findViewById(R.id.iv_icon);
        seekbar = mContentView.findViewById(R.id.seek_value);
        // With both a progress resource and an icon, the progress and thumb drawables are wrapped
        // in a NewStyleDpDrawable. setText writes the label into it when the layout has no
        // tv_display.
        if (mBean.getProgress() > 0 && mBean.getIcon() > 0){
            Drawable progressDrawable = ContextCompat.getDrawable(activityWeakReference.get(), mBean.getProgress());
            Drawable thumbDrawable = ContextCompat.getDrawable(activityWeakReference.get(), mBean.getIcon());
            mDrawable = new NewStyleDpDrawable(activityWeakReference.get(), progressDrawable, thumbDrawable);
            seekbar.setProgressDrawable(mDrawable);
        } else if (mBean.getProgress() > 0) {
            Drawable drawable = ContextCompat.getDrawable(activityWeakReference.get(), mBean.getProgress());
            seekbar.setProgressDrawable(drawable);
        }

        if (ivIcon != null && mBean.getIcon() > 0){
            ivIcon.setImageResource(mBean.getIcon());
        }

        mStepSize = mBean.getStep();
        // A step of 0 or less would divide by zero in the step arithmetic, so it is raised to 1.
        if (mStepSize < 1){
            mStepSize = 1;
        }
        mScale = mBean.getScale();
        mTargetUnit = mBean.getTargetUnit();
        mMax = mBean.getMax();
        mMin = mBean.getMin();
        mCurrent = mBean.getCurrent();
        mUnit = mBean.getUnit();
        isReversal = mBean.isReversal();

        if (mBean.getType() == PROGRESS_TYPE_NUM){
            progressType = mBean.getType();
        } else {
            //非数值类型时强制步长为1
            mStepSize = 1;
            //否则都按照百分比类型处理
            progressType = PROGRESS_TYPE_PERCENT;
            if (mBean.getType() == PROGRESS_TYPE_PERCENT_ZERO){
                mMax = 100;
                mMin = 0;
                // Converts the device current into the 0..100 scale that mMin and mMax now
                // describe.
                mCurrent = PercentUtils.valueToPercent(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
            } else if (mBean.getType() == PROGRESS_TYPE_PERCENT_ONE){
                mMax = 100;
                mMin = 1;
                mCurrent  = PercentUtils.valueToPercentFromOne(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
            }
        }
        // Width of the range in value units; for example, min 10 and max 1000 give 990.
        realProgressMax = mMax - mMin;

        // The seekbar max counts steps, not values. For example, 990 with step 100 gives 10
        // positions: 9 full steps plus one partial step.
        seekbar.setMax(calculateSeekBarMaxByStep());

        String value = convertValueToMessage(mCurrent);
        setText(value);

        // The layout listener recomputes the fill level and label width on each layout pass,
        // because both depend on measured widths that are 0 before layout. It is removed when the
        // view detaches.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mOnSeekBarGlobalLayoutListener);
        mContentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnSeekBarGlobalLayoutListener);
            }
        });

            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    onProgressChangedInternal(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The value is reported when the finger lifts, not on every drag movement.
                    if (listener!=null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                        ((FamilyDialogUtils.ConfirmReturnListener)listener).onStop(position,getData());
                    }
                }
            });
        if (ivAdd != null && ivDelete != null) {
            ivAdd.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            if (mBean.getIconResourceId() != null) {
                // At least two ids are needed: index 0 is the minus icon and index 1 the plus
                // icon. A one-entry array is ignored.
                if (mBean.getIconResourceId().length > 1) {
                    ivAdd.setImageResource(mBean.getIconResourceId()[1]);
                    ivDelete.setImageResource(mBean.getIconResourceId()[0]);
                }
            }
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves one seekbar position, which is one step of value. SeekBar clamps at 0
                    // and max, and the onProgressChanged it fires updates the label before the
                    // value is reported.
                    seekbar.setProgress(seekbar.getProgress() + 1);
                    if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                        ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(position,getData());
                    }
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekbar.setProgress(seekbar.getProgress() - 1);
                    if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                        ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(position,getData());
                    }
                }
            });
        }

        // Must follow the button setup so an active rule can hide the buttons that were just made
        // visible.
        refreshUIBydpTranslateRule();

        // Seekbar positions count steps from mMin, so the current value is offset by mMin before
        // rounding.
        seekbar.setProgress(calculateSeekBarProgressByStep(mCurrent - mMin));
        onProgressChangedInternal(seekbar.getProgress());
    }

    private int calculateSeekBarProgressByStep(int value) {
        // Rounds up, so a value between two steps lands on the next step: value 7 with step 5
        // gives 7/5 + 1 = 2. Reversal is applied after the step rounding, so the seekbar max is
        // passed in units of steps, not value.
        value = value / mStepSize + (value % mStepSize == 0 ? 0 : 1);
        L.d("ContentProgressManager","calculateSeekBarProgressByStep:" + value);
        if (isReversal){
            value = PercentUtils.getValueToReversalProgress(value, calculateSeekBarMaxByStep());
        }
        return value;
    }

    /**
     * Ceiling division of realProgressMax by the step, so the last position still reaches mMax
     * when the range is not a multiple of the step. For example, range 7 with step 5 gives 2.
     */
    private int calculateSeekBarMaxByStep() {
        if (mStepSize < 1){
            mStepSize = 1;
        }
        if (mStepSize == 1){//步长为1时不用改动
            return realProgressMax;
        }
        return realProgressMax / mStepSize + ((realProgressMax % mStepSize == 0)? 0 : 1);
    }

    /**
     * Skipped when the bean brings its own custom rule, so dpTranslateRule stays null in that
     * case. When no rule is registered for the bizId and code, it falls back to a percent rule
     * built from the bean's min and max.
     */
    private void checkSpecsCapability() {
        if (mBean.getiTypeCustomTranslateRule() != null) {
            return;
        }
        mAbsExtendedDpService =  (AbsExtendedDpService) MicroContext.findServiceByInterface(AbsExtendedDpService.class.getName());
        if (mAbsExtendedDpService == null){
            return;
        }
        if (TextUtils.isEmpty(mBean.getBizId()) || TextUtils.isEmpty(mBean.getCode())){
            return;
        }

        dpTranslateRule = mAbsExtendedDpService.getRuleById(mBean.getBizId(), mBean.getCode());
        if (dpTranslateRule == null) {
            dpTranslateRule = mAbsExtendedDpService.getMatterPercentDpTranslateRule(mBean.getBizId(), mBean.getCode(), mBean.getMin(), mBean.getMax());
        }
        L.d("ContentProgressManager","local dpTranslateRule " +(dpTranslateRule == null));
        // The callback re-reads the rule after the query. Posting to mContentView runs the redraw
        // on the UI thread, whichever thread onComplete is called on.
        if (mBean.isAsyncUpdateTranslateRule()) {
            ruleCallback = new RuleChangeCallback() {
                @Override
                public void onRuleChanged(@NonNull String s, @Nullable DpTranslateRule dpTranslateRule, @Nullable DpTranslateRule t1) {

                }

                @Override
                public void onComplete(@NonNull String s) {
                    dpTranslateRule = mAbsExtendedDpService.getRuleById(mBean.getBizId(), mBean.getCode());
                    if (dpTranslateRule == null) {
                        dpTranslateRule = mAbsExtendedDpService.getMatterPercentDpTranslateRule(mBean.getBizId(), mBean.getCode(), mBean.getMin(), mBean.getMax());
                    }
                    mContentView.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshUIBydpTranslateRule();
                            L.d("ContentProgressManager","could dpTranslateRule " +(dpTranslateRule == null));
                            // Re-rendering at the current position applies the label change and
                            // any reversal that refreshUIBydpTranslateRule has just switched on.
                            onProgressChangedInternal(seekbar.getProgress());
                        }
                    });
                }
            };
            mAbsExtendedDpService.addObserver(ruleCallback);
            ArrayList<String> codes = new ArrayList<>();
            codes.add(mBean.getCode());
            String linkType = mBean.getBizId();
            String bizType = mBean.getBizType();
            long relatedId = mBean.getRelationId();
            mAbsExtendedDpService.queryCapability(codes, linkType, bizType, relatedId);
        }
    }

    /**
     * Turns the seekbar position back into a device value: steps become a range offset, reversal
     * is undone, mMin is added, and percent is mapped back to the bean's range. Example for type
     * NUM with min 10, step 5, range 20, stepUp true and no reversal: position 3 gives 15, then
     * 25.
     */
    @Override
    public Object getData() {
        //ui进度
        int progress = getRealProgress(seekbar.getProgress());
        if (isReversal){
            progress = PercentUtils.getReversalProgressToValue(progress, realProgressMax);
        }
        //真实值
        progress += mMin;
        // Checks the bean's type, not progressType, because progressType no longer tells the zero
        // and one variants apart.
        if (mBean.getType() == PROGRESS_TYPE_PERCENT_ZERO){
            progress = PercentUtils.percentToValue(progress, mBean.getMin(), mBean.getMax());
        } else if (mBean.getType() == PROGRESS_TYPE_PERCENT_ONE){
            progress = PercentUtils.percentToValueFromOne(progress, mBean.getMin(), mBean.getMax());
        }
        return progress;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so a rule update that arrives later no longer
        // reaches this instance's callback.
        if (mAbsExtendedDpService != null && ruleCallback != null) {
            mAbsExtendedDpService.removeObserver(ruleCallback);
            ruleCallback = null;
        }
        super.onDestroy();
    }

    /**
     * Only Integer device values are handled; other objects are ignored. It repeats initView's
     * type handling and then moves the seekbar. If the position is unchanged SeekBar does not
     * notify the listener, so the label is refreshed directly.
     */
    @Override
    public void setData(Object object, IDpParser dpParser) {
        if (object instanceof Integer){
            mCurrent = (int)object;
            // The bean receives the raw device value first, because the percent conversions below
            // and the label translation read it from the bean.
            mBean.setCurrent(mCurrent);
            if (mBean.getType() == PROGRESS_TYPE_NUM){
                progressType = mBean.getType();
            } else {
                progressType = PROGRESS_TYPE_PERCENT;
                if (mBean.getType() == PROGRESS_TYPE_PERCENT_ZERO){
                    mCurrent = PercentUtils.valueToPercent(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
                } else if (mBean.getType() == PROGRESS_TYPE_PERCENT_ONE){
                    mCurrent = PercentUtils.valueToPercentFromOne(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
                }
            }

            int data = calculateSeekBarProgressByStep(mCurrent - mMin);
            if (seekbar.getProgress() != data){
                seekbar.setProgress(data);
            } else {
                onProgressChangedInternal(data);
            }
        }

    }

    /**
     * Picks the label in this order: the bean's custom rule, then dpTranslateRule, then an option
     * list indexed by value, then a formatted number with its unit. Both translate rules read the
     * bean's current value rather than the argument.
     */
    private String convertValueToMessage(int value) {
        String msg;
        if (mBean != null && mBean.getiTypeCustomTranslateRule() != null) {
            msg =  mBean.getiTypeCustomTranslateRule().translate(mBean.getCurrent());
            if (msg != null) {
                return msg;
            }
        }
        if (dpTranslateRule != null && mBean.getBizId() != null) {
            // The translated text is returned as it is, with no unit or percent sign added.
            msg = dpTranslateRule.translate(mBean.getBizId(), null, mBean.getCurrent());
            L.d("ContentProgressManager", "dpTranslateRule:" + value  + " -> " + msg);
            return msg;
        } else if (mBean.getOptionList() != null && !mBean.getOptionList().isEmpty()) {
            // Negative values are clamped to index 0 of the option list.
            if (value < 0) {
                value = 0;
            }
            if (!TextUtils.isEmpty(mUnit)) {
                return mBean.getOptionList().get(value).toString() + mUnit;
            }
            return mBean.getOptionList().get(value).toString();
        }
        String defaultFormatter;
        // Percent labels are whole numbers, so the scale is forced to 0. This also changes mScale
        // for later calls.
        if (progressType == PROGRESS_TYPE_PERCENT) {
            mScale = 0;
        }

        if (mScale == 0) {
            defaultFormatter = DEFAULT_FORMATTER;
        } else {
            defaultFormatter = "%." + mScale + "f";
        }
        // A Formatter is built on first use or when the default locale has changed, so digits
        // follow the current locale. Otherwise the shared builder is just emptied.
        if (mFormatter == null || !mFormatter.locale().equals(Locale.getDefault())) {
            int maxInteger = defaultFormatter.length() + String.valueOf(mMax).length();
            if (mFormatBuilder == null) {
                mFormatBuilder = new StringBuilder(maxInteger);
            } else {
                mFormatBuilder.ensureCapacity(maxInteger);
            }
            mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        } else {
            mFormatBuilder.setLength(0);
        }

        if (mScale == 0){
            msg = mFormatter.format(defaultFormatter, value).toString();
        } else {
            // With a scale, the pattern becomes, for example, %.1f for scale 1, and the value
            // first passes through PercentUtils.subZeroAndDot.
            msg = mFormatter.format(defaultFormatter, PercentUtils.subZeroAndDot(value, mScale)).toString();
        }

        //百分比类型以%为单位
        if (progressType == PROGRESS_TYPE_PERCENT){
            msg += "%";
        } else if (mUnit != null && !TextUtils.isEmpty(mUnit)) {
            msg += mUnit;
        }
        // A target unit replaces the whole label, including any % or unit suffix, with the
        // converted value followed by the target unit.
        if(!TextUtils.isEmpty(mTargetUnit)) {
            msg = TempUnitTransferUtils.showOriginToTransfer(mUnit, mTargetUnit, "" + value, mScale) + mTargetUnit;
        }
        return msg;
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnSeekBarGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handleProgressDrawableStyle();
            // Reserves 126dp of the row, converted to pixels, for the elements around the label.
            int maxWidth = mContentView.getWidth() - DisplayUtil.dp2px(mContentView.getContext(), 126F);
            if (tvDisplay != null){
                tvDisplay.setMaxWidth(maxWidth);
            }
        }
    };

    /**
     * Sets the level of layer 1 so the colored track ends under the thumb rather than at its edge.
     * The level runs 0..10000, and the unfilled share is padded by the thumb's fraction of the
     * track width. Example: progress 5 of 10, track 200px, thumb 20px, offset 0 gives 5000 +
     * 10000*0.5*0.1 = 5500.
     */
    private void handleProgressDrawableStyle() {
        int max = seekbar.getMax();
        int progress = seekbar.getProgress();

        // Only layered drawables with a second layer are adjusted; any other drawable keeps its
        // own rendering.
        if (!(seekbar.getProgressDrawable() instanceof LayerDrawable)) {
            return;
        }
        LayerDrawable layerDrawable = (LayerDrawable) seekbar.getProgressDrawable();
        if (layerDrawable.getNumberOfLayers() <= 1) {
            return;
        }

        // color layer
        Drawable progressLayer = layerDrawable.getDrawable(1);

        //当前进度
        float percent01Progress = progress * 1.0f / max;
        //最大进度宽度
        float maxWidth = seekbar.getWidth() - seekbar.getPaddingLeft() - seekbar.getPaddingRight();
        //滑块宽度
        float thumbW = seekbar.getThumb().getIntrinsicWidth() - seekbar.getThumbOffset() * 2;
        // 滑块宽度占比
        float thumbWPercent = thumbW * 1.0f / maxWidth;
        float maxLevel = 10000;
        float level = maxLevel * percent01Progress + maxLevel * (1 - percent01Progress) * thumbWPercent;

        progressLayer.setLevel(Math.round(level));
    }

    /**
     * Maps a seekbar position to an offset in value units, counting from whichever end was reached
     * last. Example with range 7, step 5 and max 2: going up, position 1 gives 5 and position 2
     * gives 10, clamped to 7. After reaching 7, stepUp is false, so position 1 gives 7 - (2-1)*5 =
     * 2.
     */
    private int getRealProgress(int progress) {
        if (stepUp){
            int real = progress * mStepSize;
            if (real > realProgressMax){
                real = realProgressMax;
            }
            return real;
        } else {
            int sub = (seekbar.getMax() - progress) * mStepSize;
            int real = realProgressMax - sub;
            if (real < 0){
                real = 0;
            }

            return real;
        }
    }

    /**
     * stepUp flips only at the two ends, so the counting direction stays fixed between them.
     */
    private void onProgressChangedInternal(int i) {
        int realProgress = getRealProgress(i);
        if (realProgress == realProgressMax){
            stepUp = false;
        } else if (realProgress == 0){
            stepUp = true;
        }
        handleProgressDrawableStyle();
        handleAddAndDeleteIconStyle(realProgress);

        int result = (int)getData();
        mBean.setCurrent(result);
        // currentObject holds the value only when it differs from getFirst(); null means the value
        // equals the first one.
        if (mBean.getFirst() != result){
            mBean.setCurrentObject((Object)result);
        }else{
            mBean.setCurrentObject(null);
        }
        // The label uses the step-rounded offset with reversal undone, so the text matches getData
        // before percent conversion.
        int tempRealValue = realProgress;
        if (isReversal){
            tempRealValue = PercentUtils.getReversalProgressToValue(tempRealValue, realProgressMax);
        }
        String value1 = convertValueToMessage(tempRealValue + mMin);
        setText(value1);
    }

    private void handleAddAndDeleteIconStyle(int realProgress) {
        if (ivDelete == null || ivAdd == null){
            return;
        }

        // Only the button at the reached end is tinted disabled; the other button keeps whatever
        // tint it had.
        if (realProgress == 0) {
            ivDelete.setColorFilter(mIconDisableColor, android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (realProgress == (mMax - mMin)) {
            ivAdd.setColorFilter(mIconDisableColor, android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            ivDelete.setColorFilter(mIconNormalColor, android.graphics.PorterDuff.Mode.SRC_IN);
            ivAdd.setColorFilter(mIconNormalColor, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Writes to tv_display when the layout has one, otherwise into the custom drawable. With
     * neither, the text is dropped.
     */
    private void setText(String text) {
        if (tvDisplay != null){
            tvDisplay.setText(text);
        } else if (mDrawable != null) {
            mDrawable.setText(text);
        }

    }
    /**
     * Hides the step buttons while a translate rule is active and shows them otherwise. The
     * ivDelete check also covers ivAdd, so both views are expected together.
     */
    private void refreshUIBydpTranslateRule(){

        if  ((ivDelete != null)) {
            if (dpTranslateRule != null) {
                ivDelete.setVisibility(View.GONE);
                ivAdd.setVisibility(View.GONE);
            } else{
                ivDelete.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.VISIBLE);
            }
        }

        // For the color_temp_control code with a rule, isReversal is set to true and never reset
        // here. The next onProgressChangedInternal applies it to the value and the label.
        if (!TextUtils.isEmpty(mBean.getCode()) && mBean.getCode().equals("color_temp_control")) {
            if (dpTranslateRule != null) {
                isReversal = true;
            }
        }
    }
}
