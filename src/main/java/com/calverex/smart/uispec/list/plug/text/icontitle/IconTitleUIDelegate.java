/*
 * Binds IconTitleBean rows in the list. It claims items of that type, inflates the
 * text-image-click layout and builds an IconTitleViewHolder for each view. It then forwards each
 * bean to the holder's update. Click handling goes through one Clickable helper, which supplies
 * the operator and also takes the text item click listener.
 */
package com.calverex.smart.uispec.list.plug.text.icontitle;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.calverex.smart.uispec.list.plug.text.clickable.Clickable;
import com.calverex.smart.uispec.list.plug.text.clickable.ClickableTextViewHolder;
import com.calverex.smart.uispec.list.plug.text.clickable.IClickAble;
import com.calverex.smart.uispecs.R;

public class IconTitleUIDelegate extends BaseUIDelegate<IconTitleBean, ClickableTextViewHolder> {
    /**
     * One helper per delegate instance; generateOperator and setOnTextItemClickListener both call
     * this same object.
     */
    private IClickAble mClickable = new Clickable();

    public IconTitleUIDelegate(Context context) {
        super(context);

    }

    @Nullable
    @Override
    public IOperator generateOperator() {
        return mClickable.generateOperator();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.baselist_delegate_text_image_click;
    }

    @Override
    public boolean isUIItemBeanYouT(IUIItemBean iuiItemBean) {
        return iuiItemBean instanceof IconTitleBean;
    }

    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        // Forwards to the helper and keeps no reference here.
        mClickable.setOnTextItemClickListener(listener);
    }


    /**
     * Returns the subtype so the icon handling runs, even though updateViewHolder is typed with
     * the ClickableTextViewHolder parent.
     */
    @Override
    public IconTitleViewHolder generateViewHolder(View itemView) {
        return new IconTitleViewHolder(mContext, itemView);
    }

    @Override
    public void updateViewHolder(ClickableTextViewHolder holder, IconTitleBean data) {
        // For holders built by generateViewHolder, this reaches IconTitleViewHolder.update at
        // runtime, so both the text and the icon are set.
        holder.update(data);
    }
}
