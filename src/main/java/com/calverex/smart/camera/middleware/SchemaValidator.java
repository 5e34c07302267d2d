/*
 * Checks data-point values against their schemas, returning false at the first value that breaks a
 * rule and true when all pass. Each value is looked up by key, and null values or keys without a
 * schema are skipped. A read-only point rejects any non-null value. Object-typed points are
 * checked by schemaType. Other types must be strings: raw ones even-length hex, the rest
 * non-empty.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.android.device.bean.BitmapSchemaBean;
import com.calverex.smart.android.device.bean.EnumSchemaBean;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.bean.StringSchemaBean;
import com.calverex.smart.android.device.bean.ValueSchemaBean;
import com.calverex.smart.android.device.enums.DataTypeEnum;
import com.calverex.smart.android.device.enums.ModeEnum;
import com.calverex.smart.home.sdk.utils.SchemaMapper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SchemaValidator {

    /**
     * A null schema map or null values gives false, but an empty values map gives true because the
     * loop never runs.
     */
    public static boolean validateValues(Map<String, SchemaBean> schemaMap, LinkedHashMap<String, Object> values) {
        if (schemaMap != null && values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value != null) {
                    SchemaBean schemaBean = schemaMap.get(entry.getKey());
                    if (schemaBean != null) {
                        // Mode is checked before type, so a read-only point fails even when its
                        // value would otherwise be valid.
                        if (TextUtils.equals(schemaBean.getMode(), ModeEnum.RO.getType())) {
                            return false;
                        }
                        // The casts below throw ClassCastException when a value's Java type does
                        // not match its schemaType, for example an Integer for an "enum" point,
                        // and nothing here catches it.
                        if (schemaBean.getType().equals(DataTypeEnum.OBJ.getType())) {
                            String schemaType = schemaBean.getSchemaType();
                            if (TextUtils.equals(schemaType, "bool")) {
                                // a "toggle" string is valid for this entry
                                if (value instanceof String && TextUtils.equals("toggle", (String) value)) {
                                    // A "toggle" string passes this entry; the entries after it
                                    // are still checked.
                                    continue;
                                }
                                // Anything other than a Boolean or the exact string "toggle" is
                                // rejected, including the string "true".
                                if (!(value instanceof Boolean)) {
                                    return false;
                                }
                            } else if (TextUtils.equals(schemaType, "enum")) {
                                String text = (String) value;
                                EnumSchemaBean enumSchema = SchemaMapper.toEnumSchema(schemaBean.getProperty());
                                // A missing enum schema or range rejects the value, as does a
                                // value not in the range.
                                if (enumSchema == null || enumSchema.getRange() == null || !enumSchema.getRange().contains(text)) {
                                    return false;
                                }
                            } else if (TextUtils.equals(schemaType, "string")) {
                                String text = (String) value;
                                StringSchemaBean stringSchema = SchemaMapper.toStringSchema(schemaBean.getProperty());
                                // Length is counted in UTF-16 chars, and a string exactly maxlen
                                // long passes.
                                if (text.length() > stringSchema.getMaxlen()) {
                                    return false;
                                }
                            } else if (TextUtils.equals(schemaType, "value")) {
                                int intValue = (Integer) value;
                                ValueSchemaBean valueSchema = SchemaMapper.toValueSchema(schemaBean.getProperty());
                                // Both bounds are inclusive: with min 0 and max 100, 100 passes
                                // and 101 fails.
                                if (intValue < valueSchema.getMin() || intValue > valueSchema.getMax()) {
                                    return false;
                                }
                            } else if (TextUtils.equals(schemaType, "bitmap")) {
                                BitmapSchemaBean bitmapSchema = SchemaMapper.toBitmapSchema(schemaBean.getProperty());
                                int i = (Integer) value;
                                // The value must fit in maxlen bits: with maxlen 3 the limit is 1
                                // << 3 = 8, so 0 to 7 pass and 8 or -1 fail.
                                if (i < 0 || i >= 1 << bitmapSchema.getMaxlen()) {
                                    return false;
                                }
                            } else {
                                // Unknown object schemaTypes are accepted without any check.
                                continue;
                            }
                        } else {
                            boolean isRaw = schemaBean.getType().equals(DataTypeEnum.RAW.getType());
                            // Every non-object point must hold a String, and any other Java type
                            // throws ClassCastException here.
                            String text = (String) value;
                            if (isRaw) {
                                // Raw values must be hex in whole bytes: "0A1" fails for its odd
                                // length, and "0A1F" passes if checkHexString accepts it.
                                if (!HexUtil.checkHexString(text) || text.length() % 2 == 1) {
                                    return false;
                                }
                            } else if (TextUtils.isEmpty(text)) {
                                return false;
                            }
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            return true;
        }
        return false;
    }
}
