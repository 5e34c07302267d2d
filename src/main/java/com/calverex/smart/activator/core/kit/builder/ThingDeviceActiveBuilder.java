/*
 * Holds the inputs for one device activation as a set of mutable fields: callers fill them through
 * setters, and the activation code reads them back through the matching getters. Most setters
 * return this same instance so calls can be chained, and none of them checks its argument, so each
 * field keeps whatever value was set last. Fields never set stay null, except relationId, which
 * stays 0, and timeOut, which starts at 100. Lists, the extensions map, the listener and the
 * context are kept as the exact references passed in, so later changes the caller makes to those
 * objects show through the getters.
 */
package com.calverex.smart.activator.core.kit.builder;

import android.content.Context;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.activator.core.kit.bean.ApnInfoActiveBean;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.List;
import java.util.Map;

/**
 * 设备配网 builder 构建传入参数
 */

@SuppressWarnings("unused")
public class ThingDeviceActiveBuilder {

  /* ================= 基础 ================= */
  private Context context;

  /**
   * Null until setActiveModel runs; nothing here checks that the other fields match the chosen
   * mode.
   */
  private ThingDeviceActiveModeEnum activeModel;

  /**
   * Primitive long, so an unset value reads as 0 rather than null, and a caller cannot tell "never
   * set" from an explicit 0.
   */
  private long relationId;

  private BlueMeshBean currentMeshBean;

  private SigMeshBean sigmeshNetwork;

  /**
   * The only field with a non-default start value: getTimeOut returns 100 until setTimeOut
   * replaces it, and any long, including 0 or a negative number, is stored as given.
   */
  private long timeOut = 100L;

  /* ================= WiFi/蓝牙 ================= */
  private String ssid;

  private String password;

  /**
   * Like the other String fields, stored without trimming or checks, so an empty string and null
   * stay distinct.
   */
  private String token;

  private String gwId;

  /* ================= 设备标识 ================= */
  private String uuid;

  private String mac;

  private String installCode;

  private String subDevMac;

  private String deviceName;

  private String devId;

  /* ================= 扩展参数 ================= */
  private IThingDeviceActiveListener listener;

  /**
   * The map reference is stored as passed, so entries the caller adds or removes after
   * setExtensions are visible through getExtensions.
   */
  private Map<String, Object> extensions;

  /* ================= 设备/扫描相关对象 ================= */
  private HgwBean hgwBean;

  private ScanDeviceBean scanDeviceBean;

  /**
   * This list and the next two are kept as the caller's own references; changing a list after
   * setting it changes what the getter returns.
   */
  private List<ThingActivatorScanDeviceBean> meshSearchBeans;

  private List<ThingActivatorScanDeviceBean> subSearchBeans;

  private List<ThingActivatorScanDeviceBean> lightningSearchBeans;

  /**
   * Filled by setActivatorScanDeviceBean, whose name drops the Thing prefix that the field and its
   * getter carry.
   */
  private ThingActivatorScanDeviceBean thingActivatorScanDeviceBean;

  /* ================= 设备列表 ================= */
  private List<String> devList;

  /* ================= 产品/分组/安全配置 ================= */
  private String pid;

  private String groupType;

  private String securityConfig;

  /* ================= Matter ================= */
  private SetupPayload matterPayload;

  /**
   * Its setter returns void, so it can only be set as its own statement or as the last call in a
   * chain.
   */
  private ConnectResult connectResult;

  /* ================= APN ================= */
  private ApnInfoActiveBean apnInfoActiveBean;

  /**
   * Every getter hands back the stored value or reference directly, with no copy, so mutating a
   * returned list or map mutates this builder's state.
   */
  public ThingDeviceActiveModeEnum getActiveModel() {
    return activeModel;
  }

  public ApnInfoActiveBean getApnInfoActiveBean() {
    return apnInfoActiveBean;
  }

  public ConnectResult getConnectResult() {
    return connectResult;
  }

  public Context getContext() {
    return context;
  }

  public BlueMeshBean getCurrentMeshBean() {
    return currentMeshBean;
  }

  public String getDevId() {
    return devId;
  }

  public List<String> getDevList() {
    return devList;
  }

  public String getDeviceName() {
    return deviceName;
  }

  /**
   * May return null when setExtensions was never called, so callers must check before reading
   * entries.
   */
  public Map<String, Object> getExtensions() {
    return extensions;
  }

