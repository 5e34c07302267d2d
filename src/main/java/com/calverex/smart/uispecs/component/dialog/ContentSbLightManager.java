/*
 * Builds the slider panel of a light-control dialog and turns slider moves into light values. The
 * constructor inflates the layout and calls initView, which picks sections from the light type:
 * hue, saturation and brightness for colour lights, or brightness and/or colour temperature for
 * white lights. Each seek bar's change callback updates the shared hue, saturation, value and
 * temperature fields and its label. When a touch ends, a ConfirmReturnListener receives getData's
 * snapshot. Labels come from the bean's own translate rule first, then from rules fetched through
 * AbsExtendedDpService (possibly asynchronously), then from the raw number or a percentage.
 * onDestroy unregisters the layout listener and the rule observer.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.dp.extended.AbsExtendedDpService;
import com.calverex.smart.dp.extended.RuleChangeCallback;
import com.calverex.smart.dp.extended.bean.DpTranslateRule;
import com.calverex.smart.dp.parser.api.IDpParser;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeLightBackBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.calverex.smart.uispecs.component.progress.ColorSeekBar;
import com.calverex.smart.uispecs.component.shortcutview.IShortcutContentManager;
import com.calverex.smart.uispecs.component.util.ColorTemperatureUtils;
import com.calverex.smart.uispecs.component.util.DisplayUtil;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.PercentUtils;
import com.calverex.smart.utils.NumberUtils;

import java.util.ArrayList;

/**
 * seekbar实现的变色dialogManager
 */


public class ContentSbLightManager extends IShortcutContentManager {
    private static final String TAG = "ContentSbLightManager";

    private FrameLayout flColor, flSaturation, flTemp, flBrightness;
    private ContentTypeLightBean bean;
    private IDialogListener listener;
    private ColorSeekBar seekColor, seekBrightness, seekSaturation, seekTemp;
    /**
     * Progress-drawable bounds captured from the hue bar in initColorBar and reapplied to each new
     * saturation drawable, so the hue bar must be set up before any saturation track is built.
     */
    private Rect bound;

    /**
     * Shared state read by getData. mHue is in degrees, taken straight from the hue bar's
     * progress. mSat and mVal are 0..1 fractions, used as HSV components and multiplied by 100 for
     * labels.
     */
    private float mHue = 0;
    private float mSat = 1;
    private float mVal = 1;
    /**
     * Device ranges used to map fractions to values. Brightness and saturation bars run from 0 to
     * max minus min, so progress is always offset by the min.
     */
    private int mBrightMax = 0;
    private int mBrightMin = 0;
    /**
     * Label format selector: 0 prints the raw value, 3 uses valueToPercentFromOne, and any other
     * value rounds the fraction times 100.
     */
    private int mBrightShowType = 0;
    private int mSaturationMax = 0;
    private int mSaturationMin = 0;
    private int mTemp = 0;
    private int mTempMax = 0;
    private int mTempMin = 0;
    private int mTempShowType = 0;
    /**
     * Corner radius in pixels for the gradient track drawables, set from 8dp in the constructor.
     */
    private int mRadius = 0;

    private ContentTypeEnum lightType;
    /**
     * Each label is looked up inside its own frame because all four share the tv_display id, so a
     * lookup from mContentView would find only one of them.
     */
    private TextView colorProgress, saturationProgress, tempProgress, brightProgress;
    private AbsExtendedDpService mAbsExtendedDpService;
    /**
     * Translate rules fetched from the service for this bizId. Null means the label falls back to
     * the plain number or percentage.
     */
    private DpTranslateRule tempDpTranslateRule;
    private DpTranslateRule brightDpTranslateRule;
    private RuleChangeCallback ruleCallback;

