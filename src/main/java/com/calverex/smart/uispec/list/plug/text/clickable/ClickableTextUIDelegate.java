/*
 * Row type for ClickableTextBean items, which is similar to the button delegate. It inflates the
 * clickable text layout and binds clicks through a Clickable operator. Unlike the button delegate,
 * it passes the HolderViewListener to holders only when BaseUIDelegate creates them.
 */
package com.calverex.smart.uispec.list.plug.text.clickable;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.calverex.smart.uispecs.R;

public class ClickableTextUIDelegate extends BaseUIDelegate<ClickableTextBean, ClickableTextViewHolder> {
    private IClickAble mClickable = new Clickable();

    public ClickableTextUIDelegate(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.baselist_delegate_text_clickable;
    }

    @Override
    public boolean isUIItemBeanYouT(IUIItemBean itemBean) {
        return itemBean instanceof ClickableTextBean;
    }

    @Nullable
    @Override
    public IOperator generateOperator() {
        // This returns the same cached operator each time, which installs the shared click
        // listener on the bound row.
        return mClickable.generateOperator();
    }

    @Override
    public ClickableTextViewHolder generateViewHolder(View view) {
        return new ClickableTextViewHolder(view);
    }

    @Override
    public void updateViewHolder(ClickableTextViewHolder holder, ClickableTextBean bean) {
        holder.update(bean);
    }


    /**
     * Forwards to the Clickable; a null listener makes clicks do nothing.
     */
    public void setOnTextItemClickListener(OnTextItemClickListener listener){
        mClickable.setOnTextItemClickListener(listener);
    }

}
