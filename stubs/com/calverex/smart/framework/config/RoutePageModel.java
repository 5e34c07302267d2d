// Stand-in for the SDK framework's RoutePageModel: an entry of the class-cache module config,
// the page class of a route target.
package com.calverex.smart.framework.config;

public class RoutePageModel {
    public Class<?> name;
}
