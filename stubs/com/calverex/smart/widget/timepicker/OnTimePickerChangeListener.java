// Stand-in for the SDK widget API: told the start and end time a timer picker shows.
package com.calverex.smart.widget.timepicker;

public interface OnTimePickerChangeListener {
    void onChange(String startTime, String endTime);
}
