/*
 * Base for each row type in the delegate list. The adapter calls isForViewType, which defers to
 * isUIItemBeanYouT to claim a bean. onCreateViewHolder inflates getLayoutResId and wraps it with
 * generateViewHolder. On each bind, an optional operator from generateOperator wires listeners,
 * updateViewHolder fills the views, and then the HolderViewListener is told.
 */
package com.calverex.smart.uispec.list.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.operate.IOperator;
import com.calverex.smart.uispec.list.plug.text.AbsTextViewHolder;

import java.util.List;

public abstract class BaseUIDelegate<T extends IUIItemBean, V extends RecyclerView.ViewHolder>
        extends AdapterDelegate<List<IUIItemBean>> {
    protected Context mContext;
    private LayoutInflater mLayoutInflater;
    protected HolderViewListener<V, T> mHolderViewListener;
    private IOperator mOperator;
    /**
     * Nothing in this class sets this to true, so generateOperator runs on every bind; subclasses
     * that cache their operator hand back the same instance.
     */
    private boolean hasOperatorInit = false;

    public BaseUIDelegate(@NonNull Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutResId();

    public abstract V generateViewHolder(View view);

    public abstract boolean isUIItemBeanYouT(IUIItemBean itemBean);

    @Nullable
    public abstract IOperator generateOperator();

    public abstract void updateViewHolder(V holder, T bean);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params, while RecyclerView attaches the view itself.
        V viewHolder = generateViewHolder(mLayoutInflater.inflate(getLayoutResId(), viewGroup, false));

        // Only text holders receive the listener here, and only at creation, so it must be set
        // before holders are built to reach them this way.
        if (viewHolder instanceof AbsTextViewHolder) {
            ((AbsTextViewHolder) viewHolder).setHoldViewInterface(mHolderViewListener);
        }
        return viewHolder;
    }


    public void setHolderViewListener(HolderViewListener<V, T> holdViewInterface){
        this.mHolderViewListener=holdViewInterface;
    }

    @Override
    public boolean isForViewType(@NonNull List<IUIItemBean> items, int position) {
        IUIItemBean bean = items.get(position);

        return isUIItemBeanYouT(bean);
    }

    @Override
    public void onBindViewHolder(@NonNull List<IUIItemBean> items, int position,
                                 @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        if (!hasOperatorInit) {
            mOperator = generateOperator();
        }
        // A null operator, as EmptyDelegate returns, means no listeners are bound for this row
        // type.
        if(mOperator != null) {
            mOperator.listenerBind(viewHolder);
        }
        // These unchecked casts rely on isForViewType having matched this bean to T and on
        // generateViewHolder having produced V; a mismatch fails with ClassCastException.
        updateViewHolder((V) viewHolder, (T) items.get(position));
        // The raw cast lets the untyped holder and bean pass to onGetHolder without generic
        // checks.
        if(mHolderViewListener != null){
            ((HolderViewListener) mHolderViewListener).onGetHolder(viewHolder, items.get(position));
        }
    }


    public interface HolderViewListener<V extends RecyclerView.ViewHolder, T extends IUIItemBean>{

        void onGetHolder(V holder, T bean);
    }

}
