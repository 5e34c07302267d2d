/*
 * Base callback with empty default methods, so a listener overrides only the click or delete
 * events it needs.
 */
package com.solleza.comfyer.adapter

@Deprecated("过时")
abstract class AdapterCallback<T> {
    open fun onItemClick(type: Int) {}
    open fun onViewClick(type: Int, item: T) {}
    open fun onItemDelete() {}
    open fun onItemClickWithObj(type: Any, obj: Any) {}
    open fun onItemClickWithObj(type: Any, obj: Any, list: List<T>) {}
    open fun onItemClick(bean: T) {}
    open fun onItemClick(position: Int, bean: T) {}
}
