/*
 * Viewpager manager for shortcut dialogs. It installs ShortcutContentViewPagerAdapter, adds no
 * reaction to page scroll or selection, and lets callers push new data by key to a single page's
 * content manager. The constructors only forward their arguments to ContentViewpagerManager.
 */
package com.calverex.smart.uispecs.component.shortcutview;

import android.content.Context;

import com.calverex.smart.dp.parser.api.IDpParser;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.calverex.smart.uispecs.component.dialog.IDialogListener;
import com.calverex.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.List;

public class ShortcutContentViewpagerManager extends ContentViewpagerManager {
    public ShortcutContentViewpagerManager(Context context, List<ContentViewPagerBean> beans, boolean hasSpace, IDialogListener listener, NumberPicker.Formatter formatter) {
        super(context, beans, hasSpace, listener, formatter);
    }

    public ShortcutContentViewpagerManager(Context context, List<ContentViewPagerBean> beans, boolean hasSpace, IDialogListener listener, NumberPicker.Formatter formatter, boolean isNeedFixWindowWidth) {
        super(context, beans, hasSpace, listener, formatter, isNeedFixWindowWidth);
    }

    public ShortcutContentViewpagerManager(Context context, List<ContentViewPagerBean> beans, boolean hasSpace, IDialogListener listener) {
        super(context, beans, hasSpace, listener);
    }

    @Override
    public void adapterInit() {
        // Installs the shortcut adapter so that pages are filled by the shortcut content managers
        // chosen in ShortcutContentViewPagerAdapter.
        adapter = new ShortcutContentViewPagerAdapter(this);
    }

    @Override
    public void onPageScrolled() {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Updates only a manager stored under key that implements IShortcutUpdater; unknown keys and
     * other managers are skipped without notice.
     */
    public void setData(int key, Object data, IDpParser dpParser) {
        try {
            if (managerHashMap.containsKey(key) && managerHashMap.get(key) instanceof IShortcutUpdater) {
                IShortcutUpdater updater = (IShortcutUpdater) managerHashMap.get(key);
                updater.setData(data, dpParser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
