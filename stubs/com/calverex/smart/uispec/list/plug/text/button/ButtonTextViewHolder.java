// Stand-in for the SDK's ui-spec list: the holder of a button row.
package com.calverex.smart.uispec.list.plug.text.button;

import android.view.View;
import android.widget.TextView;

import com.calverex.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.calverex.smart.uispecs.R;

public class ButtonTextViewHolder extends AbsTextViewHolder<ButtonTextBean> {
    private final TextView titleView;

    public ButtonTextViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.menu_list_title);
    }

    @Override
    public void update(ButtonTextBean bean) {
        super.update(bean);
        titleView.setText(bean.getText());
    }
}
