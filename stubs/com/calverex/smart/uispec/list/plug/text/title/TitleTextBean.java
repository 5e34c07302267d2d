// Stand-in for the SDK's ui-spec list: a title row.
package com.calverex.smart.uispec.list.plug.text.title;

import com.calverex.smart.uispec.list.plug.text.TextBean;

public class TitleTextBean extends TextBean {
}
