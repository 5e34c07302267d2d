// Stand-in for the IoT SDK's gateway activator entry: hands out a LAN gateway searcher.
package com.calverex.smart.home.sdk.api;

public interface IThingGwActivator {
    IThingGwSearcher newSearcher();
}
