// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller;

/**
 * Only the fabric id is kept: every other builder setter ignores its argument and returns the
 * builder, while the real class stores each value.
 */
public class ControllerParams {
    private final long fabricId;

    private ControllerParams(Builder builder) {
        this.fabricId = builder.fabricId;
    }

    public long getFabricId() {
        return fabricId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private long fabricId;

        public Builder setKeypairDelegate(KeypairDelegate keypairDelegate) {
            return this;
        }

        public Builder setRootCertificate(byte[] rootCertificate) {
            return this;
        }

        public Builder setIntermediateCertificate(byte[] intermediateCertificate) {
            return this;
        }

        public Builder setOperationalCertificate(byte[] operationalCertificate) {
            return this;
        }

        public Builder setIpk(byte[] ipk) {
            return this;
        }

        public Builder setFabricId(long fabricId) {
            this.fabricId = fabricId;
            return this;
        }

        public Builder setAdminSubject(long adminSubject) {
            return this;
        }

        public Builder setFailsafeTimerSeconds(int failsafeTimerSeconds) {
            return this;
        }

        public Builder setControllerVendorId(int controllerVendorId) {
            return this;
        }

        public Builder setUdpListenPort(int udpListenPort) {
            return this;
        }

        public ControllerParams build() {
            return new ControllerParams(this);
        }
    }
}
