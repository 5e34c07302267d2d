// Stand-in for the IoT SDK's SIG mesh AccessMessage: an access-layer message of the mesh, its
// source address, op code and parameter bytes (the mesh stack itself is not part of this build).
package com.calverex.sdk.sigmesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessMessage implements Parcelable {
    private final int src;
    private final int opCode;
    private final byte[] parameters;

    public AccessMessage(int src, int opCode, byte[] parameters) {
        this.src = src;
        this.opCode = opCode;
        this.parameters = parameters;
    }

    public int getSrc() {
        return src;
    }

    public int getOpCode() {
        return opCode;
    }

    public byte[] getParameters() {
        return parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(src);
        dest.writeInt(opCode);
        dest.writeByteArray(parameters);
    }

    public static final Creator<AccessMessage> CREATOR = new Creator<AccessMessage>() {
        @Override
        public AccessMessage createFromParcel(Parcel in) {
            return new AccessMessage(in.readInt(), in.readInt(), in.createByteArray());
        }

        @Override
        public AccessMessage[] newArray(int size) {
            return new AccessMessage[size];
        }
    };
}
