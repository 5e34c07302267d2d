// Stand-in for the P2P module's P2PEventListener: what hears the P2P SDK's events (the committed
// ThingP2PManager, which the SDK reads its session-state callbacks from).
package com.calverex.smart.p2p;

public interface P2PEventListener {
}