  public String getGroupType() {
    return groupType;
  }

  public String getGwId() {
    return gwId;
  }

  public HgwBean getHgwBean() {
    return hgwBean;
  }

  public String getInstallCode() {
    return installCode;
  }

  public List<ThingActivatorScanDeviceBean> getLightningSearchBeans() {
    return lightningSearchBeans;
  }

  public IThingDeviceActiveListener getListener() {
    return listener;
  }

  public String getMac() {
    return mac;
  }

  public SetupPayload getMatterPayload() {
    return matterPayload;
  }

  public List<ThingActivatorScanDeviceBean> getMeshSearchBeans() {
    return meshSearchBeans;
  }

  public String getPassword() {
    return password;
  }

  public String getPid() {
    return pid;
  }

  public long getRelationId() {
    return relationId;
  }

  public ScanDeviceBean getScanDeviceBean() {
    return scanDeviceBean;
  }

  public String getSecurityConfig() {
    return securityConfig;
  }

  public SigMeshBean getSigmeshNetwork() {
    return sigmeshNetwork;
  }

  public String getSsid() {
    return ssid;
  }

  public String getSubDevMac() {
    return subDevMac;
  }

  public List<ThingActivatorScanDeviceBean> getSubSearchBeans() {
    return subSearchBeans;
  }

  public ThingActivatorScanDeviceBean getThingActivatorScanDeviceBean() {
    return thingActivatorScanDeviceBean;
  }

  /**
   * Returns 100 unless setTimeOut has been called.
   */
  public long getTimeOut() {
    return timeOut;
  }

  public String getToken() {
    return token;
  }

  public String getUuid() {
    return uuid;
  }

  /**
   * Counterpart of getThingActivatorScanDeviceBean despite the shorter name; like most setters it
   * returns this for chaining.
   */
  public ThingDeviceActiveBuilder setActivatorScanDeviceBean(
      ThingActivatorScanDeviceBean thingActivatorScanDeviceBean) {
    this.thingActivatorScanDeviceBean = thingActivatorScanDeviceBean;
    return this;
  }

  public ThingDeviceActiveBuilder setActiveModel(ThingDeviceActiveModeEnum activeModel) {
    this.activeModel = activeModel;
    return this;
  }

  public ThingDeviceActiveBuilder setApnInfoActiveBean(ApnInfoActiveBean apnInfoActiveBean) {
    this.apnInfoActiveBean = apnInfoActiveBean;
    return this;
  }

  /**
   * Returns void, unlike the chaining setters, so builder.setDevId(id).setConnectResult(r)
   * compiles but nothing can follow it in the same chain.
   */
  public void setConnectResult(ConnectResult connectResult) {
    this.connectResult = connectResult;
  }

  public ThingDeviceActiveBuilder setContext(Context context) {
    this.context = context;
    return this;
  }

  public ThingDeviceActiveBuilder setCurrentMeshBean(BlueMeshBean currentMeshBean) {
    this.currentMeshBean = currentMeshBean;
    return this;
  }

  public ThingDeviceActiveBuilder setDevId(String devId) {
    this.devId = devId;
    return this;
  }

  /**
   * Stores the list reference itself; later edits to the caller's list are seen by getDevList.
   */
  public ThingDeviceActiveBuilder setDevList(List<String> devList) {
    this.devList = devList;
    return this;
  }

  /**
   * Also returns void, so a deviceName must be set last in a chain or in a separate statement.
   */
  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public ThingDeviceActiveBuilder setExtensions(Map<String, Object> extensions) {
    this.extensions = extensions;
    return this;
  }

  public ThingDeviceActiveBuilder setGroupType(String groupType) {
    this.groupType = groupType;
    return this;
  }

  public ThingDeviceActiveBuilder setGwId(String gwId) {
    this.gwId = gwId;
    return this;
  }

  public ThingDeviceActiveBuilder setHgwBean(HgwBean hgwBean) {
    this.hgwBean = hgwBean;
    return this;
  }

  public ThingDeviceActiveBuilder setInstallCode(String installCode) {
    this.installCode = installCode;
    return this;
  }

  public ThingDeviceActiveBuilder setLightningSearchBeans(
      List<ThingActivatorScanDeviceBean> lightningSearchBeans) {
    this.lightningSearchBeans = lightningSearchBeans;
    return this;
  }

