/*
 * Decodes a vendor status message with opcode 0xCD from the parameter bytes of a mesh access
 * message. It yields a command type, a sub-command and, for sub-command 0, an on/off flag. The
 * constructor hands the message to the base class, and parseStatusParameters then fills the fields
 * from mParameters.
 */
package com.calverex.sdk.sigmesh.provisioner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.calverex.sdk.bluetooth.bqdpddd;
import com.calverex.sdk.bluetooth.bqpbppp;
import com.calverex.sdk.sigmesh.bean.AccessMessage;

public class ProxySetStatus extends VendorModelMessageStatus implements Parcelable {

    private static final String TAG = "ThingVendorModelStatus_ProxySetStatus";
    private static final int OP_CODE = 0xCD;
    private int commandType;
    private int subCmd;
    private boolean onOffStatus;

    private int dpId;
    /**
     * Not set by parseStatusParameters; only setReason writes it.
     */
    private int reason;

    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public int getDpId() {
        return dpId;
    }

    public boolean isOnOffStatus() {
        return onOffStatus;
    }

    public void setReason(int reson) {
        this.reason = reson;
    }

    public int getReason() {
        return reason;
    }

    public ProxySetStatus(@NonNull AccessMessage message, int source) {
        super(message, source);
    }

    @Override
    public void parseStatusParameters() {
        bqdpddd.bdpdqbp(TAG,"parseStatusParameters proxy:"+bqpbppp.bdpdqbp(mParameters));
        try {
            super.parseStatusParameters();
            final byte[] parameters = mParameters;
            // Each byte is masked with 0xFF so it reads as 0 to 255: a raw byte 0xFE gives 254
            // rather than -2.
            commandType = parameters[0] & 0xFF;
            subCmd = parameters[1] & 0xFF;

            // Only sub-command 0 reads a third byte; for any other value onOffStatus keeps its
            // earlier value, false by default. An array too short for these reads throws inside
            // the try, and the exception is only logged, so later fields stay unset.
            if (subCmd == 0) {
                onOffStatus = (parameters[2] & 0xFF) == 1;
                bqdpddd.bdpdqbp(TAG,"state:"+onOffStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();

            bqdpddd.pdqppqb(TAG,"parse ProxySetStatus vendor data exception !!");
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mMessage);
    }

}
