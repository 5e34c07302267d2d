/*
 * Enum singleton keeping one process-wide, thread-safe set of device identifiers.
 * putUuidOrMacInSet stores exactly one key per bean: its uuid if present, else its mac, else its
 * address, with the last two normalised by ThingBleUtil.convertMac. isMacInSet normalises its
 * argument the same way before the lookup, while isUuidInSet compares the raw string.
 */
package com.calverex.sdk.config.service.activator;

import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.utils.ThingBleUtil;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public enum MultiActivatorHelp {
    INSTANCE;

    /**
     * Copy-on-write: every add or clear copies the backing array, and reads need no locking.
     */
    private final Set<String> multiUuidOrMacSet = new CopyOnWriteArraySet<>();

    private static final String TAG = "MultiActivatorHelp";

    public void clearMacOrUuidSet() {
        L.i(TAG, "clearMacOrUuidSet");
        multiUuidOrMacSet.clear();
    }

    /**
     * Null or empty input returns false, and an empty set returns false before any conversion.
     */
    public boolean isMacInSet(String rotationMac) {
        if (TextUtils.isEmpty(rotationMac)) {
            return false;
        }
        if (multiUuidOrMacSet.isEmpty()) {
            return false;
        }

        return multiUuidOrMacSet.contains(ThingBleUtil.convertMac(rotationMac));
    }

    public boolean isUuidInSet(String rotationUuid) {
        if (TextUtils.isEmpty(rotationUuid)) {
            return false;
        }

        if (multiUuidOrMacSet.isEmpty()) {
            return false;
        }

        return multiUuidOrMacSet.contains(rotationUuid);
    }

    /**
     * Because only one key is stored, a bean with a uuid never has its mac added, so isMacInSet
     * returns false for that device's MAC.
     */
    public void putUuidOrMacInSet(MultiModeActivatorBean activatorBean) {
        if (activatorBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(activatorBean.uuid)) {
            L.i(TAG, "put uuid:" + activatorBean.uuid + ", in set");
            multiUuidOrMacSet.add(activatorBean.uuid);
        }else if (!TextUtils.isEmpty(activatorBean.mac)) {
            L.i(TAG, "put mac:" + activatorBean.mac + ", in set");
            multiUuidOrMacSet.add(ThingBleUtil.convertMac(activatorBean.mac));
        }else if (!TextUtils.isEmpty(activatorBean.address)) {
            L.i(TAG, "put address:" + activatorBean.address + ", in set");
            multiUuidOrMacSet.add(ThingBleUtil.convertMac(activatorBean.address));
        }
    }
}
