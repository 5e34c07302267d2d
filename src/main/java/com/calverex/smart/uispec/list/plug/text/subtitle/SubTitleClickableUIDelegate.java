/*
 * Binds SubTitleClickableBean rows. It claims items of that type, inflates the clickable subtitle
 * layout and builds a SubTitleViewHolder for each view. It then forwards each bean to the holder's
 * update. Its operator and its text item click listener both go through one Clickable helper held
 * by the delegate.
 */
package com.calverex.smart.uispec.list.plug.text.subtitle;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.calverex.smart.uispec.list.plug.text.clickable.Clickable;
import com.calverex.smart.uispec.list.plug.text.clickable.IClickAble;
import com.calverex.smart.uispecs.R;

public class SubTitleClickableUIDelegate extends BaseUIDelegate<SubTitleClickableBean, SubTitleViewHolder> {

    /**
     * Both generateOperator and setOnTextItemClickListener use this same instance, so the listener
     * goes to the object that builds the operator.
     */
    private IClickAble mClickable = new Clickable();

    public SubTitleClickableUIDelegate(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public IOperator generateOperator() {
        return mClickable.generateOperator();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.baselist_delegate_text_clickable_subtitle;
    }

    @Override
    public boolean isUIItemBeanYouT(IUIItemBean iuiItemBean) {
        return iuiItemBean instanceof SubTitleClickableBean;
    }

    /**
     * Forwards to the helper and keeps no reference here.
     */
    public void setOnTextItemClickListener(OnTextItemClickListener textItemClickListener) {
        mClickable.setOnTextItemClickListener(textItemClickListener);
    }

    @Override
    public SubTitleViewHolder generateViewHolder(View itemView) {
        // The holder needs only the view, not the context.
        return new SubTitleViewHolder(itemView);
    }

    @Override
    public void updateViewHolder(SubTitleViewHolder holder, SubTitleClickableBean data) {
        // Title, subtitle and the parent's handling are all done inside the holder.
        holder.update(data);
    }
}
