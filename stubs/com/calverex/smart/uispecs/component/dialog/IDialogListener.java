// Stand-in for the SDK's ui-spec dialog: the listener a dialog part reports to; each part checks
// which kind it was given.
package com.calverex.smart.uispecs.component.dialog;

public interface IDialogListener {
}
