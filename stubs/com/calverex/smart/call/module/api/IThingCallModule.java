// Stand-in for the call module's IThingCallModule, which ThingIPCSdk hands out; no file of this
// build calls a member of it.
package com.calverex.smart.call.module.api;

public interface IThingCallModule {
}
