/*
 * Resolves the app's display locale from two saved preference strings, language and country, read
 * through SpUtil, and falls back to the first locale of the current resource configuration when
 * either string is empty. applySavedLocale, which wrapContext simply forwards to, returns a new
 * Context built from a copied Configuration. setLocale and updateLocaleFromSettings instead change
 * the Resources configuration in place. saveLanguageSetting is the one writer of the two keys, and
 * setLocale calls it only when recreate is true, so a saved choice takes effect on the next wrap
 * or update.
 */
package com.solleza.comfyer.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.solleza.hw.core.common.SPKeys;

import java.util.Locale;

public class MultiLanguageUtil {

    /**
     * 返回应用了已保存语言设置的context
     */
    public static Context wrapContext(Context context) {
        return applySavedLocale(context);
    }


    // recreate 为 true 时同时保存语言设置
    public static void setLocale(Context context, Locale newLocale, boolean recreate) {

        // Edits the Resources' own Configuration object in place, so every holder of these
        // Resources sees the new locale after updateConfiguration; nothing is persisted unless
        // recreate is true.
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();
        config.setLocale(newLocale);
        config.setLocales(new LocaleList(newLocale));
        context.createConfigurationContext(config);
        res.updateConfiguration(config, metrics);

        if (recreate) {
            saveLanguageSetting(context, newLocale);
        }
    }

    /**
     * LocaleList and Configuration.getLocales exist only from API 24 on, hence the target API.
     */
    @TargetApi(24)
    public static Context applySavedLocale(Context context) {

        // Copying the configuration leaves the passed context's Resources untouched; only the
        // returned context carries the chosen locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());

        // 获取设备当前的语言
        Locale deviceLocale = getCurrentLocale(context);

        String language = SpUtil.getString(context, SPKeys.LOCALE_LANGUAGE);
        String country = SpUtil.getString(context, SPKeys.LOCALE_COUNTRY);

        // 如果已保存语言设置且与设备当前语言不同，则使用保存的设置
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
            if (!isSameLocale(deviceLocale, language, country)) {
                deviceLocale = new Locale(language, country);
            }
        }

        // 更新context的配置为选定的语言和地区
        config.setLocale(deviceLocale);
        config.setLocales(new LocaleList(deviceLocale));
        return context.createConfigurationContext(config);
    }

    public static Locale getCurrentLocale(Context context) {
        // 获取设备当前的语言
        Configuration config = context.getResources().getConfiguration();
        // Index 0 of the locale list is the highest-priority locale of the configuration.
        return config.getLocales().get(0);
    }

    public static boolean isSameLocale(Locale deviceLocale, String language, String country) {
        // 比较设备当前的语言和地区是否与设置中的相同
        String deviceLanguage = deviceLocale.getLanguage();
        String deviceCountry = deviceLocale.getCountry();
        // Exact, case-sensitive match on both parts; a null language or country gives false.
        return deviceLanguage.equals(language) && deviceCountry.equals(country);
    }

    public static boolean isSameWithSetting(Context context) {

        Locale deviceLocale = getCurrentLocale(context);
        String language = deviceLocale.getLanguage();
        String country = deviceLocale.getCountry();
        // These context-free SpUtil readers load preferences from MyApp.getContext() if nothing
        // has loaded them yet; missing keys read as "".
        String sp_language = SpUtil.getString(SPKeys.LOCALE_LANGUAGE);
        String sp_country = SpUtil.getString(SPKeys.LOCALE_COUNTRY);
        Log.e("android-demo", " isSameWithSetting local language=" + language + ",country=" + country + ",sp_language=" + sp_language + ",sp_country=" + sp_country);
        return language.equals(sp_language) && country.equals(sp_country);

    }

    public static void saveLanguageSetting(Context context, Locale locale) {
        Log.e("android-demo", "saveLanguageSetting -> locale.getLanguage()=" + locale.getLanguage());
        Log.e("android-demo", "saveLanguageSetting -> locale.getCountry()=" + locale.getCountry());
        // 保存选中的语言设置到SharedPreferences
        SpUtil.saveString(context, SPKeys.LOCALE_LANGUAGE, locale.getLanguage());
        SpUtil.saveString(context, SPKeys.LOCALE_COUNTRY, locale.getCountry());
    }

    public static void updateLocaleFromSettings(Context context) {

        Locale deviceLocale = getCurrentLocale(context);

        String language = SpUtil.getString(context, SPKeys.LOCALE_LANGUAGE);
        String country = SpUtil.getString(context, SPKeys.LOCALE_COUNTRY);

        // 如果已保存语言设置且与设备当前语言不同，则使用保存的设置
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
            if (!isSameLocale(deviceLocale, language, country)) {
                deviceLocale = new Locale(language, country);
            }
        }

        // Unlike applySavedLocale, this edits the live configuration and sets only the primary
        // locale, not a LocaleList.
        Configuration configuration = context.getResources().getConfiguration();

        // 更新资源配置为选定的语言和地区
        configuration.setLocale(deviceLocale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
