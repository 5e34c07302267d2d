/*
 * Row type for EmptyBean spacers. It inflates the empty layout, builds EmptyViewHolder, and has
 * the holder apply the bean's height and background. It supplies no operator, so no click handling
 * is bound for these rows.
 */
package com.calverex.smart.uispec.list.plug.empty;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispecs.R;

public class EmptyDelegate extends BaseUIDelegate<EmptyBean, EmptyViewHolder> {
    /**
     * Holds the same context as the base class's mContext, which this field hides.
     */
    private Context mContext;

    public EmptyDelegate(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.baselist_delegate_empty;
    }

    @Override
    public boolean isUIItemBeanYouT(IUIItemBean itemBean) {
        // Claims only EmptyBean items; no other bean type reaches updateViewHolder here.
        return itemBean instanceof EmptyBean;
    }

    @Nullable
    @Override
    public IOperator generateOperator() {
        return null;
    }

    @Override
    public EmptyViewHolder generateViewHolder(View view) {
        return new EmptyViewHolder(view);
    }
    @Override
    public void updateViewHolder(EmptyViewHolder holder, EmptyBean bean) {
        holder.update(mContext, bean);
    }

}
