// Stand-in for the SDK's ui-spec list: a row that shows its text as a button.
package com.calverex.smart.uispec.list.plug.text.button;

import com.calverex.smart.uispec.list.plug.text.TextBean;

public class ButtonTextBean extends TextBean {
}
