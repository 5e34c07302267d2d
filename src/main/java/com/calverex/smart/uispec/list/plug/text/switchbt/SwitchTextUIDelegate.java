/*
 * Binds SwitchTextBean rows and reports switch toggles. One checked-change listener per delegate
 * serves every holder it is bound to. On a toggle it reads the bean from the button's tag, which
 * the holder sets in update, and writes the new state and button into that bean. It then calls the
 * outside OnSwitchListener if one is set. The operator hands that listener to a holder through
 * updateSwitchListener.
 */
package com.calverex.smart.uispec.list.plug.text.switchbt;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispecs.R;

public class SwitchTextUIDelegate extends BaseUIDelegate<SwitchTextBean, SwitchTextViewHolder> {

    public SwitchTextUIDelegate(Context context) {
        super(context);
    }

    /**
     * Declared before mSwitchListener, but that field is read only when listenerBind runs, by
     * which time construction has set it.
     */
    private IOperator mOperator = new IOperator<SwitchTextViewHolder>() {

        @Override
        public void listenerBind(SwitchTextViewHolder holder) {
            if(mSwitchListener!=null){
                holder.updateSwitchListener(mSwitchListener);
            }
        }
    };

    private OnSwitchListener mOnSwitchListener=null;

    /**
     * Can be called at any time: the shared listener reads this field on each toggle, so a later
     * call also covers holders already bound.
     */
    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        mOnSwitchListener = onSwitchListener;
    }

    private CompoundButton.OnCheckedChangeListener mSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag must be the SwitchTextBean set by SwitchTextViewHolder.update. The bean is
            // updated before the outside listener runs, so that listener sees the new state.
            SwitchTextBean switchTextBean = (SwitchTextBean) buttonView.getTag();
            switchTextBean.setOpen(isChecked);
            switchTextBean.setmButton(buttonView);

            if (mOnSwitchListener != null) {
                mOnSwitchListener.onSwitchChanged(switchTextBean);
            }
        }
    };

    @Nullable
    @Override
    public IOperator generateOperator() {
        return mOperator;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.baselist_delegate_text_switch;
    }

    @Override
    public boolean isUIItemBeanYouT(IUIItemBean iuiItemBean) {
        return iuiItemBean instanceof SwitchTextBean;
    }

    @Override
    public SwitchTextViewHolder generateViewHolder(View itemView) {
        return new SwitchTextViewHolder(itemView);
    }

    @Override
    public void updateViewHolder(SwitchTextViewHolder holder, SwitchTextBean data) {
        holder.update(data);
    }
}
