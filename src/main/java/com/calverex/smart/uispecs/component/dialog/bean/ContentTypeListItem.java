/*
 * List-item bean that holds a list of ListItemBean rows, each with an image URI, a title, an
 * arbitrary tag and a disabled flag.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

import android.net.Uri;

import java.util.List;

public class ContentTypeListItem extends AbsContentTypeViewBean {

    /**
     * Package-private and kept by reference, so the caller's list and this bean see the same
     * edits.
     */
    List<ListItemBean> listItemBeans;

    public List<ListItemBean> getListItemBeans() {
        return listItemBeans;
    }

    public void setListItemBeans(List<ListItemBean> listItemBeans) {
        this.listItemBeans = listItemBeans;
    }

    /**
     * Static nested class, so rows can be built without an outer bean. Each field is null or false
     * until set.
     */
    public static class ListItemBean{
        private Uri image;
        private String title;
        private Object tag;

        private boolean isDisabled;

        public Uri getImage() {
            return image;
        }

        public Object getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public boolean isDisabled() {
            return isDisabled;
        }

        public void setDisabled(boolean disabled) {
            isDisabled = disabled;
        }

        public void setImage(Uri image) {
            this.image = image;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
