/*
 * Holds a device type's pairing-guide content as plain mutable data. Groups of String fields that
 * share a prefix such as ez, ap, qc or zigsub each carry one mode's tip text, help and icon links,
 * button captions and video link. Fields with no prefix carry shared wifi and guide captions and a
 * list of DeviceStatusBean steps. Nothing is computed: each getter returns its field as stored and
 * each setter overwrites it, and since the only constructor is Java's implicit no-arg one, every
 * field starts null until setters run. Instances are Serializable as a whole, and toString renders
 * every instance field as one line of text.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No method validates, trims or defaults its input, so any reader of these Strings must handle
 * null and empty values itself. Every instance field is private and reachable only through its
 * paired getter and setter, so a new field needs both accessors, plus a line in toString if it
 * should appear there. The class uses no synchronization, so an instance written by one thread and
 * read by another needs outside coordination for the writes to be seen.
 */
public class DeviceTypeConfigBean implements Serializable {

    /**
     * Java serialization compares this id with the one recorded in the stream and fails with
     * InvalidClassException on a mismatch, so instances already written stay readable only while
     * it is unchanged. If it is kept while a field is added, old data loads with the new field
     * null, and a removed field's stored value is skipped.
     */
    private static final long serialVersionUID = -6356090761803383385L;
    /**
     * The ez group holds nine fields. These are the six kinds most groups share (Tip, HelpUrl,
     * TipIconUrl, AddBtText, HelpBtText, VideoUrl), plus TipConfirm and a status icon and title
     * pair that only ez and ap have. Only the ap and qc groups are larger.
     */
    private String ezTip; // EZ模式配网指引
    private String ezHelpUrl; // EZ模式配网指引文档Url
    private String ezTipIconUrl; // EZ指引iconUrl
    private String ezAddBtText; // EZ模式下配网按钮文案
    private String ezHelpBtText; // EZ模式下帮助按钮的文案
    /**
     * Links are kept as raw Strings with no parsing, so a malformed address is stored as given and
     * any failure appears only where a caller opens it.
     */
    private String ezVideoUrl;
    /**
     * TipConfirm exists for five prefixes only (ez, ap, wc, qc and qccellular), so code that
     * chooses a field by mode finds no such value for the other prefixes.
     */
    private String ezTipConfirm;
    /**
     * The ez pair is declared icon first, while the ap pair is declared title first; toString
     * prints both pairs title first.
     */
    private String ezStatusIconUrl; // EZ模式下指示灯闪烁频率Icon引导
    private String ezStatusTitle; // EZ模式下指示灯闪烁频率文案引导


    /**
     * The ap group repeats the ez layout and adds hotspotName, for ten fields in all.
     */
    private String apTip; // AP模式配网指引
    private String apHelpUrl; // AP模式配网指引文档Url
    private String apTipIconUrl; // AP指引iconUrl
    private String apAddBtText; // AP模式下配网按钮文案
    private String apHelpBtText; // AP模式下帮助按钮的文案
    private String apVideoUrl;
    private String apTipConfirm;
    /**
     * Stored with no check on length or characters, so any rule on the name must be applied where
     * it is set or used.
     */
    private String hotspotName; // AP模式下设备热点名称
    private String apStatusTitle; // AP模式下指示灯状态文案引导
    private String apStatusIconUrl; // AP模式下指示灯状态Icon引导



    /**
     * The wc group has the six common kinds plus TipConfirm and no status pair, seven fields in
     * all.
     */
    private String wcTip;
    private String wcHelpUrl;
    private String wcTipIconUrl;
    private String wcAddBtText;
    private String wcHelpBtText;
    private String wcVideoUrl;
    private String wcTipConfirm;

    /**
     * The qc group is the largest, at fifteen fields: the six common kinds, TipConfirm, six scan
     * values (ScanTitle, ScanDesc, ScanImg, ScanBtn, ScanTips, ScanGifUrl) and the voice tip and
     * button pair.
     */
    private String qcTip;
    private String qcHelpUrl;
    private String qcTipIconUrl;
    private String qcAddBtText;
    private String qcHelpBtText;
    private String qcVideoUrl;
    /**
     * The scan values are independent, and nothing requires the title, description, image and
     * button to be set together, so a screen built from them must cope with any subset being null.
     */
    private String qcScanTitle;
    private String qcScanDesc;
    private String qcScanImg;
    private String qcScanBtn;
    /**
     * The voice tip and the voice button are separate fields, and either can be set or left null
     * without the other.
     */
    private String qcVoiceTips; // 语音播报设备连网的指引
    private String qcVoiceBtn; // 语音播报按钮的文案
    private String qcTipConfirm;
    private String qcScanTips;
    private String qcScanGifUrl; // 扫一扫配网 gif动图

    /**
     * The nb, gprs, bt, zigsub, sub433, qr and wa groups each hold exactly the six common kinds
     * and nothing more. The same six accessors exist for each of them, and none carries TipConfirm
     * or a status pair.
     */
    private String nbTip; // NB 窄带设备
    private String nbHelpUrl;
    private String nbTipIconUrl;
    private String nbAddBtText;
    private String nbHelpBtText;
    private String nbVideoUrl;

    /**
     * As in every group, an unset value reads back as null rather than an empty string, because no
     * field has an initializer, so a caller testing for text must check for null before checking
     * length.
     */
    private String gprsTip; // GPRS 设备
    private String gprsHelpUrl;
    private String gprsTipIconUrl;
    private String gprsAddBtText;
    private String gprsHelpBtText;
    private String gprsVideoUrl;

