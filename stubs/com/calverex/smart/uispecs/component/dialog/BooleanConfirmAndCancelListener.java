// Stand-in for the SDK's ui-spec dialog: told of confirm and cancel with the content's data;
// returning true lets the dialog close.
package com.calverex.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener extends IDialogListener {
    boolean onConfirm(Object obj);

    boolean onCancel(Object obj);
}
