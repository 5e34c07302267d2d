// Stand-in for the IoT SDK family module's RoomBeanComparator: orders the rooms of a group by their
// index, ascending.
package com.calverex.smart.family;

import com.calverex.smart.family.bean.RoomBean;

import java.util.Comparator;

public class RoomBeanComparator implements Comparator<RoomBean> {
    @Override
    public int compare(RoomBean o1, RoomBean o2) {
        return Integer.compare(o1.getIndex(), o2.getIndex());
    }
}
