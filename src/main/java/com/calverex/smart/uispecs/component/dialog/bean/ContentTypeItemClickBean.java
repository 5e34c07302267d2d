/*
 * Item-click bean that pairs image URIs with titles; both setters store copies.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

import android.net.Uri;

public class ContentTypeItemClickBean extends AbsContentTypeViewBean {

    private Uri[] imageUri;
    private String[] titles;

    public Uri[] getImageUri() {
        return imageUri;
    }

    public String[] getTitles() {
        // Throws if called before setTitles, because clone is invoked on a null field.
        return titles.clone();
    }

    public void setImageUri(Uri[] imageUri) {
        this.imageUri = imageUri.clone();
    }

    public void setTitles(String[] titles) {
        this.titles = titles.clone();
    }
}
