/*
 * Wraps one lazily opened private SharedPreferences file, named by prefName, behind static typed
 * getters and setters. Each method first loads the shared static sharedPreferences, either from
 * its Context argument or, in overloads without one, from MyApp.getContext(); once it is set,
 * later context arguments are no longer used for that. Writes go through commit, so they reach
 * storage before the method returns. saveObject stores a Serializable object as Base64 text of its
 * Java serialization, and getObject reads it back. Missing keys give fixed defaults, false for
 * booleans, -1 for numbers and "" for strings, unless the caller passes a default.
 */
package com.solleza.comfyer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.solleza.comfyer.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 该类已经实现 序列化对象的保存与获取
 */
public class SpUtil {
    /**
     * Read only while sharedPreferences is still null; changing it after the first call does not
     * change which file is used.
     */
    public static String prefName = "solleza";

    /**
     * Shared by all methods and kept for the life of the process; null until the first call of any
     * method.
     */
    public static SharedPreferences sharedPreferences;

    //保存可序列化对象
    public static void saveObject(Context context, String key, Object value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }

        // A null value is ignored without error and any existing entry under key stays as it is.
        if (value == null)
            return;

        // Example path: a Serializable value is written by ObjectOutputStream into memory,
        // Base64-encoded with DEFAULT flags, turned into a String and saved through saveString, so
        // getObject can read it back under the same key.
        if (value instanceof Serializable) {
            ByteArrayOutputStream out=new ByteArrayOutputStream();
            try {
                new ObjectOutputStream(out).writeObject(value);
                byte[]bytes= Base64.encode(out.toByteArray(),Base64.DEFAULT);
                saveString(context,key,new String(bytes));
            } catch (IOException e) {
                // On an IOException the stack trace is printed and nothing is stored.
                e.printStackTrace();
            }
        } else {

            // Anything not Serializable is rejected with an exception instead of being stored.
            throw new IllegalArgumentException("The object should implements Serializable!");
        }
    }

    //保存字符串
    public synchronized static void saveString(Context context, String key, String value) {
        // The method is synchronized on the class, so concurrent saveString calls also run the
        // lazy initialization one at a time; commit writes synchronously and its boolean result is
        // not used.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }
    //保存字符串
    public synchronized static void saveString(String key, String value) {
        // Same as the Context overload but initializes from MyApp.getContext(), so that
        // application context must already be available.
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }
    /**
     * 获取Boolean
     */
    public static boolean getBoolean(Context context, String key) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // SharedPreferences getters throw ClassCastException when the key holds a value of another
        // type; this holds for every typed getter in this class.
        return sharedPreferences.getBoolean(key, false);
    }


    /**
     * 获取Boolean
     */
    public static boolean getBoolean(Context context, String key, boolean dft) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, dft);
    }

    /**
     * 获取Boolean
     */
    public static boolean getBoolean( String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, false);
    }


    /**
     * 获取Boolean
     */
    public static boolean getBoolean( String key, boolean dft) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, dft);
    }

    /**
     * 获取float
     */
    public static float getFloat(Context context, String key) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // -1 comes back both for a missing key and for a stored -1, so callers cannot tell them
        // apart; use the overload with a default when that matters.
        return sharedPreferences.getFloat(key, -1);

    }

    /**
     * 获取float
     */
    public static float getFloat(Context context, String key, float dft) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getFloat(key, dft);

    }

    /**
     * 获取float
     */
    public static float getFloat( String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getFloat(key, -1);

    }


    /**
     * 获取int
     */
    public static int getInt(Context context, String key) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // A missing key gives -1, which is indistinguishable from a stored -1.
        return sharedPreferences.getInt(key, -1);
    }

    /**
     * 获取int
     */
    public static int getInt(Context context, String key, int dft) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, dft);
    }

    /**
     * 获取int
     */
    public static int getInt( String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, -1);
    }


    /**
     * 获取long
     */
    public static long getLong(Context context, String key, long df) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, df);
    }

    /**
     * 获取long
     */
    public static long getLong(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // A missing key gives -1L, which is indistinguishable from a stored -1L.
        return sharedPreferences.getLong(key, -1);
    }

    /**
     * 获取long
     *
     * @return 如果不存在，会返回df
     */
    public static long getLong(String key, long df) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, df);
    }

    //获取对象
    public static Object getObject(Context context,String key) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // Reads the Base64 text written by saveObject; a missing or empty entry returns null
        // without decoding.
        String wordBase64 = sharedPreferences.getString(key, null);
        if (!TextUtils.isEmpty(wordBase64)) {
            // Example: an entry not written by saveObject fails in Base64.decode or readObject;
            // the catch below prints the error and the method returns null.
            byte[] bytes = Base64.decode(wordBase64, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                // The result is untyped, so callers cast it to the type they saved.
                return ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //获取字符串
    public static String getString(Context context, String key) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // A missing key reads as "", which MultiLanguageUtil treats as no saved setting.
        return sharedPreferences.getString(key, "");
    }

    //获取字符串
    public static String getString(Context context, String key,String dft) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, dft);
    }

    //获取字符串
    public static String getString( String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, "");
    }

    //获取字符串
    public static String getString( String key,String dft) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, dft);
    }

    //删除
    public static void remove(Context context, String key) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // Removes the key with a synchronous commit, after which the getters return their defaults
        // for it.
        sharedPreferences.edit().remove(key).commit();
    }

    //保存布尔
    public static void putBoolean(Context context, String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // Like every setter here, this writes through commit and replaces any earlier value under
        // key.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    //保存布尔
    public static void putBoolean(String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }


    //保存float
    public static void putFloat(Context context, String key, float value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putFloat(key, value).commit();
    }


    //保存int
    public static void putInt(Context context, String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    //保存int
    public static void putInt(String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    //保存long
    public static void putLong(Context context, String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }

    //保存long
    public static void putLong(String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }

}
