/*
 * Holds a device id with one code and value string pair; it can be built empty and filled through
 * setters, or filled at once by the three-argument constructor.
 */
package com.calverex.sdk.yu.bean;

import androidx.annotation.Keep;

@Keep
public class AdvancedAbilityBean {
  private String devId;
  private String code;
  private String value;

  public AdvancedAbilityBean() {
  }
  public String getCode() {
    return code;
  }

  public String getDevId() {
    return devId;
  }

  public String getValue() {
    return value;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDevId(String devId) {
    this.devId = devId;
  }

  public void setValue(String value) {
    this.value = value;
  }
  public AdvancedAbilityBean(String devId, String code, String value) {
    this.devId = devId;
    this.code = code;
    this.value = value;
  }
}
