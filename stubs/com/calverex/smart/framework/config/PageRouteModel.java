// Stand-in for the SDK framework's PageRouteModel: an entry of the generated module config, the
// page class (by name) of a route target.
package com.calverex.smart.framework.config;

public class PageRouteModel {
    public String name;
}
