// Stand-in for the JS bridge's annotation of a JS component: its plug-in name, and whether it
// replaces another component of that name.
package com.calverex.smart.jsbridge.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ThingWebPlugin {
    String pluginName();

    boolean canOverrideExistingComponent() default false;
}
