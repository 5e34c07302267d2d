/*
 * Holds the log storage settings: application, app id, file size and count limits, version info,
 * and whether this is the main process. Because the constructor is private, the nested Builder is
 * the only way to create one, and instances expose getters only.
 */
package com.calverex.loguploader.init;

import android.app.Application;

import androidx.annotation.Keep;

/**
 * 日志模块的Model层数据.
 */
@Keep
public class DotDogFileConfig {
    private Application application;
    private String appId;
    private int maxFileNumber;
    private long maxFileSize;
    private String versionName;
    private int versionCode;
    private boolean isMain;

    private DotDogFileConfig() {
    }

    public static class Builder {
        private Application application;
        private String appId;
        /**
         * One mebibyte in bytes (1,048,576); scaleMaxFileSize treats it as a base and multiplies
         * it.
         */
        private long maxFileSize = 1024 * 1024; //默认
        private int maxFileNumber = 3;  //默认
        private String versionName;
        private int versionCode;
        private boolean isMain;

        public DotDogFileConfig.Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public DotDogFileConfig.Builder setMaxFileNumber(int maxFileNumber) {
            this.maxFileNumber = maxFileNumber;
            return this;
        }

        /**
         * Multiplies the current size rather than replacing it, so calls compound. From the
         * 1,048,576 default, a ratio of 60 gives 62,914,560 bytes, and a second call with 60 gives
         * 60 times that again. A ratio of zero yields 0, and very large ratios overflow the long.
         */
        public DotDogFileConfig.Builder scaleMaxFileSize(long scaleRatio) {
            this.maxFileSize = scaleRatio * maxFileSize;
            return this;
        }

        public DotDogFileConfig.Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public DotDogFileConfig.Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public DotDogFileConfig.Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public DotDogFileConfig.Builder setMain(boolean main) {
            this.isMain = main;
            return this;
        }

        /**
         * Copies the builder's current values into a new instance, so later builder changes do not
         * affect configs already built; unset fields stay null, 0 or false.
         */
        public DotDogFileConfig build() {
            final DotDogFileConfig engineConfig = new DotDogFileConfig();
            engineConfig.application = this.application;
            engineConfig.appId = this.appId;
            engineConfig.maxFileSize = this.maxFileSize;
            engineConfig.versionCode = this.versionCode;
            engineConfig.isMain = this.isMain;
            engineConfig.versionName = this.versionName;
            engineConfig.maxFileNumber = this.maxFileNumber;
            return engineConfig;
        }
    }

    public String getAppId() {
        return appId;
    }

    public Application getApplication() {
        return application;
    }

    public int getMaxFileNumber() {
        return maxFileNumber;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isMain() {
        return isMain;
    }
}
