/*
 * Click support for text rows. It holds one View.OnClickListener that reads the clicked view's tag
 * as a TextBean and forwards it to the OnTextItemClickListener. It also holds a lazily built
 * operator whose listenerBind installs that listener on a holder's itemView. Delegates use the
 * operator while binding, and the callback may be set at any time.
 */
package com.calverex.smart.uispec.list.plug.text.clickable;

import android.view.View;

import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.calverex.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.calverex.smart.uispec.list.plug.text.TextBean;

public class Clickable implements IClickAble {
    private View.OnClickListener mOnClickListener;

    private IOperator<AbsTextViewHolder> mOperator;

    private OnTextItemClickListener mOnTextItemClickListener = null;

    public Clickable(){
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnTextItemClickListener != null) {
                    // The tag is the bean stored by AbsTextViewHolder.update; when no callback is
                    // set, the click is ignored.
                    mOnTextItemClickListener.onItemClick((TextBean) v.getTag());
                }
            }
        };
    }

    @Override
    public IOperator generateOperator() {
        // The operator is created on first request and reused afterwards, so every bound holder
        // shares one listener.
        if(mOperator == null) {
            mOperator = new IOperator<AbsTextViewHolder>() {
                @Override
                public void listenerBind(AbsTextViewHolder holder) {
                    ((AbsTextViewHolder) holder).itemView.setOnClickListener(mOnClickListener);

                }
            };
        }
        return mOperator;
    }

    @Override
    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        mOnTextItemClickListener = listener;
    }
}
