/*
 * Pairs a card's ICCID with its real-name authentication info: whether authentication is needed,
 * the URL to do it and an operation code.
 */
package com.calverex.smart.device.iotcard.bean;

import androidx.annotation.Keep;

@Keep
public class RealNameAuthBean {
    public AuthBean authVo;
    public String ICCID;

    /**
     * Declared as an inner, non-static class, so code creates an AuthBean through an enclosing
     * RealNameAuthBean instance, as outer.new AuthBean().
     */
    @Keep
    public class AuthBean {
        public String authUrl;
        public boolean needAuth;
        public String operationCode;

        public AuthBean() {
        }

        public String getAuthUrl() {
            return this.authUrl;
        }

        public String getOperationCode() {
            return this.operationCode;
        }

        public boolean isNeedAuth() {
            return this.needAuth;
        }

        public void setAuthUrl(String authUrl) {
            this.authUrl = authUrl;
        }

        public void setNeedAuth(boolean needAuth) {
            this.needAuth = needAuth;
        }

        public void setOperationCode(String operationCode) {
            this.operationCode = operationCode;
        }
    }

    public AuthBean getAuthVo() {
        return this.authVo;
    }

    /**
     * The accessors are named getIccid and setIccid but read and write the upper-case ICCID field.
     */
    public String getIccid() {
        return this.ICCID;
    }

    public void setAuthVo(AuthBean authVo) {
        this.authVo = authVo;
    }

    public void setIccid(String iccid) {
        this.ICCID = iccid;
    }
}
