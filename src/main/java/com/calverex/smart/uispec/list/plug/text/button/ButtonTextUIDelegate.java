/*
 * Row type for ButtonTextBean items. Click handling is delegated to a Clickable whose operator
 * puts one shared click listener on each bound item view. The base class's HolderViewListener is
 * handed to the holder on every bind, not only when the holder is created.
 */
package com.calverex.smart.uispec.list.plug.text.button;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.calverex.smart.uispec.list.plug.text.clickable.Clickable;
import com.calverex.smart.uispec.list.plug.text.clickable.IClickAble;
import com.calverex.smart.uispecs.R;

public class ButtonTextUIDelegate extends BaseUIDelegate<ButtonTextBean, ButtonTextViewHolder> {
    /**
     * Each delegate instance owns its own Clickable, so click listeners set on different delegates
     * stay apart.
     */
    private IClickAble mClickAble = new Clickable();

    public ButtonTextUIDelegate(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.baselist_delegate_text_button;
    }

    @Override
    public boolean isUIItemBeanYouT(IUIItemBean itemBean) {
        return itemBean instanceof ButtonTextBean;
    }

    @Nullable
    @Override
    public IOperator generateOperator() {
        // Clickable returns the same operator on repeated calls, so the per-bind call here does
        // not build new objects.
        return mClickAble.generateOperator();
    }

    /**
     * This may be called after binding, because the shared click listener reads the callback only
     * when a click happens.
     */
    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        mClickAble.setOnTextItemClickListener(listener);
    }

    @Override
    public ButtonTextViewHolder generateViewHolder(View view) {
        return new ButtonTextViewHolder(view);
    }

    @Override
    public void updateViewHolder(ButtonTextViewHolder holder, ButtonTextBean bean) {
        // Setting this on each bind means a listener set after the holder was created still
        // reaches the holder.
        holder.setHoldViewInterface(mHolderViewListener);
        holder.update(bean);
    }
}
