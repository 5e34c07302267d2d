/*
 * Single-method callback that receives one value of type T through onValue.
 */
package com.solleza.comfyer.dsbridge;

public interface OnReturnValue<T> {
   void onValue(T retValue);
}
