/*
 * Holds fixed build constants: the application id, a release build type and debug disabled.
 */
package com.calverex.smart.family;

public final class FamilyBuildConfig {
  public FamilyBuildConfig() {}
  public static final String APPLICATION_ID = "com.calverex.smart.family.biz.kit";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
