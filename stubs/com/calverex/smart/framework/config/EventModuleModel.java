// Stand-in for the SDK framework's EventModuleModel: an entry of the generated module config
// (a module app that listens to an event).
package com.calverex.smart.framework.config;

public class EventModuleModel {
}
