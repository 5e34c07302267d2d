/*
 * Enumerates eight scan types; ordinals follow declaration order, with EZ first.
 */
package com.calverex.smart.activator.core.kit.constant;

/** 设备激活/扫描类型。 */
@SuppressWarnings("unused")
public enum ThingActivatorScanType {
  EZ,
  FREE_PWD,
  LIGHTNING,
  LOCAL_GATEWAY,
  SUB,
  GW_ROUTER,
  BLUETOOTH,
  MATTER
}
