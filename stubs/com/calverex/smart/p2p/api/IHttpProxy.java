// Stand-in for the P2P module's IHttpProxy: a caller's own way of sending the P2P SDK's cloud
// requests.
package com.calverex.smart.p2p.api;

import com.calverex.smart.p2p.callback.IHttpProxyResultCallback;

public interface IHttpProxy {
    void onHttpRequest(String apiName, String postId, String postData, IHttpProxyResultCallback callback);
}
