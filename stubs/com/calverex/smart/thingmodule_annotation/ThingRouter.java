// Stand-in for the SDK's ThingRouter annotation: marks a module app with the route targets it
// opens. The SDK's build plugin turns these into the module config's module apps (see
// ModuleConfigLoader).
package com.calverex.smart.thingmodule_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ThingRouter {
    String[] value();
}
