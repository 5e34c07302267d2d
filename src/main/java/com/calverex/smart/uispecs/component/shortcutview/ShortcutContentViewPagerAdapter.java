/*
 * Pager adapter for shortcut dialogs that builds a shortcut-specific content manager for each page
 * and shows no page titles. contentManagerInit picks the manager by content type and registers it
 * with the owning ContentViewpagerManager. Any type without its own case falls back to the parent
 * adapter.
 */
package com.calverex.smart.uispecs.component.shortcutview;

import androidx.annotation.Nullable;

import com.calverex.smart.uispecs.component.dialog.ContentViewPagerAdapter;
import com.calverex.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.calverex.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;

public class ShortcutContentViewPagerAdapter extends ContentViewPagerAdapter {
    public ShortcutContentViewPagerAdapter(ContentViewpagerManager contentViewpagerManager) {
        super(contentViewpagerManager);
    }

    @Override
    public void contentManagerInit(AbsContentTypeViewBean bean, int position) {
        // The type comes from the owner's bean list at position, but the cast is applied to the
        // bean argument, so both must describe the same page or the cast fails.
        switch (contentViewpagerManager.getBeans().get(position).getContentType()) {
            case TYPE_SWITCH:
                // The context is read from a weak reference, so it is null if the activity has
                // already been collected.
                contentViewpagerManager.contentManagerInit(new ContentSwitchManager(contentViewpagerManager.getActivityWeakReference().get(), (ContentTypeSwitchBean) bean, contentViewpagerManager.getListener()));
                break;
            case TYPE_SINGLECHOOSE:
                contentViewpagerManager.contentManagerInit(new ShortcutContentSingleChoiceManger(contentViewpagerManager.getActivityWeakReference().get(), (ContentTypeSingleChooseBean) bean, contentViewpagerManager.getListener()));
                break;
            case TYPE_SEEKBAR:
                contentViewpagerManager.contentManagerInit(new ContentProgressManager(contentViewpagerManager.getActivityWeakReference().get(), (ContentTypeSeekBarBean) bean, contentViewpagerManager.getListener()));
                break;
            default:
                // Any other content type is built by the parent adapter.
                super.contentManagerInit(bean, position);
                break;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title.
        return "";
    }


}
