// Stand-in for the P2P module's IHttpProxyResultCallback: the answer of a proxied cloud request.
package com.calverex.smart.p2p.callback;

public interface IHttpProxyResultCallback {
    void onSuccess(String result);

    void onError(int code, String message);
}
