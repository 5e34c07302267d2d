// Stand-in for the SDK framework's RoutePageModel: an entry of the generated module config
// (a page reachable by route).
package com.calverex.smart.framework.config;

public class RoutePageModel {
}
