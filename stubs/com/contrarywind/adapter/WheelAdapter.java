// Stands in for the not-served WheelView library (com.contrarywind:wheelview): the adapter that
// feeds a WheelView its items.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
