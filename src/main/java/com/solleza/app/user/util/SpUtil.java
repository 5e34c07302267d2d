/*
 * Static helpers that read and write typed values in one app-private SharedPreferences file whose
 * name is held in prefsName. Every method first opens that file into the shared static prefs field
 * if it is still null. The Context of whichever call comes first therefore picks the instance, and
 * later calls ignore their own Context. Reads fall back to a fixed value (false, -1 or an empty
 * string) or to the caller's default when the key is absent. Writes go through apply(), so they
 * change memory at once and reach disk in the background. Objects are stored as Java-serialized
 * bytes encoded as Base64 text.
 */
package com.solleza.app.user.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 定义一些sp工具
 */
public class SpUtil {

    /**
     * Name of the preferences file; changing it after prefs is set has no effect, because prefs is
     * opened only while it is null.
     */
    public static String prefsName = "solleza";
    /**
     * Opened by the first call of any method and then reused for the life of the process, whatever
     * Context later calls pass.
     */
    public static SharedPreferences prefs = null;

    public static boolean getBoolean(Context context, String key) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key reads as false, so a stored false and an absent key look the same;
        // getBooleanOrDefault tells them apart when the default is true.
        return prefs.getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, String key) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // -1 is returned both for a missing key and for a stored -1, so callers cannot tell the
        // two apart through this method.
        return prefs.getFloat(key, -1);
    }

    public static float getFloatOrDefault(Context context, String key, float defaultValue) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // As with getFloat, -1 marks a missing key and cannot be told apart from a stored -1.
        return prefs.getInt(key, -1);
    }

    public static int getIntOrDefault(Context context, String key, int defaultValue) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    public static long getLongOrDefault(Context context, String key, long defaultValue) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    // Reads an object stored as a Base64-encoded serialized string
    public static Object getObject(Context context, String key) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        String objStr = prefs.getString(key, null);
        // A missing key (null) and a stored empty string both end here and give null.
        if (TextUtils.isEmpty(objStr)) {
            return null;
        }
        // Base64.decode runs outside the try, so malformed Base64 text raises
        // IllegalArgumentException to the caller instead of giving null.
        byte[] bytes = Base64.decode(objStr, Base64.DEFAULT);

        ByteArrayInputStream byteIS = new ByteArrayInputStream(bytes);
        Object obj;
        try {
            ObjectInputStream objIS = new ObjectInputStream(byteIS);
            obj = objIS.readObject();
            return obj;
        } catch (Exception e) {
            // Any failure to read the object back, such as a class that cannot be found or no
            // longer matches, gives null. So null can mean either absent or unreadable.
            return null;
        }
    }

    public static String getString(Context context, String key) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key reads as the empty string, never as null.
        return prefs.getString(key, "");
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Unlike getString, a null default is passed straight through, so this can return null.
        return prefs.getString(key, defaultValue);
    }

    public static void remove2(Context context, String key) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // apply() reports no failure; a read through the same prefs sees the removal at once, even
        // before it is on disk.
        prefs.edit().remove(key).apply();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt2(Context context, String key, int value) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong2(Context context, String key, long value) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }

    // Stores a Serializable object as a Base64-encoded serialized string
    public static void putObject(Context context, String key, Object obj) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // A null object is ignored, and any value already stored under key stays unchanged.
        if (obj == null) {
            return;
        }

        // Only the top-level type is checked here. A Serializable object holding a field that
        // cannot be serialized fails inside writeObject, and that IOException is caught, so
        // nothing is stored.
        if (obj instanceof Serializable) {
            ByteArrayOutputStream byteOS = new ByteArrayOutputStream();
            try {
                ObjectOutputStream objectOS = new ObjectOutputStream(byteOS);
                objectOS.writeObject(obj);
                byte[] bytes = byteOS.toByteArray();
                // Base64.DEFAULT breaks long output into lines; getObject decodes with the same
                // flag, which accepts those line breaks.
                String objStr = new String(Base64.encode(bytes, Base64.DEFAULT));
                // Stored as a plain string, so getString on this key returns the Base64 text, and
                // getObject turns it back into an object.
                putString2(context, key, objStr);
            } catch (IOException e) {
            }
        } else {
            throw new IllegalArgumentException("The object should implements Serializable!");
        }
    }

    /**
     * Synchronized on the SpUtil class, so putString2 calls, including those from putObject, run
     * one at a time; the other methods take no lock.
     */
    public synchronized static void putString2(Context context, String key, String value) {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }

}
