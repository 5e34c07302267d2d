/*
 * A process-wide singleton that gathers guide masks into one MaskFragment and tracks the layout
 * ids already queued. addMask creates the fragment for the given activity when none is held, then
 * adds a mask only while the fragment is not showing and the id is new and non-zero. show displays
 * the fragment, and display blocks repeat calls until it is cleared. Both the fragment's dismiss
 * callback, once the last id is gone, and the dismiss methods clear the weak reference and the
 * flag, so the next addMask builds a fresh fragment. show expects addMask to have run first,
 * because it reads the fragment directly.
 */
package com.calverex.smart.uispecs.component;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.uispecs.component.mask.bean.MaskBean;
import com.calverex.smart.uispecs.component.mask.fragment.MaskFragment;
import com.calverex.smart.uispecs.component.mask.listener.DismissListener;
import com.calverex.smart.uispecs.component.mask.listener.MaskDismissCallback;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * 遮罩管理类
 */
public final class GuideMaskManager {

    private WeakReference<MaskFragment> maskFragment = null;

    private HashSet<Integer> layoutIds = new HashSet<Integer>();

    private boolean display = false;

    private static final GuideMaskManager instance = new GuideMaskManager();

    /**
     * A new fragment is created only when none was made yet or the weak reference has been cleared
     * or collected.
     */
    private void checkFragment(FragmentActivity activity) {
        if (maskFragment == null || maskFragment.get() == null) {
            MaskFragment fragment = new MaskFragment(activity);
            maskFragment = new WeakReference<>(fragment);
            maskFragment.get().setOwnerActivity(activity);
            maskFragment.get().addMaskDismissCallback(new MaskDismissCallback() {
                @Override
                public void onMaskDismiss(int layoutId) {
                    layoutIds.remove(layoutId);
                    // Removing the last id resets the manager, so the next addMask starts a fresh
                    // fragment.
                    if (layoutIds.size() == 0) {
                        display = false;
                        maskFragment.clear();
                    }
                }
            });
        }
    }

    public static GuideMaskManager getInstance() {
        return instance;
    }

    public GuideMaskManager addMask(FragmentActivity activity, MaskBean maskBean, DismissListener dismissListener) {
        checkFragment(activity);
        MaskFragment fragment = maskFragment.get();
        if (fragment != null && !fragment.isShowing() && !layoutIds.contains(maskBean.getLayoutId())) {
            // This check comes after the others, so a zero id never enters layoutIds and never
            // reaches the fragment.
            if (maskBean.getLayoutId() == 0) {
                return this;
            }
            layoutIds.add(maskBean.getLayoutId());
            fragment.addMask(maskBean, dismissListener);
        }
        return this;
    }


    /**
     * 主动隐藏遮罩(关闭所有)
     */
    public void dismiss() {
        dismiss(null);
    }

    /**
     * 根据bean主动隐藏遮罩
     */
    public void dismiss(MaskBean maskBean) {
        if (maskFragment == null || maskFragment.get() == null) {
            display = false;
            return;
        }
        try {
            final MaskFragment fragment = maskFragment.get();
            // The whole fragment is dismissed and released whether or not a bean is given. The
            // bean only decides which ids leave the set: null clears all of them, while a bean
            // removes just its own id.
            if (fragment.isShowing()) {
                fragment.dismiss();
            }
            display = false;
            maskFragment.clear();
            if (maskBean == null) {
                layoutIds.clear();
            } else {
                if (layoutIds.contains(maskBean.getLayoutId())) {
                    layoutIds.remove(maskBean.getLayoutId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据layoutId主动隐藏遮罩
     */
    public void dismiss(@LayoutRes int layoutId) {
        // The bean is built only to carry the layout id into the bean-based overload; its other
        // arguments are not read there.
        MaskBean bean = new MaskBean(layoutId, "", true);
        dismiss(bean);
    }


    public void show() {
        if (display) {
            return;
        }
        display = true;
        maskFragment.get().show();
    }


    @Deprecated
    public void show(FragmentActivity activity) {
        if (display) {
            return;
        }
        display = true;
        maskFragment.get().show();
    }
}
