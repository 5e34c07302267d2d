// Stand-in for the dsbridge library's completion handler under the SDK's package: the answer to an
// asynchronous JS call, the app's own dsbridge CompletionHandler. DWebView hands one to each
// component method that takes it; complete ends the call, setProgressData answers again and keeps
// it open.
package com.calverex.smart.jsbridge.dsbridge;

public interface CompletionHandler<T> extends com.solleza.comfyer.dsbridge.CompletionHandler<T> {
}
