/*
 * Binds SubHeadingTextBean rows. It claims items of that type, inflates the subheading layout and
 * wraps each view in a SubHeadingViewHolder. It then passes the bean to the holder's update
 * together with the stored context. It returns no operator, so it attaches no listeners to these
 * rows.
 */
package com.calverex.smart.uispec.list.plug.text.subheading;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispecs.R;

public class SubHeadingDelegate extends BaseUIDelegate<SubHeadingTextBean, SubHeadingViewHolder> {
    /**
     * Needed by the holder's update to convert the bean's padding from dp to pixels.
     */
    private Context mContext;

    public SubHeadingDelegate(Context context) {
        super(context);
        mContext = context;
    }

    @Nullable
    @Override
    public IOperator generateOperator() {
        // Null means no operator for this row type.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.baselist_delegate_subheading;
    }

    @Override
    public boolean isUIItemBeanYouT(IUIItemBean iuiItemBean) {
        return iuiItemBean instanceof SubHeadingTextBean;
    }

    @Override
    public SubHeadingViewHolder generateViewHolder(View itemView) {
        return new SubHeadingViewHolder(itemView);
    }

    @Override
    public void updateViewHolder(SubHeadingViewHolder holder, SubHeadingTextBean data) {
        holder.update(mContext,data);
    }

}
