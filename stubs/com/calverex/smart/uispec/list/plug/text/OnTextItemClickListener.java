// Stand-in for the SDK's ui-spec list: told which text row was clicked.
package com.calverex.smart.uispec.list.plug.text;

public interface OnTextItemClickListener {
    void onItemClick(TextBean bean);
}
