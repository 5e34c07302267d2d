// Stand-in for the SDK's core-utils API config: the cloud environment the app runs against.
package com.calverex.utilscore.config;

public class ThingApiConfig {
    public enum EnvConfig {ONLINE, PREVIEW, DAILY}

    private final EnvConfig env;

    public ThingApiConfig(EnvConfig env) {
        this.env = env;
    }

    public EnvConfig getEnv() {
        return env;
    }
}
