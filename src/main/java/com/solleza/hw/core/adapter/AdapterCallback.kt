package com.solleza.hw.core.adapter

/**
 * Click callback of the app's list adapters; a page overrides only the events its list sends.
 */
abstract class AdapterCallback<T> {
    /**
     * Every event is a no-op by default, so an event a page does not override is ignored.
     */
    open fun onItemClick(type: Int) {}
    open fun onViewClick(type: Int, item: T) {}
    open fun onItemDelete() {}
    open fun onItemClickWithObj(type: Any, obj: Any) {}
    open fun onItemClickWithObj(type: Any, obj: Any, list: List<T>) {}
    open fun onItemClick(bean: T) {}
    open fun onItemClick(position: Int, bean: T) {}
}
