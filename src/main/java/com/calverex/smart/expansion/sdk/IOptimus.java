/*
 * Declares an empty marker type that ThingExpansionOptimus implements and names in its service
 * annotation.
 */
package com.calverex.smart.expansion.sdk;

public interface IOptimus {
}
