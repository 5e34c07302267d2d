// Stand-in for the P2P module's IBuilder, which ThingIPCSdk hands out; no file of this build calls a
// member of it.
package com.calverex.smart.p2p.toolkit.api;

public interface IBuilder {
}
