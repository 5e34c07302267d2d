// Stands in for the not-served WheelView library (com.contrarywind:wheelview): told the index of
// the item that the wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
