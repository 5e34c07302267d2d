/*
 * Drives one on/off switch on a shortcut dialog page, keeping the local chooseStatus flag in step
 * with a ContentTypeSwitchBean and the switch views. The constructor inflates the layout through
 * the superclass, and initView then binds the views, seeds the flag from the bean and renders it.
 * A tap flips the flag, writes it back to the bean and reports it to a confirm-return listener.
 * setData and setSwitchStatus(boolean) instead push a value in from outside and only re-render.
 */
package com.calverex.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.dp.parser.api.IDpParser;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.IDialogListener;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

public class ContentSwitchManager extends IShortcutContentManager {
    private TextView tvStatus;
    private FrameLayout flSwitch;
    private LinearLayout llSwitch;
    private ImageView ivSwitchCenter;
    private ContentTypeSwitchBean bean;
    private IDialogListener listener;
    /**
     * Current switch state. It is the value getData returns and the key used to pick the status
     * text.
     */
    private boolean chooseStatus;

    public ContentSwitchManager(Context context, ContentTypeSwitchBean bean, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_switch, null);
        this.bean = bean;
        this.listener = listener;
        initView();
    }

    private void initView() {
        llSwitch = mContentView.findViewById(R.id.ll_switch);
        flSwitch = mContentView.findViewById(R.id.fl_switch);
        ivSwitchCenter = mContentView.findViewById(R.id.iv_switch_center);
        tvStatus = mContentView.findViewById(R.id.tv_status);
        chooseStatus = bean.isChooseStatus();
        setSwitchStatus();
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing at all unless the listener is a ConfirmReturnListener, so with
                // any other listener, or none, the switch never toggles.
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    chooseStatus = !chooseStatus;
                    bean.setChooseStatus(chooseStatus);
                    // currentObject is set only while the new state differs from the bean's first
                    // value, and cleared once it matches again; e.g. with first=false, one tap
                    // stores true and a second tap resets it to null.
                    if (bean.getFirst() != (boolean) getData()) {
                        bean.setCurrentObject(getData());
                    } else {
                        bean.setCurrentObject(null);
                    }
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onChange(bean.getPosition(), getData());
                    // The views are redrawn only after onChange returns, so the listener runs
                    // while the switch still shows the old state.
                    setSwitchStatus();
                }
            }
        });
    }

    @Override
    public Object getData() {
        return chooseStatus;
    }

    @Override
    public void setData(Object data, IDpParser dpParser) {
        // Null and non-Boolean values are ignored, and dpParser is not used.
        if (data != null) {
            if (data instanceof Boolean) {
                setSwitchStatus((boolean) data);
            }
        }
    }

    /**
     * Changes the state and views without updating the bean or calling the listener.
     */
    public void setSwitchStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
        setSwitchStatus();
    }

    private void setSwitchStatus() {
        flSwitch.setSelected(chooseStatus);
        ivSwitchCenter.setColorFilter(chooseStatus ? ThingTheme.INSTANCE.getB4() : ThingTheme.INSTANCE.B4().getN3(), PorterDuff.Mode.SRC_IN);
        // Status text is looked up with the current boolean in the bean's switchStatus map; a
        // missing map or an empty entry blanks the text.
        if (bean.getSwitchStatus() != null && !TextUtils.isEmpty(bean.getSwitchStatus().get(chooseStatus))) {
            tvStatus.setText(bean.getSwitchStatus().get(chooseStatus));
        } else {
            tvStatus.setText("");
        }
    }
}
