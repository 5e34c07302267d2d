// Stand-in for the SDK's ThingService annotation: marks a service implementation with the
// interface it serves. The SDK's build plugin turns these into the module config's service map
// (see ModuleConfigLoader).
package com.calverex.smart.thingmodule_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ThingService {
    String value();
}
