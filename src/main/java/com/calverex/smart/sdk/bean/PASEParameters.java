/*
 * Carries pairing inputs: a setup PIN code, a timeout, a space id, a discovery result and a
 * gateway id. The private constructor means instances come only from PASEParametersBuilder. Its
 * fluent setters collect the values, and build copies them into a new object; any field not set
 * stays zero or null.
 */
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class PASEParameters implements Serializable {
    private long setupPinCode;
    private long timeout;
    private long spaceId;
    private DiscoveryResult discoveryResult;
    private String gwId;

    /**
     * Private, so build is the only way to create an instance; with no setters, the fields cannot
     * change after build.
     */
    private PASEParameters() {
    }

    public DiscoveryResult getDiscoveryResult() {
        return discoveryResult;
    }

    public String getGwId() {
        return gwId;
    }

    public long getSetupPinCode() {
        return setupPinCode;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public long getTimeout() {
        return timeout;
    }

    public static final class PASEParametersBuilder {
        private long setupPinCode;
        private long timeout;
        private long spaceId;
        private DiscoveryResult discoveryResult;
        private String gwId;

        public PASEParametersBuilder() {
        }

        /**
         * Each call makes a new object from the builder's current values, so the builder can be
         * reused and later setter calls do not touch objects already built. The DiscoveryResult
         * reference is assigned, so built objects share that instance with the builder.
         */
        public PASEParameters build() {
            PASEParameters pASEParameters = new PASEParameters();
            pASEParameters.setupPinCode = this.setupPinCode;
            pASEParameters.timeout = this.timeout;
            pASEParameters.spaceId = this.spaceId;
            pASEParameters.discoveryResult = this.discoveryResult;
            pASEParameters.gwId = this.gwId;
            return pASEParameters;
        }

        public PASEParametersBuilder discoveryResult(DiscoveryResult discoveryResult) {
            this.discoveryResult = discoveryResult;
            return this;
        }

        public PASEParametersBuilder gwId(String gwId) {
            this.gwId = gwId;
            return this;
        }

        public PASEParametersBuilder setupPinCode(long setupPinCode) {
            this.setupPinCode = setupPinCode;
            return this;
        }

        public PASEParametersBuilder spaceId(long spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        /**
         * Stored as given, with no unit conversion.
         */
        public PASEParametersBuilder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }
    }
}
