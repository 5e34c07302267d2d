/*
 * Base click listener whose three overloads are all empty, so a subclass overrides only the form
 * it needs.
 */
package com.solleza.comfyer.adapter

abstract class OnItemClickListener<T> {

    open fun onItemClick(position: Int, t: T) {}

    open fun onItemClick(t: T) {}

    open fun onItemClick(position: Int) {}

}
