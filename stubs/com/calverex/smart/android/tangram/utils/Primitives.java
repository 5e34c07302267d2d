// Stand-in for the tangram core's Primitives: tells primitive types and their wrappers.
package com.calverex.smart.android.tangram.utils;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Primitives {

    private static final Set<Type> WRAPPERS = new HashSet<Type>(Arrays.asList(Boolean.class,
            Byte.class, Character.class, Short.class, Integer.class, Long.class, Float.class,
            Double.class, Void.class));

    public static boolean isPrimitive(Type type) {
        return type instanceof Class && ((Class<?>) type).isPrimitive();
    }

    public static boolean isWrapperType(Type type) {
        return WRAPPERS.contains(type);
    }
}
