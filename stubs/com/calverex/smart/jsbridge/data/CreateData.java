// Stand-in for the JS bridge's arguments of a popup page to create: its URL and the data it is
// handed.
package com.calverex.smart.jsbridge.data;

public class CreateData {
    public String url;
    public Object data;
}
