/*
 * Maps a push alarm's type string to an enum constant, defaulting any unknown string to the
 * default constant.
 */
package com.calverex.smart.android.push.bean.enums;

public enum PushAlarmType {
    TYPE_SECURITY_MSG("securityMsg"), TYPE_SECURITY_DEFAULT("default");
    private String type;

    PushAlarmType(String type) {
        this.type = type;
    }

    /**
     * Unmatched strings give TYPE_SECURITY_DEFAULT; a null argument throws NullPointerException.
     */
    public static PushAlarmType to(String type) {
        for (PushAlarmType item : values()) {
            if (type.equals(item.type)) {
                return item;
            }
        }
        return PushAlarmType.TYPE_SECURITY_DEFAULT;
    }

    public String getType() {
        return type;
    }
}
