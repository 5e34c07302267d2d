/*
 * Maps a raw numeric data point value to display text using a capability name and key points.
 * accept matches a dp by its origin id and by the kind of dp code the capability expects.
 * translate converts a value, reuses the last result when the value repeats, and appends the first
 * key point's unit.
 */
package com.calverex.smart.dp.extended.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.dp.extended.ext.DpHelperKt;
import com.calverex.smart.dp.parser.api.INumDp;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class DpTranslateRule implements Serializable {

    private String originId;

    private List<DpKeyPoint> mKeyPoints;

    private String capability;

    private String id;

    /**
     * buffer the last piece of data
     */
    private transient int lastValue;

    /**
     * Marked transient, so the cache starts empty after deserialization and is rebuilt on the next
     * translate.
     */
    private transient String lastTransform;

    public boolean accept(@NonNull String originId, @NonNull String dpCode) {
        if (TextUtils.isEmpty(dpCode)) {
            return false;
        }

        return this.originId.equals(originId) && isSameType(dpCode);
    }

    public String getCapability() {
        return capability;
    }

    public String getId() {
        return id;
    }

    public List<DpKeyPoint> getKeyPoints() {
        return mKeyPoints;
    }

    public String getOriginId() {
        return originId;
    }

    /**
     * Takes the unit from the first key point, and DpCapability.getRule only builds a rule when
     * there are at least two key points.
     */
    public String getUnit() {
        return mKeyPoints.get(0).getUnit();
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyPoints(List<DpKeyPoint> keyPoints) {
        this.mKeyPoints = keyPoints;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String translate(@NonNull String dpCode, @Nullable INumDp dp, int value) {
        return translateWithoutUnit(dpCode, dp, value) + getUnit();
    }

    /**
     * The cache is keyed on value alone, so a repeated value returns the earlier string even for
     * another dpCode or dp; while lastTransform is null, the value is always recomputed.
     */
    public String translateWithoutUnit(@NonNull String dpCode, @Nullable INumDp dp, int value) {

        if (lastValue == value && lastTransform != null) {
            return lastTransform;
        }
        lastValue = value;
        lastTransform = translateByType(dpCode, dp, value);

        return lastTransform;
    }

    private boolean isSameType(@NonNull String dpCode) {
        switch (capability) {
            case "temp":
                return DpHelperKt.isColorTempDp(dpCode);
            case "thousand":
                return DpHelperKt.isBrightDp(dpCode);
            case "mattertemp":
            case "mattertemp1":
                return DpHelperKt.isMatterColorTempDp(dpCode);
            default:
                return false;
        }
    }

    private String translateByType(@NonNull String dpCode, @Nullable INumDp dp, int value) {
        String translate = null;
        switch (capability) {
            case "temp":
            case "thousand":
                // Delegates to calculateTemp with the key points and floors the result, so any
                // fraction is dropped before printing.
                double temp = DpHelperKt.calculateTemp(value, getKeyPoints());
                int progress = (int) Math.floor(temp);
                translate = String.valueOf(progress);
                break;
            case "mattertemp":
            case "mattertemp1":
                // progressf is 0 when the converted kelvin equals the second point's display value
                // and 1 when it equals the first point's.
                DpKeyPoint mk = getKeyPoints().get(0);
                DpKeyPoint mm = getKeyPoints().get(1);
                // value is in mireds; convert to kelvin and map onto the key point range
                float progressf = (Math.round(1_000_000f / value) - mm.getDisplayValue()) * 1f /
                        (float) (mk.getDisplayValue() - mm.getDisplayValue());
                // Example: a value of 250 mireds gives 4000 kelvin; with display values 6500 and
                // 2700, progressf is 1300/3800, about 0.342, so mattertemp yields 34 and
                // mattertemp1 yields 1 + round(33.87) = 35.
                if (capability.equals("mattertemp")) {
                    // progress is the variable declared in the temp case; switch cases share one
                    // scope, and both branches assign it before it is used.
                    progress = Math.round(progressf * 100);
                } else {
                    progress = 1 + Math.round(progressf * 99f);
                }
                L.d("DpTranslateRule", "matter progress:" + progress);
                translate = String.valueOf(progress);
                break;
            default:
                break;
        }
        return translate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DpTranslateRule that = (DpTranslateRule) obj;
        // Only id is compared, matching hashCode, so rules with equal ids but different key points
        // count as equal, and two null ids are equal.
        return TextUtils.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
