/*
 * Holds per-app display settings and feature flags as plain fields with getters and setters. It
 * also derives one answer from them: whether the device list header should show. A new instance
 * starts with every flag false and every int 0 until its setters are called.
 */
package com.calverex.stencil.bean.appconfig;

public class AppConfigBean {
  /**
   * The three int fields (this one, bgHomeImage and swipeRefreshColor) are stored and returned
   * exactly as given, and no range is checked.
   */
  private int appBgColor;
  private int bgHomeImage;
  private boolean supportDeviceType;
  private boolean supportEcho;
  private boolean supportExperience;
  private boolean supportGoogleHome;
  private boolean supportIFTTT;
  private boolean supportMesh;
  /**
   * 是否支持首页显示scene
   */
  private boolean supportScene;
  /**
   * 首页是否显示scene短捷按钮
   */
  private boolean supportSceneShortCut;
  /**
   * 是否支持speech
   */
  private boolean supportSpeech;
  /**
   * The field name is used as it stands, and the getter and setter use the same spelling, so any
   * bean-style mapping has to match it exactly.
   */
  private boolean supportTamllGenie;
  private int swipeRefreshColor;

  /**
   * The no-argument constructor lets the bean be created empty and then filled through its
   * setters.
   */
  public AppConfigBean() {
  }

  public int getAppBgColor() {
    return appBgColor;
  }

  public int getBgHomeImage() {
    return bgHomeImage;
  }

  public int getSwipeRefreshColor() {
    return swipeRefreshColor;
  }

  public boolean isSupportDeviceType() {
    return supportDeviceType;
  }

  public boolean isSupportEcho() {
    return supportEcho;
  }

  public boolean isSupportExperience() {
    return supportExperience;
  }

  public boolean isSupportGoogleHome() {
    return supportGoogleHome;
  }

  public boolean isSupportIFTTT() {
    return supportIFTTT;
  }

  public boolean isSupportMesh() {
    return supportMesh;
  }

  public boolean isSupportScene() {
    return supportScene;
  }

  public boolean isSupportSceneShortCut() {
    return supportSceneShortCut;
  }

  public boolean isSupportSpeech() {
    return supportSpeech;
  }

  public boolean isSupportTamllGenie() {
    return supportTamllGenie;
  }

  public void setAppBgColor(int appBgColor) {
    this.appBgColor = appBgColor;
  }

  public void setBgHomeImage(int bgHomeImage) {
    this.bgHomeImage = bgHomeImage;
  }

  public void setSupportDeviceType(boolean supportDeviceType) {
    this.supportDeviceType = supportDeviceType;
  }

  public void setSupportEcho(boolean supportEcho) {
    this.supportEcho = supportEcho;
  }

  public void setSupportExperience(boolean supportExperience) {
    this.supportExperience = supportExperience;
  }

  public void setSupportGoogleHome(boolean supportGoogleHome) {
    this.supportGoogleHome = supportGoogleHome;
  }

  public void setSupportIFTTT(boolean supportIFTTT) {
    this.supportIFTTT = supportIFTTT;
  }

  public void setSupportMesh(boolean supportMesh) {
    this.supportMesh = supportMesh;
  }

  public void setSupportScene(boolean supportScene) {
    this.supportScene = supportScene;
  }

  public void setSupportSceneShortCut(boolean supportSceneShortCut) {
    this.supportSceneShortCut = supportSceneShortCut;
  }

  public void setSupportSpeech(boolean supportSpeech) {
    this.supportSpeech = supportSpeech;
  }

  public void setSupportTamllGenie(boolean supportTamllGenie) {
    this.supportTamllGenie = supportTamllGenie;
  }

  public void setSwipeRefreshColor(int swipeRefreshColor) {
    this.swipeRefreshColor = swipeRefreshColor;
  }

  /**
   * Returns true when speech is supported, or when scene and its shortcut are both supported. For
   * example, speech false, scene true and shortcut false gives false, and turning the shortcut on
   * gives true. The shortcut flag has no effect on its own without the scene flag.
   */
  public boolean showDeviceListHead() {
    return this.supportSpeech || (this.supportScene && this.supportSceneShortCut);
  }
}
