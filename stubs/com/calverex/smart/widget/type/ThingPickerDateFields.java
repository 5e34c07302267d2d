// Stand-in for the SDK widget type: which wheels a date picker shows.
package com.calverex.smart.widget.type;

public enum ThingPickerDateFields {
    YEAR, MONTH, DAY
}
