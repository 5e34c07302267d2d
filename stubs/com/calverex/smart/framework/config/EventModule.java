// Stand-in for the SDK framework's EventModule: an entry of the generated module config, the
// module app (by class name) that listens to an event, and whether it runs off the main thread.
package com.calverex.smart.framework.config;

public class EventModule {
    public String name;
    public boolean thread;
}
