// Stand-in for the SDK's ui-spec list: told when a switch row is turned on or off.
package com.calverex.smart.uispec.list.plug.text.switchbt;

public interface OnSwitchListener {
    void onSwitchChanged(SwitchTextBean bean);
}
