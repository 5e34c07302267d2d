/*
 * Static helpers that read mesh category codes and look up mesh devices. getRemoteControlList
 * keeps the group's mesh devices whose main category matches one of the comma-separated vendor
 * ids. Bluetooth mesh devices are matched by comparing strings, and other devices by hex bit masks
 * chosen from the vendor id's second character. Devices also found as sub-devices by node id are
 * dropped from the matches, and the result lists the matches first, then the sub-devices.
 * getSigMeshBean finds a mesh by id through one or two managers, and the remaining helpers take
 * single characters out of four-character sub-category codes.
 */
package com.calverex.smart.group.usecase.utils;

import android.text.TextUtils;

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean;
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.os.ThingOSMesh;
import com.calverex.smart.android.blemesh.IThingMeshManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.group.usecase.ext.GroupExtKt;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.sdk.api.bluemesh.ISigMeshManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MeshUtils {

    /**
     * Returns the text before the first comma, so "1234,5678" gives "1234" and a category with no
     * comma comes back whole; null or empty input gives "".
     */
    public static String getDeviceMainVenderId(String category) {
        L.d("ParseMeshUtils", "getDeviceMainVenderId " + category);
        if (!TextUtils.isEmpty(category)) {
            String[] arr = category.split(",");
            return arr[0];
        }
        return "";
    }

    public static List<GroupDeviceDetailBean> getRemoteControlList(String groupId, String vendorIds, List<String> subNodeIds) {
        List<DeviceBean> bleMeshList = ThingGroupCoreKit.INSTANCE.getMeshDeviceList(groupId);
        List<String> vendors = getVendorIdList(vendorIds);
        // Null or empty vendorIds makes the method return null, not an empty list, so callers must
        // handle null.
        if (vendors.isEmpty()) return null;
        // A set, so a device matched by several vendor ids is kept only once, as decided by
        // DeviceBean equality.
        Set<DeviceBean> targets = new HashSet<>();
        for (DeviceBean ddb : bleMeshList) {
            for (String vendorId : vendors) {
                String dCate = getDeviceMainVenderId(ddb.getCategory());
                if (TextUtils.isEmpty(dCate)) continue;
                if (ddb.isBlueMesh()) {
                    // Only characters 2–3 are compared when the vendor id starts with "FF", so
                    // "FF12" matches category "0312"; both codes need at least four characters
                    // here.
                    if (vendorId.startsWith("FF")) {
                        if (TextUtils.equals(vendorId.substring(2, 4), dCate.substring(2, 4))) {
                            targets.add(ddb);
                        }
                    } else {
                        if (TextUtils.equals(vendorId, dCate)) {
                            targets.add(ddb);
                        }
                    }
                } else {
                    // The vendor id's second character picks the mask, and both codes must parse
                    // as hex. For "1F02" against category "1A03", mask f010 gives 0x1000 on each
                    // side, a match. Mask f010 compares the first hex digit and bit 0x10, while
                    // ff10 also compares the second digit. A vendor id not four characters long
                    // yields "" and takes the ff10 branch.
                    String productType = getSigMeshSmallProductType(vendorId);
                    if (productType.equals("F")) {
                        Integer mask = Integer.valueOf("f010", 16);
                        Integer vendor = Integer.valueOf(vendorId, 16);
                        Integer calendar = Integer.valueOf(dCate, 16);
                        if ((vendor & mask) == (calendar & mask)) {
                            targets.add(ddb);
                        }
                    } else {
                        Integer mask = Integer.valueOf("ff10", 16);
                        Integer vendor = Integer.valueOf(vendorId, 16);
                        Integer calendar = Integer.valueOf(dCate, 16);
                        if ((vendor & mask) == (calendar & mask)) {
                            targets.add(ddb);
                        }
                    }
                }
            }
        }
        // This loop only logs; the copy into a list exists so matches can be removed below.
        ArrayList<DeviceBean> targetList = new ArrayList<>(targets);
        for (int i = 0; i < targetList.size(); i++) {
            DeviceBean deviceBean = targetList.get(i);
            L.i("RemoteControlMeshModel", "found device = " + deviceBean.getName() + "devId=" + deviceBean.getDevId());
        }
        // subNodeIds must not be null; node ids with no sub-device in the group are skipped.
        List<DeviceBean> subDeviceList = new ArrayList<>();
        for (String nodeId : subNodeIds) {
            DeviceBean subDevice = ThingGroupCoreKit.INSTANCE.getSubDeviceBeanByNodeId(groupId, nodeId);
            if (subDevice != null) {
                subDeviceList.add(subDevice);
                L.i("RemoteControlMeshModel", "added device = " + subDevice.getName() + "devId=" + subDevice.getDevId());
            }
        }
        // Iterates over a copy because removing from targetList inside its own loop would throw
        // ConcurrentModificationException. Any match with the same devId as a sub-device is
        // removed, so it appears once, in the sub-device part.
        List<DeviceBean> tempDeviceList = new ArrayList<>();
        tempDeviceList.addAll(targetList);
        for (DeviceBean targetDevice : tempDeviceList) {
            for (DeviceBean subDevice : subDeviceList) {
                if (TextUtils.equals(subDevice.getDevId(), targetDevice.getDevId())) {
                    targetList.remove(targetDevice);
                }
            }
        }
        // The two groups are converted with different flags, false for matches and true for
        // sub-devices, then joined in that order.
        List<GroupDeviceDetailBean> targetListRet = GroupExtKt.toGroupDeviceDetail(targetList, false);
        List<GroupDeviceDetailBean> subDeviceListRet = GroupExtKt.toGroupDeviceDetail(subDeviceList, true);
        List<GroupDeviceDetailBean> listRet = new ArrayList<>();
        listRet.addAll(targetListRet);
        listRet.addAll(subDeviceListRet);
        return listRet;
    }

    /**
     * Arrays.asList yields a fixed-size list; the single caller only reads it.
     */
    private static List<String> getVendorIdList(String vendorIds) {
        List<String> arr = new ArrayList<>();
        if (!TextUtils.isEmpty(vendorIds)) {
            arr = Arrays.asList(vendorIds.split(","));
        }
        return arr;
    }

    /**
     * Null device or empty mesh id gives null; otherwise the lookup is by mesh id.
     */
    public static SigMeshBean getSigMeshBean(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return null;
        }
        String meshId = deviceBean.getMeshId();
        if (TextUtils.isEmpty(meshId)) {
            return null;
        }
        return getSigMeshBean(meshId);
    }

    public static SigMeshBean getSigMeshBean(String meshId) {
        if (TextUtils.isEmpty(meshId)) return null;

        // The sig mesh manager is asked only when no IThingBlueMeshPlugin service is registered;
        // with a plugin, the lookup goes straight to the OS mesh list.
        IThingBlueMeshPlugin aPlugin = PluginManager.service(IThingBlueMeshPlugin.class);
        SigMeshBean sigMeshBean = null;
        if (aPlugin == null) {
            ISigMeshManager sigMeshMaanger = ThingGroupCoreKit.INSTANCE.getSigMeshInstance();
            if (sigMeshMaanger != null) {
                sigMeshBean = sigMeshMaanger.getSigMeshBean(meshId);
            }
        }

        // Fallback linear scan: null entries are skipped and the first bean with an equal mesh id
        // wins; a missing mesh manager gives null.
        if (sigMeshBean == null) {
            IThingMeshManager meshManager = ThingOSMesh.getMeshManager();
            if (meshManager == null) {
                return null;
            }
            List<SigMeshBean> sigMeshBeans = meshManager.getSigMeshList();
            if (sigMeshBeans != null && !sigMeshBeans.isEmpty()) {
                for (SigMeshBean meshBean : sigMeshBeans) {
                    if (meshBean != null) {
                        if (TextUtils.equals(meshId, meshBean.getMeshId())) {
                            sigMeshBean = meshBean;
                            break;
                        }
                    }
                }
            }
        }
        return sigMeshBean;

    }

    /**
     * For a four-character code, returns characters 2–3 followed by character 0, so "1A2B" gives
     * "2B1"; any other length gives "".
     */
    public static String getSigMeshProductType(String subCategoryCode) {
        String productType = "";
        if (!TextUtils.isEmpty(subCategoryCode) && subCategoryCode.length() == 4) {
            productType = subCategoryCode.substring(2, 4) + subCategoryCode.charAt(0);
        }
        return productType;
    }

    /**
     * Returns the second character of a four-character code, so "1A2B" gives "A"; otherwise "".
     */
    public static String getSigMeshSmallProductType(String subCategoryCode) {
        String productType = "";
        if (!TextUtils.isEmpty(subCategoryCode) && subCategoryCode.length() == 4) {
            productType = subCategoryCode.substring(1, 2);
        }
        return productType;
    }

    /**
     * The second character is parsed as a decimal digit, so "1503" gives 5, while "1A03" gives -1
     * because 'A' is not decimal.
     */
    public static int getSigmeshChildType(String subCategoryCode) {
        int value = -1;
        if (!TextUtils.isEmpty(subCategoryCode) && subCategoryCode.length() == 4) {
            String productType = subCategoryCode.substring(1, 2);
            value = toInt(productType, -1);
        }
        return value;
    }

    public static int toInt(String number, int defaultValue) {
        if (number == null) {
            return defaultValue;
        }

        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The last character is read as hex and 8 or above counts as true, so "1009" is true and
     * "1007" false; a non-hex last character prints the stack trace and gives false.
     */
    public static boolean isWireBLENode(String subCategoryCode) {
        if (!TextUtils.isEmpty(subCategoryCode) && subCategoryCode.length() == 4) {
            try {
                int value = Integer.parseInt(subCategoryCode.substring(3), 16);
                return value >= 8;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
