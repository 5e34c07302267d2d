/*
 * Text data for a row with a switch. It holds whether the switch is on, starting off, and the
 * button that last reported a change, which the delegate's switch listener stores.
 */
package com.calverex.smart.uispec.list.plug.text.switchbt;

import android.widget.CompoundButton;

import com.calverex.smart.uispec.list.plug.text.TextBean;

public class SwitchTextBean extends TextBean {

    /**
     * Set by the delegate's listener on each toggle; null until then.
     */
    private CompoundButton mButton;

    private boolean isOpen=false;

    public CompoundButton getmButton() {
        return mButton;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setmButton(CompoundButton mButton) {
        this.mButton = mButton;
    }
}
