// Stand-in for the JS bridge's host white list bean, as the cloud's config request returns it and
// the bridge stores it: full-string patterns of hosts that are banned, left without the request
// header, or given it.
package com.calverex.smart.jsbridge.data;

import java.util.List;

public class WhiteListData {
    public List<String> banned;
    public List<String> exclude;
    public List<String> include;
}