    /**
     * The bt fields are separate from the bt_qr group further down, and setting one never fills
     * the other.
     */
    private String btTip;
    private String btHelpUrl;
    private String btTipIconUrl;
    private String btAddBtText;
    private String btHelpBtText;
    private String btVideoUrl;

    /**
     * Each prefix group is independent data, so zigsub being filled says nothing about sub433 or
     * any other group.
     */
    private String zigsubTip;
    private String zigsubHelpUrl;
    private String zigsubTipIconUrl;
    private String zigsubAddBtText;
    private String zigsubHelpBtText;
    private String zigsubVideoUrl;

    private String sub433Tip;
    private String sub433HelpUrl;
    private String sub433TipIconUrl;
    private String sub433AddBtText;
    private String sub433HelpBtText;
    private String sub433VideoUrl;

    /**
     * qr and qc are distinct prefixes with separate fields, and qr has none of the scan, voice or
     * TipConfirm values that qc carries.
     */
    private String qrTip;
    private String qrHelpUrl;
    private String qrTipIconUrl;
    private String qrAddBtText;
    private String qrHelpBtText;
    private String qrVideoUrl;

    /**
     * Seven fields, the six common kinds plus TipConfirm: the same shape as wc rather than qc,
     * despite the shared leading letters.
     */
    private String qccellularTip;
    private String qccellularHelpUrl;
    private String qccellularTipIconUrl;
    private String qccellularAddBtText;
    private String qccellularHelpBtText;
    private String qccellularVideoUrl;
    private String qccellularTipConfirm;

    /**
     * The six common kinds only, with no TipConfirm or status pair.
     */
    private String waTip;
    private String waHelpUrl;
    private String waTipIconUrl;
    private String waAddBtText;
    private String waHelpBtText;
    private String waVideoUrl;

    /**
     * The router group has four fields, lacks HelpBtText and VideoUrl, and declares TipIconUrl
     * first. toString follows this declaration order rather than the Tip-first order of the other
     * groups.
     */
    private String routerTipIconUrl;
    private String routerHelpUrl;
    private String routerAddBtText;
    private String routerTip;

    /**
     * Five fields with no HelpBtText. The underscore carries into accessor names such as
     * getBt_qrTip. java.beans introspection lowercases only the leading B, so the derived property
     * name is bt_qrTip, which matches the field.
     */
    private String bt_qrTip; // 蓝牙 + 扫一扫配网
    private String bt_qrTipIconUrl;
    private String bt_qrAddBtText;
    private String bt_qrVideoUrl;
    private String bt_qrHelpUrl;

    /**
     * Five fields with no HelpBtText; accessors such as getThing4GGatewayTip yield the property
     * name thing4GGatewayTip in the same way.
     */
    private String thing4GGatewayTipIconUrl; // 4G网关 配网指引
    private String thing4GGatewayTip;
    private String thing4GGatewayAddBtText; //   4G网关配网按钮文案
    private String thing4GGatewayHelpUrl; //  4G网关配网指引文档地址
    private String thing4GGatewayVideoUrl; // 4G网关配网视频地址

    /**
     * The only non-String field. Serializing the bean also writes this list and each of its
     * elements, so the runtime list and every DeviceStatusBean in it must be serializable, or
     * writing throws NotSerializableException.
     */
    private List<DeviceStatusBean> deviceStatus; // 不同类型设备配网之前步骤指引

    /**
     * These wifi fields and the guide fields below belong to no prefix group, and no mode's fields
     * fall back to them or feed them.
     */
    private String wifiIconUrl;
    private String wifiContent;
    private String wifiTitle;
    private String radioViewDetail;
    /**
     * The three step captions are kept apart, and nothing checks that one is set when another is.
     */
    private String guidePreStep;
    private String guideNextStep;
    private String guideConfirm;
    private String singleStepHelpTip; // 单步帮助指引文案
    private String guideTopTitle; // 设备类型下设备插电引导最上方的title

    /**
     * Getters are ordered alphabetically by field name, and each returns its field with no
     * fallback, so an unset value comes back null; for example, getApAddBtText on a fresh instance
     * returns null.
     */
    public String getApAddBtText() {
        return apAddBtText;
    }

    public String getApHelpBtText() {
        return apHelpBtText;
    }

    public String getApHelpUrl() {
        return apHelpUrl;
    }

    public String getApStatusIconUrl() {
        return apStatusIconUrl;
    }

    public String getApStatusTitle() {
        return apStatusTitle;
    }

    public String getApTip() {
        return apTip;
    }

    public String getApTipConfirm() {
        return apTipConfirm;
    }

    public String getApTipIconUrl() {
        return apTipIconUrl;
    }

    public String getApVideoUrl() {
        return apVideoUrl;
    }

    public String getBtAddBtText() {
        return btAddBtText;
    }

    public String getBtHelpBtText() {
        return btHelpBtText;
    }

    public String getBtHelpUrl() {
        return btHelpUrl;
    }

    public String getBtTip() {
        return btTip;
    }

    public String getBtTipIconUrl() {
        return btTipIconUrl;
    }

    public String getBtVideoUrl() {
        return btVideoUrl;
    }

