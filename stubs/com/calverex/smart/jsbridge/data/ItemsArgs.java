// Stand-in for the JS bridge's arguments of an action sheet or alert: title, message, the actions
// and the cancel item.
package com.calverex.smart.jsbridge.data;

public class ItemsArgs {
    public String title;
    public String message;
    public String[] actions;
    public String cancel;
}
