/*
 * Builds and shows a bottom-anchored ShortcutDialog from a list of page beans. Several pages get a
 * tabbed title tied to the content's view pager, while a single page gets a plain title and, when
 * asked for, a cancel/save footer. After showing, a dismiss listener can report each page's
 * current selection back to the caller. The shorter overloads fill in defaults and delegate to the
 * full method.
 */
package com.calverex.smart.uispecs.component.shortcutview.api;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;

import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.iconfont.AbsIconFontService;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.FooterConfirmAndCancelManager;
import com.calverex.smart.uispecs.component.dialog.IDialogListener;
import com.calverex.smart.uispecs.component.dialog.ITitleManager;
import com.calverex.smart.uispecs.component.dialog.TitleManager;
import com.calverex.smart.uispecs.component.dialog.TitleTabManager;
import com.calverex.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.calverex.smart.uispecs.component.shortcutview.ShortcutContentViewpagerManager;
import com.calverex.smart.uispecs.component.shortcutview.ShortcutDialogManager;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortcutDialogUtil {

    public static ShortcutDialog showBottomTabDialog(Context mContext, final boolean isShowHourType, final List<ContentViewPagerBean> list, final IDialogListener listener, NumberPicker.Formatter formatter) {
        // The dialog needs an Activity or Service context; any other context returns null without
        // showing anything.
        if (!(mContext instanceof Activity) && !(mContext instanceof Service)) {
            return null;
        }
        // An empty page list also returns null.
        if (list.size() == 0) {
            return null;
        }

        ShortcutContentViewpagerManager contentManager;
        ITitleManager titleManager;
        FooterConfirmAndCancelManager footerManager = null;

        // With more than one page the content is built with its last flag true, and the title
        // becomes tabs over the content's view pager; this branch never creates a footer.
        if (list.size() > 1) {
            contentManager = new ShortcutContentViewpagerManager(mContext, list, isShowHourType, listener, formatter, true);

            AbsIconFontService iconFontService = MicroServiceManager.getInstance().findServiceByInterface(AbsIconFontService.class.getName());

            // Falls back to the default typeface when no icon font service is registered.
            Typeface typeface = Typeface.DEFAULT;
            if (iconFontService != null) {
                typeface = iconFontService.loadIconFont();
            }

            TitleTabManager tempTitleManager = new TitleTabManager(mContext, contentManager.getViewpager(),
                    list.size(), false, typeface);
            tempTitleManager.setHasIndicator(false);

            titleManager = tempTitleManager;
        } else {
            // Single page: the content is built with its last flag false and the title text comes
            // from that page's bean.
            contentManager = new ShortcutContentViewpagerManager(mContext, list, isShowHourType, listener, formatter, false);
            titleManager = new TitleManager(mContext, list.get(0).getTitle(), false);

            // The footer needs both the bean's footer flag and a BooleanConfirmAndCancelListener,
            // because the footer's buttons report through that listener type; otherwise
            // footerManager stays null.
            if (list.get(0).isShowFooter() && listener instanceof BooleanConfirmAndCancelListener) {
                footerManager = new FooterConfirmAndCancelManager(mContext,
                        mContext.getResources().getString(R.string.thing_cancel),
                        mContext.getResources().getString(R.string.save), (BooleanConfirmAndCancelListener) listener);
            }
        }

        // Shown from the bottom with both the cancel and back-cancel options on; show may return
        // null, hence the check below.
        ShortcutDialog dialog = ShortcutDialogManager.Builder.create()
                .TitleBuild(titleManager).ContentBuild(contentManager).FooterBuild(footerManager)
                .isFromBottom(true).CancelBuild(true).BackCancelBuild(true)
                .build().show(mContext);

        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every dismissal. Each page whose current object is non-null adds one
                    // entry keyed by its position, so two pages with the same position keep only
                    // the later value; the map is passed to onCancel.
                    if (listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                        Map<Integer, Object> maps = new HashMap<>();
                        for (ContentViewPagerBean bean : list) {
                            AbsContentTypeViewBean absContentTypeViewBean = bean.getContentTypeViewBean();
                            if (absContentTypeViewBean.getCurrentObject() != null) {
                                maps.put(absContentTypeViewBean.getPosition(), absContentTypeViewBean.getCurrentObject());
                            }
                        }
                        ((FamilyDialogUtils.ConfirmReturnListener) listener).onCancel(maps);
                    }
                }
            });
        }
        return dialog;
    }

    /**
     * Same as the full method with no number formatter.
     */
    public static ShortcutDialog showBottomTabDialog(Context mContext, final boolean isShowHourType, final List<ContentViewPagerBean> list, final IDialogListener listener) {
        return showBottomTabDialog(mContext, isShowHourType, list, listener, null);
    }

    /**
     * Defaults isShowHourType to false and the formatter to null.
     */
    public static ShortcutDialog showBottomTabDialog(Context mContext, final List<ContentViewPagerBean> list, final IDialogListener listener) {
        return showBottomTabDialog(mContext, false, list, listener);
    }
}
