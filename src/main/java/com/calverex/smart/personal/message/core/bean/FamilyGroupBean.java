package com.calverex.smart.personal.message.core.bean;

/**
 * The home (family) that a device or a scene belongs to, as MessageBusiness's family look-ups
 * answer it; no caller reads its fields yet.
 */
public class FamilyGroupBean {
}
