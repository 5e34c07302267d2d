// Stand-in for the SDK's guide mask window: a full-screen translucent dialog that shows the masks
// added to it one over the other; a tap takes the top one away (when it allows it), and the
// window closes with the last.
package com.calverex.smart.uispecs.component.mask.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calverex.smart.uispecs.component.mask.bean.MaskBean;
import com.calverex.smart.uispecs.component.mask.listener.DismissListener;
import com.calverex.smart.uispecs.component.mask.listener.MaskDismissCallback;

import java.util.ArrayList;
import java.util.List;

public class MaskFragment extends Dialog {
    private final FrameLayout container;
    private final List<MaskDismissCallback> callbacks = new ArrayList<>();

    public MaskFragment(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        container = new FrameLayout(context);
        setContentView(container);
    }

    public void addMaskDismissCallback(MaskDismissCallback callback) {
        callbacks.add(callback);
    }

    public void addMask(final MaskBean bean, final DismissListener listener) {
        final View mask = LayoutInflater.from(getContext()).inflate(bean.getLayoutId(), container, false);
        mask.setOnClickListener(v -> {
            if (!bean.isDismissOnTouch()) return;
            container.removeView(mask);
            if (listener != null) listener.onDismiss();
            for (MaskDismissCallback callback : callbacks) callback.onMaskDismiss(bean.getLayoutId());
            if (container.getChildCount() == 0) dismiss();
        });
        container.addView(mask);
    }
}
