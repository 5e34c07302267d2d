// Stand-in for the IoT SDK's SchemaMapper, which no file of this build holds: reads a data point's
// property JSON (SchemaBean.getProperty) as the bean of its value type.
package com.calverex.smart.home.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.device.bean.BitmapSchemaBean;
import com.calverex.smart.android.device.bean.EnumSchemaBean;
import com.calverex.smart.android.device.bean.StringSchemaBean;
import com.calverex.smart.android.device.bean.ValueSchemaBean;

public class SchemaMapper {
    public static EnumSchemaBean toEnumSchema(String property) {
        return JSON.parseObject(property, EnumSchemaBean.class);
    }

    public static StringSchemaBean toStringSchema(String property) {
        return JSON.parseObject(property, StringSchemaBean.class);
    }

    public static ValueSchemaBean toValueSchema(String property) {
        return JSON.parseObject(property, ValueSchemaBean.class);
    }

    public static BitmapSchemaBean toBitmapSchema(String property) {
        return JSON.parseObject(property, BitmapSchemaBean.class);
    }
}
