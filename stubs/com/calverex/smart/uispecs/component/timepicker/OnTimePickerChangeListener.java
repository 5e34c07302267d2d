// Stand-in for the SDK's ui-spec timer picker: told the start and end time it shows.
package com.calverex.smart.uispecs.component.timepicker;

public interface OnTimePickerChangeListener {
    void onChange(String startTime, String endTime);
}