  public ThingDeviceActiveBuilder setListener(IThingDeviceActiveListener listener) {
    this.listener = listener;
    return this;
  }

  public ThingDeviceActiveBuilder setMac(String mac) {
    this.mac = mac;
    return this;
  }

  /**
   * Returns void as well; set the Matter payload after any chained calls.
   */
  public void setMatterPayload(SetupPayload matterPayload) {
    this.matterPayload = matterPayload;
  }

  public ThingDeviceActiveBuilder setMeshSearchBeans(
      List<ThingActivatorScanDeviceBean> meshSearchBeans) {
    this.meshSearchBeans = meshSearchBeans;
    return this;
  }

  public ThingDeviceActiveBuilder setPassword(String password) {
    this.password = password;
    return this;
  }

  /**
   * Returns void, so pid cannot sit in the middle of a chain.
   */
  public void setPid(String pid) {
    this.pid = pid;
  }

  /**
   * A later call overwrites an earlier one, as with every setter; 0 cannot be told apart from the
   * unset default.
   */
  public ThingDeviceActiveBuilder setRelationId(long relationId) {
    this.relationId = relationId;
    return this;
  }

  public ThingDeviceActiveBuilder setScanDeviceBean(ScanDeviceBean scanDeviceBean) {
    this.scanDeviceBean = scanDeviceBean;
    return this;
  }

  public ThingDeviceActiveBuilder setSecurityConfig(String securityConfig) {
    this.securityConfig = securityConfig;
    return this;
  }

  public ThingDeviceActiveBuilder setSigmeshNetwork(SigMeshBean sigmeshNetwork) {
    this.sigmeshNetwork = sigmeshNetwork;
    return this;
  }

  public ThingDeviceActiveBuilder setSsid(String ssid) {
    this.ssid = ssid;
    return this;
  }

  public ThingDeviceActiveBuilder setSubDevMac(String subDevMac) {
    this.subDevMac = subDevMac;
    return this;
  }

  /**
   * Returns void, while the setters for the other two search lists return this.
   */
  public void setSubSearchBeans(List<ThingActivatorScanDeviceBean> subSearchBeans) {
    this.subSearchBeans = subSearchBeans;
  }

  /**
   * Replaces the default of 100; if it is called twice in a chain, the last value wins.
   */
  public ThingDeviceActiveBuilder setTimeOut(long timeOut) {
    this.timeOut = timeOut;
    return this;
  }

  public ThingDeviceActiveBuilder setToken(String token) {
    this.token = token;
    return this;
  }

  public ThingDeviceActiveBuilder setUuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  @Override
  public String toString() {
    // Built by plain string concatenation, so null fields print as the word null and nested
    // objects print through their own toString; most String fields are wrapped in single quotes,
    // but securityConfig is not, and object fields never are.
    return "ThingDeviceActiveBuilder{"
        + "context="
        + context
        + ", activeModel="
        + activeModel
        + ", relationId="
        + relationId
        + ", currentMeshBean ="
        + currentMeshBean
        + ", sigMeshNetwork ="
        + sigmeshNetwork
        + ", timeOut="
        + timeOut
        + ", ssid='"
        + ssid
        + '\''
        + ", password='"
        + password
        + '\''
        + ", token='"
        + token
        + '\''
        + ", gwId='"
        + gwId
        + '\''
        + ", uuid='"
        + uuid
        + '\''
        + ", mac='"
        + mac
        + '\''
        + ", installCode='"
        + installCode
        + '\''
        + ", subDevMac='"
        + subDevMac
        + '\''
        + ", hgwBean="
        + hgwBean
        + ", scanDeviceBean="
        + scanDeviceBean
        + ", meshSearchBeans="
        + meshSearchBeans
        + ", subSearchBeans="
        + subSearchBeans
        + ", listener="
        + listener
        + ", lightningSearchBeans="
        + lightningSearchBeans
        + ", devList="
        + devList
        + ", pid='"
        + pid
        + '\''
        + ", groupType='"
        + groupType
        + '\''
        + ", devId='"
        + devId
        + '\''
        + ", thingActivatorScanDeviceBean="
        + thingActivatorScanDeviceBean
        + ", securityConfig="
        + securityConfig
        + ", deviceName='"
        + deviceName
        + '\''
        + ", matterPayload="
        + matterPayload
        + ", connectResult="
        + connectResult
        + ", extensions="
        + extensions
        + '}';
  }
}
