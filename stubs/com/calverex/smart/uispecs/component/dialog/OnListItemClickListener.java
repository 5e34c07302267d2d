// Stand-in for the SDK's ui-spec dialog: told which list item was clicked.
package com.calverex.smart.uispecs.component.dialog;

public interface OnListItemClickListener extends IDialogListener {
    void onItemClick(Object bean);
}
