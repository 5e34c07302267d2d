/*
 * Supplies the pages and tab data for a pager in which each page is a content view produced by its
 * own content manager. For each position, instantiateItem calls contentManagerInit, which builds a
 * manager for that bean's content type and passes it to the owning ContentViewpagerManager through
 * its contentManagerInit. It then reads the manager back with getManager and caches it in the
 * owner's managerHashMap by position. The owner's getData later reads from that map. The page
 * count, titles and tab icons all come from the owner's beans list.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeChooseImageBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeListItem;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeNumberPickerBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypePaletteBean;
import com.calverex.smart.widget.adapter.ImageTabPagerAdapter;

public class ContentViewPagerAdapter extends ImageTabPagerAdapter {

    /**
     * The adapter reads beans, listener, formatter and managerHashMap straight from this owner's
     * fields.
     */
    protected ContentViewpagerManager contentViewpagerManager;

    public ContentViewPagerAdapter(ContentViewpagerManager viewpagerManager) {
        contentViewpagerManager = viewpagerManager;
    }

    /**
     * The switch uses the type stored in beans.get(position), and each case casts bean to the
     * class that type requires, so the bean passed in must be that same entry's view bean, as
     * instantiateItem supplies it.
     */
    public void contentManagerInit(AbsContentTypeViewBean bean, int position){
        switch (contentViewpagerManager.beans.get(position).getContentType()) {
            // Only this variant passes the owner's number formatter to the number picker manager.
            case TYPE_FOMMATER_NUMBERPICKER:
                ContentTypeNumberPickerBean typeNumberPickerBean = (ContentTypeNumberPickerBean) bean;
                contentViewpagerManager.contentManagerInit(new ContentNumberPickerManager(contentViewpagerManager.activityWeakReference.get(), typeNumberPickerBean, ContentTypeEnum.TYPE_FOMMATER_NUMBERPICKER, contentViewpagerManager.getFormatter(), contentViewpagerManager.getListener()));
                break;
            case TYPE_NUMBERPICKER:
                typeNumberPickerBean = (ContentTypeNumberPickerBean) bean;
                contentViewpagerManager.contentManagerInit(new ContentNumberPickerManager(contentViewpagerManager.activityWeakReference.get(), typeNumberPickerBean, ContentTypeEnum.TYPE_NUMBERPICKER, contentViewpagerManager.getListener()));
                break;
            // Both count-down types use the number picker manager and differ only in the type
            // value passed to it.
            case TYPE_COUNT_DOWN:
                ContentTypeCountDownBean contentTypeCountDownBean = (ContentTypeCountDownBean) bean;
                contentViewpagerManager.contentManagerInit(new ContentNumberPickerManager(contentViewpagerManager.activityWeakReference.get(), contentTypeCountDownBean, ContentTypeEnum.TYPE_COUNT_DOWN, contentViewpagerManager.getListener()));
                break;
            case TYPE_COUNT_DOWN_HM:
                contentTypeCountDownBean = (ContentTypeCountDownBean) bean;
                contentViewpagerManager.contentManagerInit(new ContentNumberPickerManager(contentViewpagerManager.activityWeakReference.get(), contentTypeCountDownBean, ContentTypeEnum.TYPE_COUNT_DOWN_HM, contentViewpagerManager.getListener()));
                break;
            // The palette, icon and picture managers get no listener; their choice is read through
            // getData.
            case TYPE_PALETTE:
                ContentTypePaletteBean paletteBean = (ContentTypePaletteBean) bean;
                contentViewpagerManager.contentManagerInit(new ContentPaletteManager(contentViewpagerManager.activityWeakReference.get(), paletteBean));
                break;
            case TYPE_CHOOSE_ICON:
                ContentTypeChooseImageBean typeChooseImageBean = (ContentTypeChooseImageBean) bean;
                contentViewpagerManager.contentManagerInit(new ContentChooseIconManager(contentViewpagerManager.activityWeakReference.get(), typeChooseImageBean));
                break;
            case TYPE_CHOOSE_PIC:
                typeChooseImageBean = (ContentTypeChooseImageBean) bean;
                contentViewpagerManager.contentManagerInit(new ContentChooseImageManager(contentViewpagerManager.activityWeakReference.get(), typeChooseImageBean));
                break;
            case TYPE_LIST_ITEM:
                ContentTypeListItem contentTypeListItem = (ContentTypeListItem) bean;
                contentViewpagerManager.contentManagerInit(new ContentListItemManager(contentViewpagerManager.activityWeakReference.get(), contentTypeListItem, contentViewpagerManager.getListener()));
                break;
            // Every type not listed above is cast to a light bean, and its content type is passed
            // on to the slider manager.
            default:
                ContentTypeLightBean typeLightBean = (ContentTypeLightBean) bean;
                contentViewpagerManager.contentManagerInit(new ContentSbLightManager(contentViewpagerManager.activityWeakReference.get(), contentViewpagerManager.beans.get(position).getContentType(), typeLightBean, contentViewpagerManager.getListener()));
                break;
        }
    }

    @Override
    public int getCount() {
        // One page per bean.
        return contentViewpagerManager.beans.size();
    }

    @Override
    public Spanned getPageImage(int position) {

        // The tab can use either this icon-font text or the image Uri below for the same position.
        return contentViewpagerManager.beans.get(position).getIconFont();
    }

    @Override
    public Uri getPageImageUri(int position) {
        return contentViewpagerManager.beans.get(position).getIconUri();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return contentViewpagerManager.beans.get(position).getTitle();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is the content view itself, so identity comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new manager is built on every call, but only the first one built for a position is
        // stored in the map. On later calls for that position the cached manager's view is used
        // and the new manager is not kept.
        contentManagerInit(contentViewpagerManager.beans.get(position).getContentTypeViewBean(),position);
        if(!contentViewpagerManager.managerHashMap.containsKey(position)){
            contentViewpagerManager.managerHashMap.put(position, contentViewpagerManager.getManager());
        }
        // The returned view is also the object the pager passes back to isViewFromObject.
        View view = contentViewpagerManager.managerHashMap.get(position).getContentView(null);
        container.addView(view);
        return view;
    }
}
