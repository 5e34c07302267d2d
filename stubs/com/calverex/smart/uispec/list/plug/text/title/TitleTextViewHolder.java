// Stand-in for the SDK's ui-spec list: the holder of a title row.
package com.calverex.smart.uispec.list.plug.text.title;

import android.view.View;
import android.widget.TextView;

import com.calverex.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.calverex.smart.uispecs.R;

public class TitleTextViewHolder extends AbsTextViewHolder<TitleTextBean> {
    private final TextView titleView;

    public TitleTextViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.menu_list_title);
    }

    @Override
    public void update(TitleTextBean bean) {
        super.update(bean);
        titleView.setText(bean.getText());
    }
}
