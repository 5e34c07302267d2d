/*
 * Dispatches hybrid plugin calls coming from JavaScript to registered fossil JS components. The
 * action object carries the page URL, a hybrid call URL and a scheme. The page must be https on a
 * host that passes both whitelist flags, and the scheme must equal the expected prefix. The call
 * URL is then split by a regex into component, action and optional query, and the named component
 * from the JS component manager executes the action.
 */
package com.calverex.smart.jsbridge.core;

import android.net.Uri;
import android.util.Pair;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.FossilJSComponent;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.UrlMatchUtils;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FossilPluginDispatchComponent implements INativeComponent {

    private static final Pattern pattern = Pattern.compile("hybrid://(.+?):(.+?)/(.+?)(\\?(.*?))?");

    @Override
    public Object doAction(HybridContext context, int actionID, Object obj) {


        //分发来自 js 的 hybrid 插件调用
        if (actionID == R.id.plugin_dispatch_exe_action) {
            Object[] params = (Object[]) obj;
            // Other array lengths, and every failed check below, fall through to return false.
            if (params.length == 3) {


                String url = (String) params[0];
                String url1 = (String) params[1];
                String scheme = (String) params[2];

                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                Pair<Boolean, Boolean> pair = UrlMatchUtils.match(WhiteListDataManageUtils.getCurrentWhiteListData(), host);
                if (pair.first && pair.second) {
                    if ("https".equals(uri.getScheme())) {
                        String target = "thing_hybrid:".replace("hing","y");
                        if (target.equals(scheme)) {

                            Matcher matcher = pattern.matcher(url1);
                            if (matcher.matches()) {

                                // groupCount reports the pattern's five groups whatever the input
                                // is, so both branches below run once matches() succeeds.
                                int count = matcher.groupCount();
                                String component = "";
                                String action = "";
                                String param = "";
                                if (count >= 5) {
                                    param = matcher.group(5);
                                }

                                if (count >= 3) {
                                    component = matcher.group(1);
                                    action = matcher.group(3);
                                }

                                // A name with no registered component, or a component that is not
                                // fossil, is skipped without error.
                                JSComponent jsComponent = context.getJSComponentManager().getAllComponent().get(component);
                                if (jsComponent != null && jsComponent.isFossil()) {
                                    ((FossilJSComponent) jsComponent).execute(action, param);

                                }
                            }
                            // true is returned once the scheme matches, even if the call URL does
                            // not parse or no fossil component is found.
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        // Action IDs other than the dispatch action return null rather than a Boolean.
        return null;
    }

    @Override
    public int getId() {
        return R.id.plugin_dispatch_component;
    }

}
