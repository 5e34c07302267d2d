/*
 * Shows a title and a switch for one row and keeps the switch in step with its bean. The listener
 * given through updateSwitchListener is stored so update can detach it while setting the state,
 * then attach it again.
 */
package com.calverex.smart.uispec.list.plug.text.switchbt;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calverex.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.SwitchButton;

public class SwitchTextViewHolder extends AbsTextViewHolder<SwitchTextBean> {
    private final TextView titleView;
    private final SwitchButton sSb;
    /**
     * Null until updateSwitchListener runs; until then update reattaches null, so the switch has
     * no listener.
     */
    private CompoundButton.OnCheckedChangeListener switchListener;


    public SwitchTextViewHolder(View view) {
        super(view);
        titleView=view.findViewById(R.id.menu_list_title);
        sSb=view.findViewById(R.id.sb_subtitle);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public SwitchButton getsSb() {
        return sSb;
    }

    public void updateSwitchListener(CompoundButton.OnCheckedChangeListener listener){
        switchListener = listener;
        sSb.setOnCheckedChangeListener(listener);
    }

    @Override
    public void update(SwitchTextBean data) {
        super.update(data);
        // Set before the state change below so the shared listener always finds the current
        // row's bean.
        sSb.setTag(data);
        titleView.setText(data.getText());
        // Detached so that setting the state from the bean does not report a toggle the user did
        // not make.
        sSb.setOnCheckedChangeListener(null);
        if (data.isOpen()) {
            // The state is set without animation and only when it differs. For example, a bean
            // that is on with a switch that is off calls setCheckedImmediately(true), while on
            // with on does nothing.
            if (!sSb.isChecked()) {
                sSb.setCheckedImmediately(data.isOpen());
            }
        } else {
            if (sSb.isChecked()) {
                sSb.setCheckedImmediately(data.isOpen());
            }
        }
        sSb.setOnCheckedChangeListener(switchListener);
    }
}
