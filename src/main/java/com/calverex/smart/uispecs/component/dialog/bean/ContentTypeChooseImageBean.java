/*
 * Image-choice bean holding image URI strings and a flag for tinting the images, which is on by
 * default.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public class ContentTypeChooseImageBean extends AbsContentTypeViewBean {
    
    private String[] imageUris;

    // 是否需要对Image进行着色
    private boolean needColorFilter = true;

    /**
     * Returns a copy so callers can't alter the stored array. Calling it before setImageUris
     * throws, because the field is still null.
     */
    public String[] getImageUris() {
        return imageUris.clone();
    }

    public boolean isNeedColorFilter() {
        return needColorFilter;
    }

    public void setImageUris(String[] imageUris) {
        this.imageUris = imageUris.clone();
    }

    public void setNeedColorFilter(boolean needColorFilter) {
        this.needColorFilter = needColorFilter;
    }
}
