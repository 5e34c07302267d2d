package com.solleza.hw.core.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.solleza.hw.core.file.FileProviderKt;

import java.io.File;
import java.util.Locale;

/**
 * Application-wide information: the Application itself (set by BaseApplication.onCreate), its
 * package and version, and the language and country the app runs in.
 */
public class AppUtils {

    public static final AppUtils instance = new AppUtils();

    private Application application;

    /** Last configuration the application reported (onConfigurationChanged), or null. */
    private Configuration config;

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setConfig(Configuration config) {
        this.config = config;
    }

    /**
     * Precedence: the given context's configuration, then the last one reported, then the
     * application's; Locale.getDefault() if none has a locale.
     */
    private Locale currentLocale(Context context) {
        Configuration configuration = config;
        if (context != null) {
            configuration = context.getResources().getConfiguration();
        } else if (configuration == null && application != null) {
            configuration = application.getResources().getConfiguration();
        }
        // getLocales() needs API 24; the first entry is the preferred locale.
        if (configuration != null && !configuration.getLocales().isEmpty()) {
            return configuration.getLocales().get(0);
        }
        return Locale.getDefault();
    }

    /** Country of the app's locale, e.g. "US". */
    public String getCountry() {
        return currentLocale(null).getCountry();
    }

    /** Language and country of [context]'s locale, e.g. "en-US" ("en" when there is no country). */
    public String getLanguage(Context context) {
        Locale locale = currentLocale(context);
        String country = locale.getCountry();
        // Country left out when empty, e.g. "en" rather than "en-".
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }

    /** Language of the app's locale only, e.g. "en". */
    public String getLanguageOnly() {
        return currentLocale(null).getLanguage();
    }

    /** Language of [context]'s locale only, e.g. "en". */
    public String getLanguageOnly(Context context) {
        return currentLocale(context).getLanguage();
    }

    /** Language of the locale the app shows now (the application's resources), e.g. "zh". */
    public String getLanguageOnlyNew() {
        // Reads the application's resources directly, so a stored configuration is ignored here.
        if (application != null) {
            return currentLocale(application).getLanguage();
        }
        return Locale.getDefault().getLanguage();
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public String getAppPackageName() {
        return application != null ? application.getPackageName() : "";
    }

    private PackageInfo packageInfo(Context context) {
        try {
            // A package that cannot be found yields null, which the callers turn into 0 or "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0L;
        }
        // From API 28 getLongVersionCode also carries versionCodeMajor in the upper 32 bits; older
        // devices only have the int code.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public long getVersionCode() {
        return application != null ? getVersionCode(application) : 0L;
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public String getVersionName() {
        return application != null ? getVersionName(application) : "";
    }

    /** MIME type of [file] from its extension, e.g. "image/jpeg"; "application/octet-stream" if unknown. */
    public String getMimeType(File file) {
        String name = file.getName();
        // Takes the text after the last dot, e.g. "a.tar.GZ" gives "gz".
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            // Locale.ROOT so the lower-casing does not change with the device language.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        return type != null ? type : "application/octet-stream";
    }

    /** Opens the system installer for the apk at [path], shared through the app's FileProvider. */
    public void install(Context context, String path) {
        File apk = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority is the package name plus FileProviderKt.AUTHORITY and has to equal the
        // provider's in the manifest; getUriForFile throws IllegalArgumentException for a file
        // outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + FileProviderKt.AUTHORITY, apk);
        // Lets the installer read the content uri without a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Samsung devices on Android 13+, whose clipboard overlay needs the copy to be made in a
     * safer way by the caller.
     */
    public boolean isSpecificSamsungModel() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
