/*
 * When a page reports it is ready, fires a JavaScript ready event into the web view. This happens
 * only for https URLs whose host passes both flags of the whitelist match. The event script is
 * built in two String.format passes over WEB_VIEW_FIRE_EVENT and then evaluated in the container.
 */
package com.calverex.smart.jsbridge.core;

import android.net.Uri;
import android.util.Pair;

import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.UrlMatchUtils;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;

public class FossilFireEventComponent implements INativeComponent {

    public static String WEB_VIEW_FUNC = "ThingWebView".replace("hing", "uya");
    public static String WEB_VIEW_READY_FUNC = "ThingWebViewReady".replace("hing", "uya");
    /**
     * The template checks each property before using it, so the script does nothing when the
     * bridge object is absent. The escaped %%s survives the first format pass as %s, and the
     * second pass inserts the payload there.
     */
    public static String WEB_VIEW_FIRE_EVENT = "window." + WEB_VIEW_FUNC + " && window." + WEB_VIEW_FUNC + ".fireEvent && window." + WEB_VIEW_FUNC + ".fireEvent('%s', '%%s', %s);";

    @Override
    public Object doAction(HybridContext context, int actionID, Object obj) {

        if (actionID == R.id.fire_event_ready_action) {
            String url = (String) obj;
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // Both flags of the pair must be true to go on; what each flag means is decided inside
            // UrlMatchUtils.match.
            Pair<Boolean, Boolean> pair = UrlMatchUtils.match(WhiteListDataManageUtils.getCurrentWhiteListData(), host);
            if (pair.first && pair.second) {

                if ("https".equals(uri.getScheme())) {

                    // Backslashes are doubled before quotes are escaped, so the payload can sit
                    // inside the single-quoted JavaScript argument. Doing it in the other order
                    // would double the backslashes just added for the quotes.
                    Object[] params = new Object[]{String.format("{'version':'%s', 'lang':'%s'}", "1.0.0", ThingUtil.getLang(context)).replace("\\", "\\\\").replace("'", "\\'")};
                    // The first pass fills in the event name and the fixed third fireEvent
                    // argument, leaving %s for the payload.
                    String format = String.format(WEB_VIEW_FIRE_EVENT, WEB_VIEW_READY_FUNC, "314158");
                    try {
                        // Any failure while evaluating is swallowed, and the action still returns
                        // null.
                        context.getContainerInstance().evaluateJavascript(String.format(format, params));
                    } catch (Exception e) {
                    }
                }

            }

        }
        return null;
    }

    @Override
    public int getId() {
        return R.id.fire_event_component;
    }
}
