// Stand-in for the JS bridge's arguments of a popup page to show: its id, its share of the screen
// (0 for the whole), its gravity and its mask.
package com.calverex.smart.jsbridge.data;

public class ShowData {
    public String popupId;
    public double width;
    public double height;
    public String position;
    public boolean mask;
    public boolean maskClosable;
    public boolean transparent;
}
