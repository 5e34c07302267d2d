package com.solleza.hw.core;

/**
 * Data binding variable ids.
 */
@SuppressWarnings("WeakerAccess")
public class BR {
  /**
   * Id 0 is the binding id meaning every property; InnerBrLookup maps it back to "_all".
   */
  public static final int _all = 0;
}
