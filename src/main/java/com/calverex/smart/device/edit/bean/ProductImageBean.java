/*
 * Holds a list of image URLs and a tag, and can be passed between Android components as a
 * Parcelable.
 */
package com.calverex.smart.device.edit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ProductImageBean implements Parcelable {
    public List<String> urlList;
    public String tag;

    /**
     * Android finds this static CREATOR to rebuild instances from a parcel, and it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<ProductImageBean> CREATOR = new Parcelable.Creator<ProductImageBean>() {
        @Override
        public ProductImageBean createFromParcel(Parcel in) {
            return new ProductImageBean(in);
        }

        @Override
        public ProductImageBean[] newArray(int size) {
            return new ProductImageBean[size];
        }
    };

    public ProductImageBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, list first and then tag. If
     * one order changes without the other, the parcel is read wrongly.
     */
    public ProductImageBean(Parcel in) {
        this.urlList = in.createStringArrayList();
        this.tag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTag() {
        return this.tag;
    }

    public List<String> getUrlList() {
        return this.urlList;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.urlList);
        dest.writeString(this.tag);
    }
}
