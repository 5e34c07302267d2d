/*
 * Feeds a list to a wheel picker. An out-of-range index yields an empty string instead of
 * throwing, and indexOf matches by equality, returning -1 when nothing matches.
 */
package com.solleza.comfyer.adapter

import com.contrarywind.adapter.WheelAdapter

class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<Any> {
    override fun getItem(index: Int): Any? {
        return if (index >= 0 && index < items.size)
            items[index]
        else ""
    }

    override fun getItemsCount(): Int {
        return items.size
    }

    override fun indexOf(o: Any?): Int {
        return items.indexOfFirst { it == o }
    }


}
