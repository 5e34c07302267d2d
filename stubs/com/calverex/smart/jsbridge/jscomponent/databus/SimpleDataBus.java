// Stand-in for the JS bridge's data bus between a popup page and its opener.
package com.calverex.smart.jsbridge.jscomponent.databus;

public class SimpleDataBus {
}
