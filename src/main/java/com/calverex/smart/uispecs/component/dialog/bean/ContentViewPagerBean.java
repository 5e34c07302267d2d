/*
 * Describes one page of dialog content: a title, an icon given as styled icon-font text and/or a
 * Uri, the content kind as a ContentTypeEnum, and an AbsContentTypeViewBean subclass carrying that
 * content's data. The setters store each value as given and don't check that contentType matches
 * the class of contentTypeViewBean.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

import android.net.Uri;
import android.text.Spanned;

public class ContentViewPagerBean {
    private String title;
    private Spanned iconFont;
    private Uri iconUri;
    private ContentTypeEnum contentType;
    private AbsContentTypeViewBean contentTypeViewBean;
    /**
     * The footer stays hidden unless setShowFooter(true) is called.
     */
    private boolean showFooter = false;

    public ContentTypeEnum getContentType() {
        return contentType;
    }

    /**
     * Returns the base type, so callers must cast it to the specific bean class that goes with
     * contentType.
     */
    public AbsContentTypeViewBean getContentTypeViewBean() {
        return contentTypeViewBean;
    }

    public Spanned getIconFont() {
        return iconFont;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setContentType(ContentTypeEnum contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeViewBean(AbsContentTypeViewBean contentTypeViewBean) {
        this.contentTypeViewBean = contentTypeViewBean;
    }

    public void setIconFont(Spanned iconFont) {
        this.iconFont = iconFont;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
