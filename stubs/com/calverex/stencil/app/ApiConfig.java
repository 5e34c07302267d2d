// Stand-in for the stencil's ApiConfig: the cloud environment the SDK starts in.
package com.calverex.stencil.app;

public class ApiConfig {
    public enum EnvConfig {
        ONLINE,
        PREVIEW,
        DAILY
    }

    private final EnvConfig env;

    public ApiConfig(EnvConfig env) {
        this.env = env;
    }

    public EnvConfig getEnv() {
        return env;
    }
}
