// Stand-in for the SDK's core-utils region type, named by the "region" meta-data of the app.
package com.calverex.utilscore.config;

public enum ThingRegionEnum {
    FULL("full");

    private final String value;

    ThingRegionEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
