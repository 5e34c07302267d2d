/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.hjq.permissions;

public final class d {
}
