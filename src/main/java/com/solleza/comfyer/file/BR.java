/*
 * Holds the single binding variable id, 0, which the mapper names "_all".
 */
package com.solleza.comfyer.file;

public class BR {
  public static final int _all = 0;
}
