/*
 * Holds a single int constant, _all, equal to 0, and no other binding ids.
 */
package com.solleza.comfyer.family;

public class BR {
  public static final int _all = 0;
}
