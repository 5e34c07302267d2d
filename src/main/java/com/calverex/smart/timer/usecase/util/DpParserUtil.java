/*
 * Turns a JSON object of data-point values into three index-aligned lists of ids, type codes and
 * encoded byte packages, using the device's schema to choose an encoding for each entry. parseDps
 * walks the entries in JSON order and calls one build method per schema kind;
 * BleProtocolUtil.buildDpPacket then reads the lists by index to lay out the packet.
 */
package com.calverex.smart.timer.usecase.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calverex.sdk.ble.core.bean.EnumSchemaExBean;
import com.calverex.sdk.ble.core.bean.RequestPackage;
import com.calverex.smart.android.common.utils.ByteUtils;
import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.enums.DataTypeEnum;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum DpParserUtil {
    INSTANCE;

    private static final Charset charset = Charset.forName("UTF-8");

    private RequestPackage buildEnumPackage(SchemaBean schemaBean, Object value) {
        RequestPackage requestPackage;
        // The schema property JSON supplies the allowed range, and the package holds the value's
        // position in it: with range [low, high] the value "high" encodes as 1. A value not in the
        // range gives index -1, stored as byte -1.
        EnumSchemaExBean enumSchemaExBean = (EnumSchemaExBean) JSON.parseObject(schemaBean.getProperty(), EnumSchemaExBean.class);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(enumSchemaExBean.getRange());
        int index = arrayList.indexOf(value);
        requestPackage = new RequestPackage(1);
        requestPackage.getData()[0] = (byte) index;
        return requestPackage;
    }

    private RequestPackage buildHexPackage(Object value) {
        // The JSON value must be the raw data written as hex text.
        RequestPackage requestPackage = new RequestPackage(HexUtil.hexStringToBytes(String.valueOf(value)));
        return requestPackage;
    }

    private RequestPackage buildStringPackage(Object value) {
        byte[] bytes = String.valueOf(value).getBytes(charset);
        RequestPackage requestPackage = new RequestPackage(bytes);
        return requestPackage;
    }

    private RequestPackage buildIntPackage(Object value) {
        // The value must already be an Integer; other number types fail the cast.
        RequestPackage requestPackage = new RequestPackage(ByteUtils.intToBytes2(Integer.valueOf((Integer) value).intValue()));
        return requestPackage;
    }

    private RequestPackage buildBoolPackage(Object value) {
        RequestPackage requestPackage = new RequestPackage(1);
        // The value must be a Boolean; true encodes as 1, false as 0.
        requestPackage.getData()[0] = (byte) (((Boolean) value).booleanValue() ? 1 : 0);
        return requestPackage;
    }

    /**
     * Entry i of each list describes the same data point.
     */
    public static class Combine {
        public List<Integer> dpIds;
        public List<Integer> dpTypes;
        public List<RequestPackage> packages;

        public Combine() {
        }
    }

    public Combine parseDps(String dps, DeviceBean device) {
        // A LinkedHashMap keeps the JSON key order, which becomes the order of data points in the
        // packet.
        LinkedHashMap<String, Object> deviceMap = (LinkedHashMap) JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        if (device == null || deviceMap == null) {
            return null;
        }
        final Map<String, SchemaBean> schemaMap = device.getSchemaMap();
        Combine combine = new Combine();
        List<Integer> dpIds = new ArrayList<>();
        List<Integer> dpTypes = new ArrayList<>();
        List<RequestPackage> packages = new ArrayList<>();
        for (Map.Entry<String, Object> entry : deviceMap.entrySet()) {
            String dpStringId = entry.getKey();
            Object value = entry.getValue();
            // Keys with no schema entry are dropped without encoding.
            SchemaBean schemaBean = schemaMap.get(dpStringId);
            if (schemaBean != null) {
                if (TextUtils.equals(schemaBean.getType(), DataTypeEnum.OBJ.getType())) {
                    String schemaType = schemaBean.getSchemaType();
                    // Only these four schema types are encoded; any other adds nothing, as does a
                    // schema type that is neither object nor raw.
                    switch (schemaType) {
                        case "string":
                            packages.add(buildStringPackage(value));
                            dpTypes.add(3);
                            break;
                        case "bool":
                            dpTypes.add(1);
                            packages.add(buildBoolPackage(value));
                            break;
                        case "enum":
                            packages.add(buildEnumPackage(schemaBean, value));
                            dpTypes.add(4);
                            break;
                        case "value":
                            dpTypes.add(2);
                            packages.add(buildIntPackage(value));
                            break;
                        default:
                            break;
                    }
                } else if (TextUtils.equals(schemaBean.getType(), DataTypeEnum.RAW.getType())) {
                    dpTypes.add(0);
                    packages.add(buildHexPackage(value));
                }
                // An id is added only when this entry added a type, keeping the lists aligned:
                // with {"1":true,"9":5} where dp 9 is an object of an unlisted schema type, the
                // lists get just id 1 with type 1. Keys must be decimal digits, or Integer.valueOf
                // throws.
                if (dpTypes.size() > dpIds.size()) {
                    dpIds.add(Integer.valueOf(dpStringId));
                }
            }
        }
        combine.dpIds = dpIds;
        combine.dpTypes = dpTypes;
        combine.packages = packages;
        return combine;
    }
}
