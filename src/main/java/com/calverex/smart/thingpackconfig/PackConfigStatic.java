/*
 * Reads configuration values from public static fields by name, searching registered delegate
 * classes and then a default class loaded by a fixed name. Found Field objects are cached per
 * name; adding a delegate empties the cache so the new class can shadow earlier matches. Each
 * typed accessor returns the field's value, or the caller's default when no field matches or the
 * value cannot be read as the requested type.
 */
package com.calverex.smart.thingpackconfig;

import com.calverex.smart.android.common.utils.L;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class PackConfigStatic {
    private static final String DEFAULT_CLZ_NAME = "com.smart.app.ThingNGConfig";

    /**
     * Set once the default class lookup has run, whether or not it succeeded, so a missing class
     * is not searched for again.
     */
    private static volatile boolean initCalled = false;

    /**
     * Holds only successful lookups; a name with no matching field is searched again on every
     * call.
     */
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    private final CopyOnWriteArrayList<Class<?>> delegates = new CopyOnWriteArrayList<>();
    private static Class<?> DEFAULT_CLZ = null;

    public PackConfigStatic() {
    }

    /**
     * Any failure here, such as a value of the wrong type failing clz.cast or an instance field
     * read with a null target, is logged and becomes null, which the callers replace with their
     * default.
     */
    private <T> T getConfig(String valueName, Class<T> clz) {
        try {
            Field field = (Field) this.cache.get(valueName);
            if (field == null) {
                // delegates added later take precedence
                int i = this.delegates.size() - 1;
                while (true) {
                    if (i < 0) {
                        break;
                    }
                    try {
                        // getField finds only public fields, including inherited ones; a miss
                        // throws and the loop moves on to the next older delegate.
                        field = this.delegates.get(i).getField(valueName);
                    } catch (NoSuchFieldException ignore) {
                    }
                    if (field != null) {
                        break;
                    }
                    i--;
                }
                if (field == null) {
                    Class<?> defaultClz = getDefaultClz();
                    if (defaultClz != null) {
                        try {
                            field = defaultClz.getField(valueName);
                        } catch (NoSuchFieldException ignore2) {
                        }
                    }
                }
                if (field != null) {
                    field.setAccessible(true);
                    this.cache.put(valueName, field);
                }
            }
            if (field != null) {
                Object value = field.get(null);
                return clz.cast(value);
            }
        } catch (Throwable e) {
            L.e(Const.TAG, "cannot find field  " + valueName + " " + e.getMessage());
        }
        return null;
    }

    private static Class<?> getDefaultClz() {
        if (initCalled) {
            return DEFAULT_CLZ;
        }
        synchronized (PackConfigStatic.class) {
            if (!initCalled) {
                try {
                    DEFAULT_CLZ = Class.forName(DEFAULT_CLZ_NAME);
                } catch (ClassNotFoundException e) {
                    L.w(Const.TAG, "cannot find com.smart.app.ThingNGConfig");
                }
                // DEFAULT_CLZ is written before this volatile flag, so a thread that sees the flag
                // true without locking also sees the class.
                initCalled = true;
            }
        }
        return DEFAULT_CLZ;
    }

    public void addValueDelegate(Class<?> clz) {
        this.delegates.add(clz);
        this.cache.clear();
    }

    public boolean valueBoolean(String name, boolean value) {
        Boolean dest = (Boolean) getConfig(name, Boolean.class);
        return dest != null ? dest.booleanValue() : value;
    }

    public Boolean valueBooleanObj(String name, Boolean value) {
        Boolean dest = (Boolean) getConfig(name, Boolean.class);
        return dest != null ? dest : value;
    }

    public int valueInteger(String name, int value) {
        Integer dest = (Integer) getConfig(name, Integer.class);
        return dest != null ? dest.intValue() : value;
    }

    public Integer valueIntegerObj(String name, Integer value) {
        Integer dest = (Integer) getConfig(name, Integer.class);
        return dest != null ? dest : value;
    }

    public String valueString(String name, String value) {
        String dest = (String) getConfig(name, String.class);
        return dest != null ? dest : value;
    }
}
