// Stand-in for the tangram core's TypeWrapper: names the type a config value is read as, by its
// subclass's type argument (new TypeWrapper<List<String>>() {}).
package com.calverex.smart.android.tangram.api;

import com.calverex.smart.android.tangram.reflect.TypeGetter;

public abstract class TypeWrapper<T> {
    final TypeGetter typeGetter;

    public TypeWrapper() {
        typeGetter = new TypeGetter(TypeWrapper.class, getClass());
    }
}
