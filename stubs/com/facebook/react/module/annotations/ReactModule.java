// Stand-in for React Native's ReactModule annotation (React Native is not in this build): the name JS looks a module up by.
package com.facebook.react.module.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactModule {
    String name();
}
