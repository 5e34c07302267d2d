// Stand-in for the JS bridge's time picker dialog: the platform's time picker on the "hour" and
// "minute" arguments ("is24Hour" for the clock), telling the listener of the time set.
package com.calverex.smart.jsbridge.uikit.timepicker;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;

public class TimePickerDialogFragment extends DialogFragment {
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        onTimeSetListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new TimePickerDialog(getActivity(), onTimeSetListener, args.getInt("hour"),
                args.getInt("minute"), args.getBoolean("is24Hour"));
    }
}
