// Stand-in for the SDK framework's EventModuleModel: an entry of the generated module config
// (a module app, by class, that listens to an event, and whether it runs off the main thread).
package com.calverex.smart.framework.config;

public class EventModuleModel {
    public Class<?> name;
    public boolean thread;
}
