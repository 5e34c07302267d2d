// Stand-in for the SDK's ui-spec value views: turns a raw value into the text shown.
package com.calverex.smart.uispecs.component.iview;

public interface UIFormatter {
    String format(String value);
}
