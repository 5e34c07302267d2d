/*
 * Base holder for text rows. update stores the bean as the item view's tag, which Clickable's
 * click handler reads back.
 */
package com.calverex.smart.uispec.list.plug.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;

public abstract class AbsTextViewHolder<T extends TextBean> extends RecyclerView.ViewHolder {
    protected BaseUIDelegate.HolderViewListener holderViewListener;

    public AbsTextViewHolder(View view) {
        super(view);
    }

    public void setHoldViewInterface(BaseUIDelegate.HolderViewListener holdViewInterface) {
        this.holderViewListener = holdViewInterface;
    }

    public void update(T bean) {
        // Subclasses must call super.update so clicks can find the current bean.
        itemView.setTag(bean);
    }
}
