/*
 * Binds TitleTextBean items in a list. It claims any item that is a TitleTextBean, inflates
 * baselist_delegate_text_title for it, wraps the item view in a TitleTextViewHolder, and passes
 * each bean to that holder's update method. generateOperator returns null, so this item kind gets
 * no IOperator.
 */
package com.calverex.smart.uispec.list.plug.text.title;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispecs.R;

public class TitleTextUIDelegate extends BaseUIDelegate<TitleTextBean, TitleTextViewHolder> {
    public TitleTextUIDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean isUIItemBeanYouT(IUIItemBean uiItemBean) {
        return uiItemBean instanceof TitleTextBean;
    }

    @Override
    public TitleTextViewHolder generateViewHolder(View itemView) {
        return new TitleTextViewHolder(itemView);
    }

    @Nullable
    @Override
    public IOperator generateOperator() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.baselist_delegate_text_title;
    }

    @Override
    public void updateViewHolder(TitleTextViewHolder viewHolder, TitleTextBean titleTextBean) {
        viewHolder.update(titleTextBean);
    }

}
