/*
 * Describes a room's authorization entry by name, id, integer type and auth flag, and implements
 * Android's Parcelable so it can travel in a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR is the static field the framework looks up to
 * rebuild instances.
 */
package com.calverex.smart.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomAuthBean implements Parcelable{

    private String name;

    private long roomId;

    private int type;

    private boolean auth;

    public boolean isAuth() {
        return auth;
    }

    public String getName() {
        return name;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "RoomAuthBean{" +
                "name='" + name + '\'' +
                ", roomId=" + roomId +
                ", type=" + type +
                ", auth=" + auth +
                '}';
    }

    public RoomAuthBean() {
    }

    /**
     * Writes name, roomId, type, then auth. The Parcel constructor reads in this exact order, so
     * reordering one side alone corrupts every value read after that point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.roomId);
        dest.writeInt(this.type);
        // Stores the boolean as a byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(this.auth ? (byte)1 : (byte)0);
    }

    public RoomAuthBean(Parcel in) {
        this.name = in.readString();
        this.roomId = in.readLong();
        this.type = in.readInt();
        this.auth = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RoomAuthBean> CREATOR = new Parcelable.Creator<RoomAuthBean>() {
        @Override
        public RoomAuthBean createFromParcel(Parcel source) {
            return new RoomAuthBean(source);
        }

        @Override
        public RoomAuthBean[] newArray(int size) {
            return new RoomAuthBean[size];
        }
    };
}
