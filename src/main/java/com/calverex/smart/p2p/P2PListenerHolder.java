/*
 * Holds one P2P event listener in a public field that setListener sets.
 */
package com.calverex.smart.p2p;

public class P2PListenerHolder {
    public P2PEventListener listener;

    public void setListener(P2PEventListener listener) {
        this.listener = listener;
    }
}
