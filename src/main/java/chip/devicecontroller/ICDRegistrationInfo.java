/*
 * Holds three optional registration values: a check-in node ID, a monitored subject and a
 * symmetric key. Each stays null unless set. Callers get a Builder only through newBuilder, chain
 * its setters, then call build, which reads the builder's current fields into the final fields of
 * a new instance.
 */
package chip.devicecontroller;

import javax.annotation.Nullable;

/**
 * ICDRegistrationInfo Class containing parameters for ICD registration.
 */
public class ICDRegistrationInfo {
  @Nullable private final Long checkInNodeId;
  @Nullable private final Long monitoredSubject;
  @Nullable private final byte[] symmetricKey;

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Returns null when setCheckInNodeId was never called, because the builder's field starts as
   * null.
   */
  public Long getCheckInNodeId() {
    return this.checkInNodeId;
  }

  public Long getMonitoredSubject() {
    return this.monitoredSubject;
  }

  public byte[] getSymmetricKey() {
    return this.symmetricKey;
  }

  private ICDRegistrationInfo(Builder builder) {
    this.checkInNodeId = builder.checkInNodeId;
    this.monitoredSubject = builder.monitoredSubject;
    this.symmetricKey = builder.symmetricKey;
  }

  /** Builder class for ICDRegistrationInfo class. */
  public static class Builder {
    @Nullable private Long checkInNodeId = null;

    @Nullable private Long monitoredSubject = null;

    @Nullable private byte[] symmetricKey = null;

    public ICDRegistrationInfo build() {
      return new ICDRegistrationInfo(this);
    }

    /**
     * The primitive argument is boxed, so once set the value cannot be null; a repeat call
     * overwrites it.
     */
    public Builder setCheckInNodeId(long checkInNodeId) {
      this.checkInNodeId = checkInNodeId;
      return this;
    }

    public Builder setMonitoredSubject(long monitoredSubject) {
      this.monitoredSubject = monitoredSubject;
      return this;
    }

    public Builder setSymmetricKey(byte[] symmetricKey) {
      this.symmetricKey = symmetricKey;
      return this;
    }

    private Builder() {}
  }
};
