// Stand-in for the P2P module's IThingP2P, which ThingIPCSdk hands out; no file of this build calls
// a member of it.
package com.calverex.smart.p2p.api;

public interface IThingP2P {
}
