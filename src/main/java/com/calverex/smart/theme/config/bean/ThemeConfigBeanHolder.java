/*
 * Static-only access point for a shared ThemeConfigBean, which getThemeConfigBean returns. That
 * method is marked nullable, so callers must handle a null result. The static initializer runs
 * initThemeConfigBean once, when the class is first initialized.
 */
package com.calverex.smart.theme.config.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.HashMap;

@Keep
public class ThemeConfigBeanHolder {
    /**
     * volatile, so a value written by one thread is seen by threads that later call
     * getThemeConfigBean.
     */
    private static volatile ThemeConfigBean INSTANCE;
    private static ColorBean colors=new ColorBean();
    private static FontBean font=new FontBean();
    private static ColorAlphaBean colorAlpha=new ColorAlphaBean();
    private static CornerBean corner=new CornerBean();
    private static Float maskAlpha = 0F;
    private static ThemeBean black = new ThemeBean();
    private static HashMap<String,String> customColors=new HashMap<>();
    private static CustomCornerValuesBean customCornerValuesBean = new CustomCornerValuesBean(new HashMap<>(), new HashMap<>());
    /**
     * Throws, so no instance can exist, even one created through reflection.
     */
    private ThemeConfigBeanHolder() {
        throw new UnsupportedOperationException("Can't construct ThemeConfigBeanHolder.");
    }
    @Nullable
    public static ThemeConfigBean getThemeConfigBean() {
        return INSTANCE;
    }

    static {
        initThemeConfigBean();
    }

    public static void initThemeConfigBean() {
    }
}
