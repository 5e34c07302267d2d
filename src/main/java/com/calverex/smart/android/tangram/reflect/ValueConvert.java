/*
 * Converts a stored configuration value into a requested Java type, falling back to a
 * caller-supplied default. Strings are returned raw, primitive and wrapper types are parsed by
 * hand, and anything else is parsed as JSON with fastjson. Parse failures are reported to an
 * optional callback instead of being thrown.
 */
package com.calverex.smart.android.tangram.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.tangram.model.ConfigValue;
import com.calverex.smart.android.tangram.utils.Primitives;

import java.lang.reflect.Type;

public final class ValueConvert {

    public interface ExceptionCallback{
        void exception(Exception e);
    }

    public static <T> T convert(@NonNull ConfigValue value, @NonNull Type type, T def) {
        return convert(value,type,def,null);
    }

    public static <T> T convert(@NonNull ConfigValue value, @NonNull Type type, T def, @Nullable ExceptionCallback callback){
        Object object;
        // A missing value gives the default, even when a String is requested.
        if(!value.exist()){
            return def;
        }else if(type==String.class){
            object = value.rawData();
            return  (T) object;
        }else if(Primitives.isWrapperType(type)||Primitives.isPrimitive(type)){
            return covertPrimitives(value.rawData(),type,def,callback);
        }else{
            object = def;
            // Empty raw text also gives the default without attempting a parse.
            if(TextUtils.isEmpty(value.rawData())){
                return (T) object;
            }
            String json = value.rawData();
            try {
                // If parsing throws, object still holds def, so the default is returned after the
                // callback.
                object = JSON.parseObject(json,type);
            } catch (Exception e) {
                if(callback!=null)
                    callback.exception(e);
            }
            return (T) object;
        }
    }

    public static <T> T covertPrimitives(String result, Type type, T resultValue){
        return covertPrimitives(result,type,resultValue,null);
    }

    public static <T> T covertPrimitives(String result, Type type, T resultValue, ExceptionCallback callback){
        if(TextUtils.isEmpty(result))
            return resultValue;
        try {
            if(type == Boolean.class||type==boolean.class){
                // Yields true only for "true" in any letter case; any other text gives false.
                resultValue = (T) new Boolean(result);
            }else if(type==Integer.class||type==int.class){
                // Integers and longs keep only the text before the first dot, so "12.7" gives 12
                // and ".5" gives 0; any parse failure leaves resultValue at its default.
                String[]split = result.split("\\.");
                if(TextUtils.isEmpty(split[0])){
                    resultValue = (T) new Integer(0);
                }else{
                    resultValue = (T) new Integer(split[0]);
                }
            }else if(type == Long.class||type==long.class){
                String[]split = result.split("\\.");
                if(TextUtils.isEmpty(split[0])){
                    resultValue = (T) new Long(0);
                }else{
                    resultValue = (T) new Long(split[0]);
                }
            }else if(type == Float.class||type==float.class){
                resultValue = (T) new Float(result);
            }else if(type == Double.class||type==double.class){
                resultValue = (T) new Double(result);
            }
        } catch (Throwable e) {
            if(callback!=null)
                callback.exception(new Exception(e));
        }
        // Types outside these five pairs fall through and return the default unchanged.
        return resultValue;
    }

}