    /**
     * '_' sorts after the upper-case letters, which is why the bt_qr accessors come after
     * getBtVideoUrl in the alphabetical run.
     */
    public String getBt_qrAddBtText() {
        return bt_qrAddBtText;
    }

    public String getBt_qrHelpUrl() {
        return bt_qrHelpUrl;
    }

    public String getBt_qrTip() {
        return bt_qrTip;
    }

    public String getBt_qrTipIconUrl() {
        return bt_qrTipIconUrl;
    }

    public String getBt_qrVideoUrl() {
        return bt_qrVideoUrl;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through the result alter this bean,
     * and a caller holding the result keeps the old list if setDeviceStatus later replaces it.
     */
    public List<DeviceStatusBean> getDeviceStatus() {
        return deviceStatus;
    }

    public String getEzAddBtText() {
        return ezAddBtText;
    }

    public String getEzHelpBtText() {
        return ezHelpBtText;
    }

    public String getEzHelpUrl() {
        return ezHelpUrl;
    }

    public String getEzStatusIconUrl() {
        return ezStatusIconUrl;
    }

    public String getEzStatusTitle() {
        return ezStatusTitle;
    }

    /**
     * Returns the ez value only. No getter here picks a mode, so callers choose between getEzTip,
     * getApTip and the rest themselves.
     */
    public String getEzTip() {
        return ezTip;
    }

    public String getEzTipConfirm() {
        return ezTipConfirm;
    }

    public String getEzTipIconUrl() {
        return ezTipIconUrl;
    }

    public String getEzVideoUrl() {
        return ezVideoUrl;
    }

    public String getGprsAddBtText() {
        return gprsAddBtText;
    }

    public String getGprsHelpBtText() {
        return gprsHelpBtText;
    }

    public String getGprsHelpUrl() {
        return gprsHelpUrl;
    }

    public String getGprsTip() {
        return gprsTip;
    }

    public String getGprsTipIconUrl() {
        return gprsTipIconUrl;
    }

    public String getGprsVideoUrl() {
        return gprsVideoUrl;
    }

    /**
     * Returns the shared caption exactly as set, with no fallback to any mode's TipConfirm value.
     */
    public String getGuideConfirm() {
        return guideConfirm;
    }

    public String getGuideNextStep() {
        return guideNextStep;
    }

    public String getGuidePreStep() {
        return guidePreStep;
    }

    public String getGuideTopTitle() {
        return guideTopTitle;
    }

    public String getHotspotName() {
        return hotspotName;
    }

    public String getNbAddBtText() {
        return nbAddBtText;
    }

    public String getNbHelpBtText() {
        return nbHelpBtText;
    }

    public String getNbHelpUrl() {
        return nbHelpUrl;
    }

    public String getNbTip() {
        return nbTip;
    }

    public String getNbTipIconUrl() {
        return nbTipIconUrl;
    }

    public String getNbVideoUrl() {
        return nbVideoUrl;
    }

    public String getQcAddBtText() {
        return qcAddBtText;
    }

    public String getQcHelpBtText() {
        return qcHelpBtText;
    }

    public String getQcHelpUrl() {
        return qcHelpUrl;
    }

    public String getQcScanBtn() {
        return qcScanBtn;
    }

    public String getQcScanDesc() {
        return qcScanDesc;
    }

    /**
     * Returns the link text only; nothing here loads or checks the resource it names.
     */
    public String getQcScanGifUrl() {
        return qcScanGifUrl;
    }

    public String getQcScanImg() {
        return qcScanImg;
    }

    public String getQcScanTips() {
        return qcScanTips;
    }

    public String getQcScanTitle() {
        return qcScanTitle;
    }

    public String getQcTip() {
        return qcTip;
    }

    public String getQcTipConfirm() {
        return qcTipConfirm;
    }

    public String getQcTipIconUrl() {
        return qcTipIconUrl;
    }

    public String getQcVideoUrl() {
        return qcVideoUrl;
    }

    public String getQcVoiceBtn() {
        return qcVoiceBtn;
    }

    public String getQcVoiceTips() {
        return qcVoiceTips;
    }

    public String getQccellularAddBtText() {
        return qccellularAddBtText;
    }

    public String getQccellularHelpBtText() {
        return qccellularHelpBtText;
    }

    public String getQccellularHelpUrl() {
        return qccellularHelpUrl;
    }

    public String getQccellularTip() {
        return qccellularTip;
    }

    public String getQccellularTipConfirm() {
        return qccellularTipConfirm;
    }

    public String getQccellularTipIconUrl() {
        return qccellularTipIconUrl;
    }

    public String getQccellularVideoUrl() {
        return qccellularVideoUrl;
    }

    public String getQrAddBtText() {
        return qrAddBtText;
    }

    public String getQrHelpBtText() {
        return qrHelpBtText;
    }

    public String getQrHelpUrl() {
        return qrHelpUrl;
    }

    public String getQrTip() {
        return qrTip;
    }

    public String getQrTipIconUrl() {
        return qrTipIconUrl;
    }

    public String getQrVideoUrl() {
        return qrVideoUrl;
    }

    /**
     * Returned as stored, and no other method in this class reads or depends on it.
     */
    public String getRadioViewDetail() {
        return radioViewDetail;
    }

    public String getRouterAddBtText() {
        return routerAddBtText;
    }

    public String getRouterHelpUrl() {
        return routerHelpUrl;
    }

    public String getRouterTip() {
        return routerTip;
    }

    public String getRouterTipIconUrl() {
        return routerTipIconUrl;
    }

    public String getSingleStepHelpTip() {
        return singleStepHelpTip;
    }

    public String getSub433AddBtText() {
        return sub433AddBtText;
    }

    public String getSub433HelpBtText() {
        return sub433HelpBtText;
    }

    public String getSub433HelpUrl() {
        return sub433HelpUrl;
    }

    public String getSub433Tip() {
        return sub433Tip;
    }

    public String getSub433TipIconUrl() {
        return sub433TipIconUrl;
    }

    public String getSub433VideoUrl() {
        return sub433VideoUrl;
    }

    public String getThing4GGatewayAddBtText() {
        return thing4GGatewayAddBtText;
    }

    public String getThing4GGatewayHelpUrl() {
        return thing4GGatewayHelpUrl;
    }

    public String getThing4GGatewayTip() {
        return thing4GGatewayTip;
    }

    public String getThing4GGatewayTipIconUrl() {
        return thing4GGatewayTipIconUrl;
    }

    public String getThing4GGatewayVideoUrl() {
        return thing4GGatewayVideoUrl;
    }

    public String getWaAddBtText() {
        return waAddBtText;
    }

    public String getWaHelpBtText() {
        return waHelpBtText;
    }

    public String getWaHelpUrl() {
        return waHelpUrl;
    }

    public String getWaTip() {
        return waTip;
    }

    public String getWaTipIconUrl() {
        return waTipIconUrl;
    }

    public String getWaVideoUrl() {
        return waVideoUrl;
    }

    public String getWcAddBtText() {
        return wcAddBtText;
    }

    public String getWcHelpBtText() {
        return wcHelpBtText;
    }

    public String getWcHelpUrl() {
        return wcHelpUrl;
    }

    public String getWcTip() {
        return wcTip;
    }

    public String getWcTipConfirm() {
        return wcTipConfirm;
    }

    public String getWcTipIconUrl() {
        return wcTipIconUrl;
    }

    public String getWcVideoUrl() {
        return wcVideoUrl;
    }

    public String getWifiContent() {
        return wifiContent;
    }

    public String getWifiIconUrl() {
        return wifiIconUrl;
    }

    public String getWifiTitle() {
        return wifiTitle;
    }

    public String getZigsubAddBtText() {
        return zigsubAddBtText;
    }

    public String getZigsubHelpBtText() {
        return zigsubHelpBtText;
    }

    public String getZigsubHelpUrl() {
        return zigsubHelpUrl;
    }

    public String getZigsubTip() {
        return zigsubTip;
    }

    public String getZigsubTipIconUrl() {
        return zigsubTipIconUrl;
    }

    public String getZigsubVideoUrl() {
        return zigsubVideoUrl;
    }

    /**
     * Setters, also in alphabetical order, assign the argument as given. A null clears a value, an
     * empty string is kept as empty (setApAddBtText("") makes getApAddBtText return "", not null),
     * and a later call overwrites an earlier one with nothing recorded.
     */
    public void setApAddBtText(String apAddBtText) {
        this.apAddBtText = apAddBtText;
    }

    public void setApHelpBtText(String apHelpBtText) {
        this.apHelpBtText = apHelpBtText;
    }

    public void setApHelpUrl(String apHelpUrl) {
        this.apHelpUrl = apHelpUrl;
    }

    public void setApStatusIconUrl(String apStatusIconUrl) {
        this.apStatusIconUrl = apStatusIconUrl;
    }

    public void setApStatusTitle(String apStatusTitle) {
        this.apStatusTitle = apStatusTitle;
    }

    public void setApTip(String apTip) {
        this.apTip = apTip;
    }

    public void setApTipConfirm(String apTipConfirm) {
        this.apTipConfirm = apTipConfirm;
    }

    public void setApTipIconUrl(String apTipIconUrl) {
        this.apTipIconUrl = apTipIconUrl;
    }

    public void setApVideoUrl(String apVideoUrl) {
        this.apVideoUrl = apVideoUrl;
    }

    public void setBtAddBtText(String btAddBtText) {
        this.btAddBtText = btAddBtText;
    }

    public void setBtHelpBtText(String btHelpBtText) {
        this.btHelpBtText = btHelpBtText;
    }

    public void setBtHelpUrl(String btHelpUrl) {
        this.btHelpUrl = btHelpUrl;
    }

    public void setBtTip(String btTip) {
        this.btTip = btTip;
    }

    public void setBtTipIconUrl(String btTipIconUrl) {
        this.btTipIconUrl = btTipIconUrl;
    }

    public void setBtVideoUrl(String btVideoUrl) {
        this.btVideoUrl = btVideoUrl;
    }

    public void setBt_qrAddBtText(String bt_qrAddBtText) {
        this.bt_qrAddBtText = bt_qrAddBtText;
    }

    public void setBt_qrHelpUrl(String bt_qrHelpUrl) {
        this.bt_qrHelpUrl = bt_qrHelpUrl;
    }

    public void setBt_qrTip(String bt_qrTip) {
        this.bt_qrTip = bt_qrTip;
    }

    public void setBt_qrTipIconUrl(String bt_qrTipIconUrl) {
        this.bt_qrTipIconUrl = bt_qrTipIconUrl;
    }

    public void setBt_qrVideoUrl(String bt_qrVideoUrl) {
        this.bt_qrVideoUrl = bt_qrVideoUrl;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show up through getDeviceStatus and in toString.
     */
    public void setDeviceStatus(List<DeviceStatusBean> deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setEzAddBtText(String ezAddBtText) {
        this.ezAddBtText = ezAddBtText;
    }

    public void setEzHelpBtText(String ezHelpBtText) {
        this.ezHelpBtText = ezHelpBtText;
    }

    public void setEzHelpUrl(String ezHelpUrl) {
        this.ezHelpUrl = ezHelpUrl;
    }

    public void setEzStatusIconUrl(String ezStatusIconUrl) {
        this.ezStatusIconUrl = ezStatusIconUrl;
    }

    public void setEzStatusTitle(String ezStatusTitle) {
        this.ezStatusTitle = ezStatusTitle;
    }

    public void setEzTip(String ezTip) {
        this.ezTip = ezTip;
    }

    public void setEzTipConfirm(String ezTipConfirm) {
        this.ezTipConfirm = ezTipConfirm;
    }

    public void setEzTipIconUrl(String ezTipIconUrl) {
        this.ezTipIconUrl = ezTipIconUrl;
    }

    public void setEzVideoUrl(String ezVideoUrl) {
        this.ezVideoUrl = ezVideoUrl;
    }

    public void setGprsAddBtText(String gprsAddBtText) {
        this.gprsAddBtText = gprsAddBtText;
    }

    public void setGprsHelpBtText(String gprsHelpBtText) {
        this.gprsHelpBtText = gprsHelpBtText;
    }

    public void setGprsHelpUrl(String gprsHelpUrl) {
        this.gprsHelpUrl = gprsHelpUrl;
    }

    public void setGprsTip(String gprsTip) {
        this.gprsTip = gprsTip;
    }

    public void setGprsTipIconUrl(String gprsTipIconUrl) {
        this.gprsTipIconUrl = gprsTipIconUrl;
    }

    public void setGprsVideoUrl(String gprsVideoUrl) {
        this.gprsVideoUrl = gprsVideoUrl;
    }

    public void setGuideConfirm(String guideConfirm) {
        this.guideConfirm = guideConfirm;
    }

    public void setGuideNextStep(String guideNextStep) {
        this.guideNextStep = guideNextStep;
    }

    public void setGuidePreStep(String guidePreStep) {
        this.guidePreStep = guidePreStep;
    }

    public void setGuideTopTitle(String guideTopTitle) {
        this.guideTopTitle = guideTopTitle;
    }

    /**
     * No link to the ap fields is enforced, so setting a hotspot name works whether or not any ap
     * value is set.
     */
    public void setHotspotName(String hotspotName) {
        this.hotspotName = hotspotName;
    }

    public void setNbAddBtText(String nbAddBtText) {
        this.nbAddBtText = nbAddBtText;
    }

    public void setNbHelpBtText(String nbHelpBtText) {
        this.nbHelpBtText = nbHelpBtText;
    }

    public void setNbHelpUrl(String nbHelpUrl) {
        this.nbHelpUrl = nbHelpUrl;
    }

    public void setNbTip(String nbTip) {
        this.nbTip = nbTip;
    }

    public void setNbTipIconUrl(String nbTipIconUrl) {
        this.nbTipIconUrl = nbTipIconUrl;
    }

    public void setNbVideoUrl(String nbVideoUrl) {
        this.nbVideoUrl = nbVideoUrl;
    }

    public void setQcAddBtText(String qcAddBtText) {
        this.qcAddBtText = qcAddBtText;
    }

    public void setQcHelpBtText(String qcHelpBtText) {
        this.qcHelpBtText = qcHelpBtText;
    }

    public void setQcHelpUrl(String qcHelpUrl) {
        this.qcHelpUrl = qcHelpUrl;
    }

    public void setQcScanBtn(String qcScanBtn) {
        this.qcScanBtn = qcScanBtn;
    }

    public void setQcScanDesc(String qcScanDesc) {
        this.qcScanDesc = qcScanDesc;
    }

    public void setQcScanGifUrl(String qcScanGifUrl) {
        this.qcScanGifUrl = qcScanGifUrl;
    }

    public void setQcScanImg(String qcScanImg) {
        this.qcScanImg = qcScanImg;
    }

    public void setQcScanTips(String qcScanTips) {
        this.qcScanTips = qcScanTips;
    }

    public void setQcScanTitle(String qcScanTitle) {
        this.qcScanTitle = qcScanTitle;
    }

    /**
     * Writes the qc tip only; the qr, qccellular and bt_qr tips are separate fields and keep their
     * values.
     */
    public void setQcTip(String qcTip) {
        this.qcTip = qcTip;
    }

    public void setQcTipConfirm(String qcTipConfirm) {
        this.qcTipConfirm = qcTipConfirm;
    }

    public void setQcTipIconUrl(String qcTipIconUrl) {
        this.qcTipIconUrl = qcTipIconUrl;
    }

    public void setQcVideoUrl(String qcVideoUrl) {
        this.qcVideoUrl = qcVideoUrl;
    }

    public void setQcVoiceBtn(String qcVoiceBtn) {
        this.qcVoiceBtn = qcVoiceBtn;
    }

    public void setQcVoiceTips(String qcVoiceTips) {
        this.qcVoiceTips = qcVoiceTips;
    }

    public void setQccellularAddBtText(String qccellularAddBtText) {
        this.qccellularAddBtText = qccellularAddBtText;
    }

    public void setQccellularHelpBtText(String qccellularHelpBtText) {
        this.qccellularHelpBtText = qccellularHelpBtText;
    }

    public void setQccellularHelpUrl(String qccellularHelpUrl) {
        this.qccellularHelpUrl = qccellularHelpUrl;
    }

    public void setQccellularTip(String qccellularTip) {
        this.qccellularTip = qccellularTip;
    }

    public void setQccellularTipConfirm(String qccellularTipConfirm) {
        this.qccellularTipConfirm = qccellularTipConfirm;
    }

    public void setQccellularTipIconUrl(String qccellularTipIconUrl) {
        this.qccellularTipIconUrl = qccellularTipIconUrl;
    }

    public void setQccellularVideoUrl(String qccellularVideoUrl) {
        this.qccellularVideoUrl = qccellularVideoUrl;
    }

    public void setQrAddBtText(String qrAddBtText) {
        this.qrAddBtText = qrAddBtText;
    }

    public void setQrHelpBtText(String qrHelpBtText) {
        this.qrHelpBtText = qrHelpBtText;
    }

    public void setQrHelpUrl(String qrHelpUrl) {
        this.qrHelpUrl = qrHelpUrl;
    }

    public void setQrTip(String qrTip) {
        this.qrTip = qrTip;
    }

    public void setQrTipIconUrl(String qrTipIconUrl) {
        this.qrTipIconUrl = qrTipIconUrl;
    }

    public void setQrVideoUrl(String qrVideoUrl) {
        this.qrVideoUrl = qrVideoUrl;
    }

    public void setRadioViewDetail(String radioViewDetail) {
        this.radioViewDetail = radioViewDetail;
    }

    public void setRouterAddBtText(String routerAddBtText) {
        this.routerAddBtText = routerAddBtText;
    }

    public void setRouterHelpUrl(String routerHelpUrl) {
        this.routerHelpUrl = routerHelpUrl;
    }

    public void setRouterTip(String routerTip) {
        this.routerTip = routerTip;
    }

    public void setRouterTipIconUrl(String routerTipIconUrl) {
        this.routerTipIconUrl = routerTipIconUrl;
    }

    public void setSingleStepHelpTip(String singleStepHelpTip) {
        this.singleStepHelpTip = singleStepHelpTip;
    }

    public void setSub433AddBtText(String sub433AddBtText) {
        this.sub433AddBtText = sub433AddBtText;
    }

    public void setSub433HelpBtText(String sub433HelpBtText) {
        this.sub433HelpBtText = sub433HelpBtText;
    }

    public void setSub433HelpUrl(String sub433HelpUrl) {
        this.sub433HelpUrl = sub433HelpUrl;
    }

    public void setSub433Tip(String sub433Tip) {
        this.sub433Tip = sub433Tip;
    }

    public void setSub433TipIconUrl(String sub433TipIconUrl) {
        this.sub433TipIconUrl = sub433TipIconUrl;
    }

    public void setSub433VideoUrl(String sub433VideoUrl) {
        this.sub433VideoUrl = sub433VideoUrl;
    }

    /**
     * Nothing ties this caption to the gateway tip or links, so any subset of the five gateway
     * fields may be set.
     */
    public void setThing4GGatewayAddBtText(String thing4GGatewayAddBtText) {
        this.thing4GGatewayAddBtText = thing4GGatewayAddBtText;
    }

    public void setThing4GGatewayHelpUrl(String thing4GGatewayHelpUrl) {
        this.thing4GGatewayHelpUrl = thing4GGatewayHelpUrl;
    }

    public void setThing4GGatewayTip(String thing4GGatewayTip) {
        this.thing4GGatewayTip = thing4GGatewayTip;
    }

    public void setThing4GGatewayTipIconUrl(String thing4GGatewayTipIconUrl) {
        this.thing4GGatewayTipIconUrl = thing4GGatewayTipIconUrl;
    }

    public void setThing4GGatewayVideoUrl(String thing4GGatewayVideoUrl) {
        this.thing4GGatewayVideoUrl = thing4GGatewayVideoUrl;
    }

    public void setWaAddBtText(String waAddBtText) {
        this.waAddBtText = waAddBtText;
    }

    public void setWaHelpBtText(String waHelpBtText) {
        this.waHelpBtText = waHelpBtText;
    }

    public void setWaHelpUrl(String waHelpUrl) {
        this.waHelpUrl = waHelpUrl;
    }

    public void setWaTip(String waTip) {
        this.waTip = waTip;
    }

    public void setWaTipIconUrl(String waTipIconUrl) {
        this.waTipIconUrl = waTipIconUrl;
    }

    public void setWaVideoUrl(String waVideoUrl) {
        this.waVideoUrl = waVideoUrl;
    }

    public void setWcAddBtText(String wcAddBtText) {
        this.wcAddBtText = wcAddBtText;
    }

    public void setWcHelpBtText(String wcHelpBtText) {
        this.wcHelpBtText = wcHelpBtText;
    }

    public void setWcHelpUrl(String wcHelpUrl) {
        this.wcHelpUrl = wcHelpUrl;
    }

    public void setWcTip(String wcTip) {
        this.wcTip = wcTip;
    }

    public void setWcTipConfirm(String wcTipConfirm) {
        this.wcTipConfirm = wcTipConfirm;
    }

    public void setWcTipIconUrl(String wcTipIconUrl) {
        this.wcTipIconUrl = wcTipIconUrl;
    }

    public void setWcVideoUrl(String wcVideoUrl) {
        this.wcVideoUrl = wcVideoUrl;
    }

    /**
     * Each setter writes only its own field, so changing a shared wifi value leaves every mode
     * group untouched.
     */
    public void setWifiContent(String wifiContent) {
        this.wifiContent = wifiContent;
    }

    public void setWifiIconUrl(String wifiIconUrl) {
        this.wifiIconUrl = wifiIconUrl;
    }

    public void setWifiTitle(String wifiTitle) {
        this.wifiTitle = wifiTitle;
    }

    public void setZigsubAddBtText(String zigsubAddBtText) {
        this.zigsubAddBtText = zigsubAddBtText;
    }

    public void setZigsubHelpBtText(String zigsubHelpBtText) {
        this.zigsubHelpBtText = zigsubHelpBtText;
    }

    public void setZigsubHelpUrl(String zigsubHelpUrl) {
        this.zigsubHelpUrl = zigsubHelpUrl;
    }

    public void setZigsubTip(String zigsubTip) {
        this.zigsubTip = zigsubTip;
    }

    public void setZigsubTipIconUrl(String zigsubTipIconUrl) {
        this.zigsubTipIconUrl = zigsubTipIconUrl;
    }

    /**
     * Every setter returns void rather than this, so calls cannot be chained. The void return is
     * also what java.beans introspection requires before it treats a set method as a property
     * writer.
     */
    public void setZigsubVideoUrl(String zigsubVideoUrl) {
        this.zigsubVideoUrl = zigsubVideoUrl;
    }

    /**
     * Builds one line that names every instance field, in declaration order except that
     * ezStatusTitle comes before ezStatusIconUrl. String values sit in single quotes without
     * escaping, and a null prints as 'null', which cannot be told apart from the text null. With
     * only ezTip set to Scan, the output begins DeviceTypeConfigBean{ezTip='Scan',
     * ezHelpUrl='null', ezTipIconUrl='null' and continues the same way.
     */
    @Override
    public String toString() {
        // deviceStatus is left unquoted and takes its text from the list's own toString. For
        // standard lists that means brackets around each element's toString, and a null list
        // prints as null. Only toString is overridden here, so equals and hashCode remain Object's
        // identity versions, and two beans with equal fields are still unequal.
        return "DeviceTypeConfigBean{" +
                "ezTip='" + ezTip + '\'' +
                ", ezHelpUrl='" + ezHelpUrl + '\'' +
                ", ezTipIconUrl='" + ezTipIconUrl + '\'' +
                ", ezAddBtText='" + ezAddBtText + '\'' +
                ", ezHelpBtText='" + ezHelpBtText + '\'' +
                ", ezVideoUrl='" + ezVideoUrl + '\'' +
                ", ezTipConfirm='" + ezTipConfirm + '\'' +
                ", ezStatusTitle='" + ezStatusTitle + '\'' +
                ", ezStatusIconUrl='" + ezStatusIconUrl + '\'' +
                ", apTip='" + apTip + '\'' +
                ", apHelpUrl='" + apHelpUrl + '\'' +
                ", apTipIconUrl='" + apTipIconUrl + '\'' +
                ", apAddBtText='" + apAddBtText + '\'' +
                ", apHelpBtText='" + apHelpBtText + '\'' +
                ", apVideoUrl='" + apVideoUrl + '\'' +
                ", apTipConfirm='" + apTipConfirm + '\'' +
                ", hotspotName='" + hotspotName + '\'' +
                ", apStatusTitle='" + apStatusTitle + '\'' +
                ", apStatusIconUrl='" + apStatusIconUrl + '\'' +
                ", wcTip='" + wcTip + '\'' +
                ", wcHelpUrl='" + wcHelpUrl + '\'' +
                ", wcTipIconUrl='" + wcTipIconUrl + '\'' +
                ", wcAddBtText='" + wcAddBtText + '\'' +
                ", wcHelpBtText='" + wcHelpBtText + '\'' +
                ", wcVideoUrl='" + wcVideoUrl + '\'' +
                ", wcTipConfirm='" + wcTipConfirm + '\'' +
                ", qcTip='" + qcTip + '\'' +
                ", qcHelpUrl='" + qcHelpUrl + '\'' +
                ", qcTipIconUrl='" + qcTipIconUrl + '\'' +
                ", qcAddBtText='" + qcAddBtText + '\'' +
                ", qcHelpBtText='" + qcHelpBtText + '\'' +
                ", qcVideoUrl='" + qcVideoUrl + '\'' +
                ", qcScanTitle='" + qcScanTitle + '\'' +
                ", qcScanDesc='" + qcScanDesc + '\'' +
                ", qcScanImg='" + qcScanImg + '\'' +
                ", qcScanBtn='" + qcScanBtn + '\'' +
                ", qcVoiceTips='" + qcVoiceTips + '\'' +
                ", qcVoiceBtn='" + qcVoiceBtn + '\'' +
                ", qcTipConfirm='" + qcTipConfirm + '\'' +
                ", qcScanTips='" + qcScanTips + '\'' +
                ", qcScanGifUrl='" + qcScanGifUrl + '\'' +
                ", nbTip='" + nbTip + '\'' +
                ", nbHelpUrl='" + nbHelpUrl + '\'' +
                ", nbTipIconUrl='" + nbTipIconUrl + '\'' +
                ", nbAddBtText='" + nbAddBtText + '\'' +
                ", nbHelpBtText='" + nbHelpBtText + '\'' +
                ", nbVideoUrl='" + nbVideoUrl + '\'' +
                ", gprsTip='" + gprsTip + '\'' +
                ", gprsHelpUrl='" + gprsHelpUrl + '\'' +
                ", gprsTipIconUrl='" + gprsTipIconUrl + '\'' +
                ", gprsAddBtText='" + gprsAddBtText + '\'' +
                ", gprsHelpBtText='" + gprsHelpBtText + '\'' +
                ", gprsVideoUrl='" + gprsVideoUrl + '\'' +
                ", btTip='" + btTip + '\'' +
                ", btHelpUrl='" + btHelpUrl + '\'' +
                ", btTipIconUrl='" + btTipIconUrl + '\'' +
                ", btAddBtText='" + btAddBtText + '\'' +
                ", btHelpBtText='" + btHelpBtText + '\'' +
                ", btVideoUrl='" + btVideoUrl + '\'' +
                ", zigsubTip='" + zigsubTip + '\'' +
                ", zigsubHelpUrl='" + zigsubHelpUrl + '\'' +
                ", zigsubTipIconUrl='" + zigsubTipIconUrl + '\'' +
                ", zigsubAddBtText='" + zigsubAddBtText + '\'' +
                ", zigsubHelpBtText='" + zigsubHelpBtText + '\'' +
                ", zigsubVideoUrl='" + zigsubVideoUrl + '\'' +
                ", sub433Tip='" + sub433Tip + '\'' +
                ", sub433HelpUrl='" + sub433HelpUrl + '\'' +
                ", sub433TipIconUrl='" + sub433TipIconUrl + '\'' +
                ", sub433AddBtText='" + sub433AddBtText + '\'' +
                ", sub433HelpBtText='" + sub433HelpBtText + '\'' +
                ", sub433VideoUrl='" + sub433VideoUrl + '\'' +
                ", qrTip='" + qrTip + '\'' +
                ", qrHelpUrl='" + qrHelpUrl + '\'' +
                ", qrTipIconUrl='" + qrTipIconUrl + '\'' +
                ", qrAddBtText='" + qrAddBtText + '\'' +
                ", qrHelpBtText='" + qrHelpBtText + '\'' +
                ", qrVideoUrl='" + qrVideoUrl + '\'' +
                ", qccellularTip='" + qccellularTip + '\'' +
                ", qccellularHelpUrl='" + qccellularHelpUrl + '\'' +
                ", qccellularTipIconUrl='" + qccellularTipIconUrl + '\'' +
                ", qccellularAddBtText='" + qccellularAddBtText + '\'' +
                ", qccellularHelpBtText='" + qccellularHelpBtText + '\'' +
                ", qccellularVideoUrl='" + qccellularVideoUrl + '\'' +
                ", qccellularTipConfirm='" + qccellularTipConfirm + '\'' +
                ", waTip='" + waTip + '\'' +
                ", waHelpUrl='" + waHelpUrl + '\'' +
                ", waTipIconUrl='" + waTipIconUrl + '\'' +
                ", waAddBtText='" + waAddBtText + '\'' +
                ", waHelpBtText='" + waHelpBtText + '\'' +
                ", waVideoUrl='" + waVideoUrl + '\'' +
                ", routerTipIconUrl='" + routerTipIconUrl + '\'' +
                ", routerHelpUrl='" + routerHelpUrl + '\'' +
                ", routerAddBtText='" + routerAddBtText + '\'' +
                ", routerTip='" + routerTip + '\'' +
                ", bt_qrTip='" + bt_qrTip + '\'' +
                ", bt_qrTipIconUrl='" + bt_qrTipIconUrl + '\'' +
                ", bt_qrAddBtText='" + bt_qrAddBtText + '\'' +
                ", bt_qrVideoUrl='" + bt_qrVideoUrl + '\'' +
                ", bt_qrHelpUrl='" + bt_qrHelpUrl + '\'' +
                ", thing4GGatewayTipIconUrl='" + thing4GGatewayTipIconUrl + '\'' +
                ", thing4GGatewayTip='" + thing4GGatewayTip + '\'' +
                ", thing4GGatewayAddBtText='" + thing4GGatewayAddBtText + '\'' +
                ", thing4GGatewayHelpUrl='" + thing4GGatewayHelpUrl + '\'' +
                ", thing4GGatewayVideoUrl='" + thing4GGatewayVideoUrl + '\'' +
                ", deviceStatus=" + deviceStatus +
                ", wifiIconUrl='" + wifiIconUrl + '\'' +
                ", wifiContent='" + wifiContent + '\'' +
                ", wifiTitle='" + wifiTitle + '\'' +
                ", radioViewDetail='" + radioViewDetail + '\'' +
                ", guidePreStep='" + guidePreStep + '\'' +
                ", guideNextStep='" + guideNextStep + '\'' +
                ", guideConfirm='" + guideConfirm + '\'' +
                ", singleStepHelpTip='" + singleStepHelpTip + '\'' +
                ", guideTopTitle='" + guideTopTitle + '\'' +
                '}';
    }
}
