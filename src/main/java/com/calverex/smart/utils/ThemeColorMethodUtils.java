/*
 * Reads theme colors by reflection from the INSTANCE field of com.calverex.smart.theme.ThingTheme.
 * The class and instance are looked up once and cached in static fields, which every getter
 * initialises through initReflectParams. Plain names call get<Name>, b_ or B_ keys go through the
 * theme's custom-color methods, and a name.alpha path also passes the resulting object to a
 * ColorTextBlender getter. Reflection failures caught here are printed and leave the result at 0.
 */
package com.calverex.smart.utils;

import com.calverex.smart.theme.core.color.ColorTextBlender;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 用于通过反射方式，调用主题提供的方法，获取颜色
 */
class ThemeColorMethodUtils {
    /**
     * Cached reflection handles shared by all methods; mBlenderClazz is filled lazily on the first
     * alpha lookup.
     */
    private static Class mThemeClazz;
    private static Object mThemeInstance;
    private static Class mBlenderClazz;

    /**
     * Prefixes marking a custom color key rather than a theme color name.
     */
    public static final String CUSTOM_COLOR_PREFIX = "b_";
    public static final String CUSTOM_COLOR_PREFIX_UPPER = "B_";

    public ThemeColorMethodUtils() {
    }

    /**
     * @param path 颜色名与透明度名，以 "." 分隔，例如 colorName.alphaName
     */
    public static int getColorWithAlpha(String path) {
        int color = 0;
        // Only a path with exactly two parts is handled; Red or a.b.c returns 0.
        String[] split = path.split("\\.");
        if (split != null && split.length == 2) {
            String colorName = split[0];

            // Custom keys use the one-argument CustomColorByKey method. Other names are looked up
            // as a no-argument method with the name exactly as given, without the get prefix that
            // getThemeColor adds.
            Method parentMethod = null;
            Method method = null;
            //自定义色
            if (colorName.startsWith(CUSTOM_COLOR_PREFIX) || colorName.startsWith(CUSTOM_COLOR_PREFIX_UPPER))
                parentMethod = getMethod("CustomColorByKey", String.class);
            else {
                //主题色
                method = getMethod(colorName);
            }
            if ((parentMethod != null || method != null) && null != mThemeInstance) {
                try {
                    Object tempColor = null;
                    if (method != null)
                        tempColor = method.invoke(mThemeInstance);
                    else if (parentMethod != null) {
                        tempColor = parentMethod.invoke(mThemeInstance, colorName);
                    }
                    if (mBlenderClazz == null) {
                        mBlenderClazz = ColorTextBlender.class;
                    }
                    // The alpha part names a getter on ColorTextBlender that is invoked on the
                    // color object: b_brand.N1 calls CustomColorByKey with b_brand and then getN1
                    // on its result.
                    String getTextAlpha = "get" + split[1];
                    Method thisMethod = mBlenderClazz.getDeclaredMethod(getTextAlpha);
                    color = (int) thisMethod.invoke(tempColor);
                } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return color;
    }

    /**
     * 获取方法，用于后续获取颜色
     */
    private static Method getMethod(String methodName) {
        // Returns null when the theme class or instance is missing or when the method does not
        // exist.
        Method method = null;
        initReflectParams();
        if (null != mThemeClazz && null != mThemeInstance)
            try {
                method = mThemeClazz.getDeclaredMethod(methodName);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        return method;
    }


    /**
     * @param colorName 主题的API存在 get+colorName，比如 getRed
     * @return 给定的主题的颜色
     */
    public static int getThemeColor(String colorName) {
        int result = 0;
        try {
            //初始化反射类
            initReflectParams();
            //colorName 获取方法 ，主题会提供其方法，具体查看 ThingTheme.java
            Method method = getMethod("get" + colorName);
            if (null != method && null != mThemeInstance) {
                // The getter's boxed result is unboxed; for colorName Red the method called is
                // getRed.
                result = (int) method.invoke(mThemeInstance);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * @return 给定的主题的颜色
     */
    public static int getThemeColorByKey(String colorKey) {
        int result = 0;
        try {
            //初始化反射类
            initReflectParams();
            //colorName 获取方法 ，主题会提供其方法，具体查看 ThingTheme.java
            Method method = getMethod("GetCustomColorByKeyColor", String.class);
            if (null != method && null != mThemeInstance) {
                // Passes the key, for example b_brand, to GetCustomColorByKeyColor and unboxes its
                // result.
                result = (int) method.invoke(mThemeInstance, colorKey);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 初始化反射类
     */
    private static void initReflectParams() {
        // Runs only while mThemeClazz is null; once the class is found, later calls skip the whole
        // block, including the INSTANCE read.
        if (null == mThemeClazz) {
            try {
                mThemeClazz = Class.forName("com.calverex.smart.theme.ThingTheme");
                Field mInstanceField = mThemeClazz.getDeclaredField("INSTANCE");

                if (mThemeInstance == null) {
                    // INSTANCE is static, so the argument to get is ignored.
                    mThemeInstance = mInstanceField.get(mThemeClazz);
                }
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same lookup as the one-argument overload but for methods with parameters; a call with just a
     * name still resolves to that overload.
     */
    private static Method getMethod(String methodName, Class<?>... parameterTypes) {
        Method method = null;
        initReflectParams();
        if (null != mThemeClazz && null != mThemeInstance)
            try {
                method = mThemeClazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        return method;
    }

}