    public ContentSbLightManager(Context context, ContentTypeEnum lightType, ContentTypeLightBean bean, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_seekbar, null);
        this.bean = bean;
        this.listener = listener;
        this.lightType = lightType;
        // initView comes last because it reads bean, lightType and mRadius, which must already be
        // assigned.
        mRadius = DisplayUtil.dp2px(context, 8);
        initView();
    }

    /**
     * Fetches brightness and temperature translate rules from the extended DP service, unless the
     * bean carries its own rule, which takes priority in every label method. With an empty bizId
     * or no service it stops, and the labels use their plain formats.
     */
    private void checkSpecsCapability() {
        if (bean.getTypeLightTranslateRule() != null) {
            return;
        }
        mAbsExtendedDpService = (AbsExtendedDpService) MicroContext.findServiceByInterface(AbsExtendedDpService.class.getName());
        if (mAbsExtendedDpService == null || TextUtils.isEmpty(bean.getBizId())) {
            return;
        }
        tempDpTranslateRule = mAbsExtendedDpService.getRuleById(bean.getBizId(), "temp_value");
        brightDpTranslateRule = mAbsExtendedDpService.getRuleById(bean.getBizId(), "bright_value");
        L.d(TAG, "local tempDpTranslateRule " + (tempDpTranslateRule == null));
        L.d(TAG, "local brightDpTranslateRule " + (brightDpTranslateRule == null));
        // Without async updates, the locally cached rules read above are all that is used.
        if (!bean.isAsyncUpdateTranslateRule()) {
            return;
        }
        ruleCallback = new RuleChangeCallback() {
            @Override
            public void onRuleChanged(@NonNull String bizId, @Nullable DpTranslateRule oldRule, @Nullable DpTranslateRule newRule) {
            }

            @Override
            public void onComplete(@NonNull String bizId) {
                // Completion events for other devices are ignored. For this device, the observer
                // removes itself, so the refresh happens once.
                if (bizId.equals(bean.getBizId())) {
                    if (mAbsExtendedDpService == null) {
                        return;
                    }
                    mAbsExtendedDpService.removeObserver(ruleCallback);
                    tempDpTranslateRule = mAbsExtendedDpService.getRuleById(bean.getBizId(), "temp_value");
                    brightDpTranslateRule = mAbsExtendedDpService.getRuleById(bean.getBizId(), "bright_value");
                    L.d(TAG, "could tempDpTranslateRule " + (tempDpTranslateRule == null));
                    L.d(TAG, "could brightDpTranslateRule " + (brightDpTranslateRule == null));
                    // Only visible sections are refreshed, and through post, so the label update
                    // runs on the view's message queue rather than on the callback's thread.
                    if (flTemp.getVisibility() == View.VISIBLE) {
                        flTemp.post(new Runnable() {
                            @Override
                            public void run() {
                                updateTempText();
                            }
                        });
                    }

                    if (flBrightness.getVisibility() == View.VISIBLE) {
                        flBrightness.post(new Runnable() {
                            @Override
                            public void run() {
                                updateBrightnessText(seekBrightness.getProgress());
                            }
                        });
                    }
                }
            }
        };
        // The observer is registered before the query is issued, so a completion reported during
        // queryCapability still reaches it.
        mAbsExtendedDpService.addObserver(ruleCallback);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("temp_value");
        arrayList.add("bright_value");

        final String bizId = bean.getBizId();
        // A bizId that parses to a positive number sends type "5"; any other bizId sends "6".
        final String type = NumberUtils.toLong(bizId) > 0 ? "5" : "6";
        mAbsExtendedDpService.queryCapability(arrayList, bizId, type, bean.getRelationId());
    }

    /**
     * 彩虹色
     *
     * @return
     */
    private int[] generateStretchColorArray() {
        // Builds 361 colour stops with hue i for i = 0..360 at full saturation and value. The
        // gradient therefore runs through the whole hue circle and ends red again, matching the
        // hue bar's progress.
        int[] color = new int[361];
        for (int i = 0, x = 0; i < color.length; i++, x++) {
            float[] hsv = new float[3];
            hsv[0] = x;
            hsv[1] = 1;
            hsv[2] = 1;
            color[i] = Color.HSVToColor(hsv);
        }
        return color;
    }

    /**
     * HSV
     *
     * @return
     */
    private float[] getPointHSV() {
        return new float[]{mHue, mSat, mVal};
    }

    /**
     * 值HSV
     *
     * @return
     */
    private int[] getValueHSV() {
        // Hue is truncated to a whole degree, for example 123.7 becomes 123. Saturation and
        // brightness are mapped from their fractions back into the device ranges.
        return new int[]{(int) mHue, PercentUtils.pointToValue(mSat, mSaturationMin, mSaturationMax), getBrightness()};
    }

    /**
     * brightness
     *
     * @return
     */
    private int getBrightness() {
        return PercentUtils.pointToValue(mVal, mBrightMin, mBrightMax);
    }

    /**
     * temp
     *
     * @return
     */
    private int getTemp() {
        return mTemp;
    }

    /**
     * setSeekBack
     */
    private void setSeekBarBack() {
        // The saturation track fades from light grey to the current hue at full saturation. It is
        // rebuilt on each hue change, so the track always shows the selected colour.
        int colors[] = {Color.rgb(240, 240, 240), Color.HSVToColor(new float[]{mHue, 1f, 1f})};
        GradientDrawable mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        mGradientDrawable.setCornerRadius(mRadius);
        // The same gradient is used for all three layers, so every layer of the track looks
        // identical.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                mGradientDrawable,
                mGradientDrawable,
                mGradientDrawable
        });

        seekSaturation.setProgressDrawable(layerDrawable);
        seekSaturation.invalidate();
        // Reuses the hue bar's bounds so the replaced drawable lines up with the old one without
        // waiting for a new layout.
        seekSaturation.getProgressDrawable().setBounds(bound);
    }

    private void initView() {
        flColor = (FrameLayout) mContentView.findViewById(R.id.fl_color);
        seekColor = (ColorSeekBar) mContentView.findViewById(R.id.seek_color);
        colorProgress = (TextView) flColor.findViewById(R.id.tv_display);

        flSaturation = (FrameLayout) mContentView.findViewById(R.id.fl_saturation);
        seekSaturation = (ColorSeekBar) mContentView.findViewById(R.id.seek_saturation);
        saturationProgress = (TextView) flSaturation.findViewById(R.id.tv_display);

        flTemp = (FrameLayout) mContentView.findViewById(R.id.fl_temp);
        seekTemp = (ColorSeekBar) mContentView.findViewById(R.id.seek_temp);
        tempProgress = (TextView) flTemp.findViewById(R.id.tv_display);

        flBrightness = (FrameLayout) mContentView.findViewById(R.id.fl_brightness);
        seekBrightness = (ColorSeekBar) mContentView.findViewById(R.id.seek_brightness);
        brightProgress = (TextView) flBrightness.findViewById(R.id.tv_display);

        //查询亮度、色温的解释能力，有就显示转义数值
        checkSpecsCapability();

        // Indexes into the bean arrays depend on type: single white modes use index 0, and
        // TYPE_LIGHT_WHITE_BAT puts brightness at 0 and temperature at 1. Any other type is
        // treated as a colour light.
        switch (lightType) {
            // 亮度
            case TYPE_LIGHT_WHITE_B:
                showBrightness((int) bean.getColorCurrent()[0], bean.getColorMax()[0], bean.getColorMin()[0], bean.getColorShowType()[0]);
                break;
            // 冷暖色
            case TYPE_LIGHT_WHITE_T:
                showTemp((int) bean.getColorCurrent()[0], bean.getColorMax()[0], bean.getColorMin()[0], bean.getColorShowType()[0]);
                break;
            // bright and temp 亮度温度都有
            case TYPE_LIGHT_WHITE_BAT:
                showBrightness((int) bean.getColorCurrent()[0], bean.getColorMax()[0], bean.getColorMin()[0], bean.getColorShowType()[0]);
                showTemp((int) bean.getColorCurrent()[1], bean.getColorMax()[1], bean.getColorMin()[1], bean.getColorShowType()[1]);
                break;
            // 彩色、饱和度、亮度
            default:
                showColor(bean.getColorCurrent(), bean.getColorMax(), bean.getColorMin());
                break;
        }
    }

    /**
     * The bar spans max - min, with mTemp offset by min. For example, min 2700 and max 6500 give a
     * bar max of 3800, and mTemp 3500 gives progress 800. mTemp must be set before this is called.
     */
    private void initTemperature(final int max, final int min) {
        this.mTempMax = max;
        this.mTempMin = min;
        flTemp.setVisibility(View.VISIBLE);
        seekTemp.setMax(max - min);
        seekTemp.setProgress(mTemp - min);
        updateTempText();
        seekTemp.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onSeekChange(int progress) {
                // Moving the temperature bar also rewrites mHue and mSat from the temperature, so
                // getData's HSV follows the white point. mVal is left untouched.
                mTemp = progress + min;
                float[] t_hsv = ColorTemperatureUtils.tempToHSV(mTemp);
                mHue = t_hsv[0];
                mSat = t_hsv[1];
                updateTempText();
            }

            @Override
            public void onSeekStopTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), getData());
                }
            }
        });
    }

    /**
     * Chooses the label in priority order: the bean's rule, when it returns non-null; the service
     * rule; then the raw value for show type 0, or a percentage of the min..max range otherwise.
     */
    private void updateTempText() {
        int valshow;
        if (bean != null && bean.getTypeLightTranslateRule() != null) {
            String stringValue = bean.getTypeLightTranslateRule().translate(2, mTemp);
            if (stringValue != null) {
                tempProgress.setText(stringValue);
                return;
            }
        }
        if (tempDpTranslateRule != null) {
            String destValue = tempDpTranslateRule.translate(bean.getBizId(), null, mTemp);
            L.d(TAG, "tempDpTranslateRule:" + mTemp + " -> " + destValue);
            tempProgress.setText(destValue);
        } else {
            if (mTempShowType == 0) {
                tempProgress.setText(String.valueOf(mTemp));
            } else {
                if (mTempShowType == 3) {
                    valshow = PercentUtils.valueToPercentFromOne(mTemp, mTempMin, mTempMax);
                } else {
                    float percentage = PercentUtils.valueToPoint(mTemp, mTempMin, mTempMax);
                    valshow = Math.round(percentage * 100);
                }
                L.d(TAG, "updateTempText:" + mTemp + ",mTempShowType:" + mTempShowType + ", valshow:" + valshow);
                tempProgress.setText(valshow + "%");
            }
        }
    }


    public void showTemp(int temp, int tempMax, int tempMin, int mTempShowType) {
        // mTemp, hue, saturation and the show type are all set before initTemperature, which reads
        // them for the initial progress and label.
        this.mTemp = temp;
        float[] hsv = ColorTemperatureUtils.tempToHSV(temp);

        mHue = hsv[0];
        mSat = hsv[1];
        this.mTempShowType = mTempShowType;
        initTemperature(tempMax, tempMin);
    }

    private void initBrightness() {
        flBrightness.setVisibility(View.VISIBLE);
        seekBrightness.setMax(mBrightMax - mBrightMin);

        // Converts the 0..1 brightness fraction into bar progress over the span max - min.
        int progress = PercentUtils.pointToValue(mVal, 0, mBrightMax - mBrightMin);
        seekBrightness.setProgress(progress);
        // The fill level needs the bar's measured width, which is zero before layout. This
        // listener recomputes it on every layout pass until onDestroy removes it.
        seekBrightness.getViewTreeObserver().addOnGlobalLayoutListener(mOnBrightSeekBarGlobalLayoutListener);
        updateBrightnessText(progress);
        seekBrightness.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onSeekChange(int progress) {
                // The fraction is computed from min + progress, so progress 0 always maps to the
                // device minimum.
                mVal = PercentUtils.valueToPoint(mBrightMin + progress, mBrightMin, mBrightMax);
                updateBrightnessText(progress);
                handleProgressDrawableStyle(progress);
            }

            @Override
            public void onSeekStopTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), getData());
                }
            }
        });
    }

    /**
     * progress is relative to mBrightMin, so each fallback adds the min back before formatting.
     * Show type 0 prints min + progress, type 3 uses valueToPercentFromOne, and others print
     * round(fraction × 100) plus %.
     */
    private void updateBrightnessText(int progress) {
        int valshow;
        if (bean != null && bean.getTypeLightTranslateRule() != null) {
            String stringValue = bean.getTypeLightTranslateRule().translate(1, mVal);
            if (stringValue != null) {
                brightProgress.setText(stringValue);
                return;
            }
        }
        if (brightDpTranslateRule != null) {
            String destValue = brightDpTranslateRule.translate(bean.getBizId(), null, mBrightMin + progress);
            L.d(TAG, "brightDpTranslateRule:" + progress + " -> " + destValue);
            brightProgress.setText(destValue);
        } else {
            if (mBrightShowType == 0) {
                brightProgress.setText(String.valueOf(progress + mBrightMin));
            } else {
                if (mBrightShowType == 3) {
                    valshow = PercentUtils.valueToPercentFromOne(progress + mBrightMin, mBrightMin, mBrightMax);
                } else {
                    float percentage = PercentUtils.valueToPoint(progress + mBrightMin, mBrightMin, mBrightMax);
                    valshow = Math.round(percentage * 100);
                }
                L.d(TAG, "updateBrightnessText:" + mBrightMin + " ->mBrightShowType: " + mBrightShowType + ",valshow:" + valshow);
                brightProgress.setText(valshow + "%");
            }
        }
    }

    // brightness progress 滑块优化，
    private void handleProgressDrawableStyle(int progress) {
        //progress style
        float currentMinPercent = progress * 1.0f / (mBrightMax - mBrightMin);
        // Drawable levels run from 0 to 10000, so a fraction of 0.25 gives level 2500.
        float currentProgressLevel = currentMinPercent * 10000;
        final LayerDrawable progressDrawable = (LayerDrawable) seekBrightness.getProgressDrawable();
        if (progressDrawable.getNumberOfLayers() <= 1) {
            return;
        }
        // Only layer 1 gets its level set; the other layers are left as drawn.
        final Drawable progressBar = progressDrawable.getDrawable(1);
        int maxProgressLevel = 10000;

        int progressReallyLength = seekBrightness.getWidth() - seekBrightness.getPaddingLeft() - seekBrightness.getPaddingRight();
        // Converts the thumb's visible width into level units. For example, a content width of
        // 400, a thumb 40 wide and an offset of 10 give (40 − 20) / 400 × 10000 = 500.
        float thumbWidthLeval = (seekBrightness.getThumb().getIntrinsicWidth() - (2 * seekBrightness.getThumbOffset())) * 1f / progressReallyLength * maxProgressLevel;
        // The thumb share shrinks as progress grows, so the fill reaches under the thumb at the
        // low end and ends exactly at 10000 at the top. A fraction of 0.25 gives 2500 + 500 × 0.75
        // = 2875.
        currentProgressLevel = currentProgressLevel + thumbWidthLeval * (1.0f - currentMinPercent);
        progressBar.setLevel((int) currentProgressLevel);
    }

    private void initColorBar() {
        flColor.setVisibility(View.VISIBLE);
        int color[] = generateStretchColorArray();
        GradientDrawable mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mGradientDrawable.setCornerRadius(mRadius);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                mGradientDrawable,
                mGradientDrawable,
                mGradientDrawable
        });

        seekColor.setProgressDrawable(layerDrawable);
        // Captures bounds here for setSeekBarBack, which is why showColor runs initColorBar before
        // initSaturation.
        bound = seekColor.getProgressDrawable().getBounds();
        // The bar's progress is the hue in whole degrees, matching the 361-stop gradient drawn
        // behind it.
        seekColor.setProgress((int) mHue);
        colorProgress.setText(getColorDesc());
        seekColor.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onSeekChange(int progress) {
                mHue = progress;
                colorProgress.setText(getColorDesc());
                // Rebuilds the saturation track so its gradient follows the new hue.
                setSeekBarBack();
            }

            @Override
            public void onSeekStopTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), getData());
                }
            }
        });
    }


    /**
     * Uses the bean's rule when it gives a non-null string. Otherwise it picks a colour name from
     * 30° buckets centred on multiples of 30. For example, hue 100 falls in [75,105) and gives
     * yellow-green. Hues below 15 or from 345 upward fall through to red.
     */
    private String getColorDesc() {
        if (bean != null && bean.getTypeLightTranslateRule() != null) {
            String stringValue = bean.getTypeLightTranslateRule().translate(4, mHue);
            if (stringValue != null) {
                return stringValue;
            }
        }

        return mHue >= 15 && mHue < 45 ? getString(R.string.thing_dp_control_color_orange)
                : mHue >= 45 && mHue < 75 ? getString(R.string.thing_dp_control_color_yellow)
                : mHue >= 75 && mHue < 105 ? getString(R.string.thing_dp_control_color_yellow_green)
                : mHue >= 105 && mHue < 135 ? getString(R.string.thing_dp_control_color_green)
                : mHue >= 135 && mHue < 165 ? getString(R.string.thing_dp_control_color_cyan_green)
                : mHue >= 165 && mHue < 195 ? getString(R.string.thing_dp_control_color_cyan)
                : mHue >= 195 && mHue < 225 ? getString(R.string.thing_dp_control_color_indigo)
                : mHue >= 225 && mHue < 255 ? getString(R.string.thing_dp_control_color_blue)
                : mHue >= 255 && mHue < 285 ? getString(R.string.thing_dp_control_color_purple)
                : mHue >= 285 && mHue < 315 ? getString(R.string.thing_dp_control_color_magenta)
                : mHue >= 315 && mHue < 345 ? getString(R.string.thing_dp_control_color_purple_red) : getString(R.string.thing_dp_control_color_red);
    }

    private void initSaturation() {
        // The saturation track is built first because it uses the current hue and the bounds
        // captured by initColorBar.
        setSeekBarBack();
        flSaturation.setVisibility(View.VISIBLE);

        seekSaturation.setMax(mSaturationMax - mSaturationMin);
        seekSaturation.setProgress(PercentUtils.pointToValue(mSat, 0, mSaturationMax - mSaturationMin));
        seekSaturation.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onSeekChange(int progress) {
                onSaturationProgressChange(progress);
            }

            @Override
            public void onSeekStopTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), getData());
                }
            }
        });
        //如果进度未变化，不会触发回调，手动初始化一下
        int progress = PercentUtils.pointToValue(mSat, 0, mSaturationMax - mSaturationMin);
        // setProgress with an unchanged value fires no callback, so the handler is called directly
        // to fill the label and mSat.
        if (progress == seekSaturation.getProgress()) {
            onSaturationProgressChange(progress);
        } else {
            seekSaturation.setProgress(progress);
        }
    }

    private void onSaturationProgressChange(int progress) {
        // Recomputes mSat from min + progress, then labels it. Without a rule, a fraction of 0.456
        // shows as "46%".
        mSat = PercentUtils.valueToPoint(mSaturationMin + progress, mSaturationMin, mSaturationMax);
        if (bean != null && bean.getTypeLightTranslateRule() != null) {
            String stringValue = bean.getTypeLightTranslateRule().translate(3, mSat);
            if (stringValue != null) {
                saturationProgress.setText(stringValue);
                return;
            }
        }
        saturationProgress.setText(Math.round(mSat * 100) + "%");
    }

    private void showBrightness(int brightness, int valMax, int valMin, int mBrightShowType) {
        // Hue and saturation come from ColorTemperatureUtils for a fixed value and the brightness,
        // so getData reports a white-point HSV for brightness-only lights.
        float[] t_hsv = ColorTemperatureUtils.kelvinToHsv(4500, brightness);
        mHue = t_hsv[0];

        // The fraction and range fields are stored before initBrightness, which needs them to
        // place the thumb and format the label.
        mVal = PercentUtils.valueToPoint(brightness, valMin, valMax);
        mSat = t_hsv[1];

        this.mBrightMax = valMax;
        this.mBrightMin = valMin;
        this.mBrightShowType = mBrightShowType;
        initBrightness();
    }

    /**
     * Index 0 of the range arrays is saturation and index 1 is brightness. TYPE_LIGHT_MATTER_COLOR
     * has no brightness bar, and its mVal keeps its starting value of 1.
     */
    private void showColor(float[] colorHSV, int[] valMax, int[] valMin) {
        mHue = colorHSV[0];
        mSat = PercentUtils.valueToPoint((int) colorHSV[1], valMin[0], valMax[0]);
        if (lightType != ContentTypeEnum.TYPE_LIGHT_MATTER_COLOR) {
            mVal = PercentUtils.valueToPoint((int) colorHSV[2], valMin[1], valMax[1]);
        }
        this.mSaturationMax = valMax[0];
        this.mSaturationMin = valMin[0];
        this.mBrightMax = valMax[1];
        this.mBrightMin = valMin[1];
        // The new colour type labels brightness with valueToPercentFromOne. Every other colour
        // type uses the rounded-fraction percentage.
        if (lightType == ContentTypeEnum.TYPE_LIGHT_COLOR_NEW) {
            mBrightShowType = 3;
        } else {
            mBrightShowType = 2;
        }
        initColorBar();
        initSaturation();
        if (lightType != ContentTypeEnum.TYPE_LIGHT_MATTER_COLOR) {
            initBrightness();
        }
    }

    /**
     * Tints the first two brightness layers with the current hue at full saturation, only for the
     * old and new colour light types.
     */
    private void updateBrightnessProgressColor() {
        if (lightType == ContentTypeEnum.TYPE_LIGHT_COLOR_OLD ||
                lightType == ContentTypeEnum.TYPE_LIGHT_COLOR_NEW) {
            int color = Color.HSVToColor(new float[]{mHue, 1f, 1f});
            LayerDrawable layerDrawable = (LayerDrawable) seekBrightness.getProgressDrawable();
            layerDrawable.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            layerDrawable.getDrawable(1).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Runs on each layout pass of the brightness bar. It re-derives progress from mVal so the fill
     * level is corrected once the width is known.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnBrightSeekBarGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final int progress = PercentUtils.pointToValue(mVal, 0, mBrightMax - mBrightMin);
            handleProgressDrawableStyle(progress);
        }
    };

    private String getString(int id) {
        return activityWeakReference.get().getString(id);
    }

    @Override
    public void setData(Object object, IDpParser dpParser) {

    }

    @Override
    public Object getData() {
        // Builds a new snapshot on each call, holding both the 0..1 point HSV and the range-mapped
        // value HSV, plus the temperature and the mapped brightness.
        ContentTypeLightBackBean mBack = new ContentTypeLightBackBean();
        mBack.setPointHSV(getPointHSV());
        mBack.setValueHSV(getValueHSV());
        mBack.setTemp(getTemp());
        mBack.setBrightness(getBrightness());
        return mBack;
    }

    @Override
    public void onDestroy() {
        // Detaches the layout listener first, so no fill update runs on a bar that is being torn
        // down.
        seekBrightness.getViewTreeObserver().removeOnGlobalLayoutListener(mOnBrightSeekBarGlobalLayoutListener);
        if (mAbsExtendedDpService != null) {
            if (ruleCallback != null) {
                mAbsExtendedDpService.removeObserver(ruleCallback);
            }
            mAbsExtendedDpService.onDestroy();
        }
        super.onDestroy();
    }

}
