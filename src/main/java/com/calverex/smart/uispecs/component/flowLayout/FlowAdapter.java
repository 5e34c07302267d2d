package com.calverex.smart.uispecs.component.flowLayout;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates data and is used on a FlowView.
 * 用于自动流式布局的适配器。
 * <p>
 * 使用步骤：
 * @see #onCreateViewHolder(ViewGroup)              创建ViewHolder
 * @see #onBindViewHolder(ViewHolder, int)          关联数据与ViewHolder
 * 最后调用notifyDataSetChanged通知ui更新。
 */
public abstract class FlowAdapter<VH extends FlowAdapter.ViewHolder, T> {

    /**
     * -1 means not yet computed; setParentWidth fills it once from getItemAdjust and never
     * refreshes it.
     */
    protected int mItemAdjust = -1;
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) return;
            // The tag holds the item last bound through ViewHolder.update, so the click reports
            // that data object.
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    };

    /**
     * ViewHolder缓存
     */
    private List<VH> mViewHolderCache = new ArrayList<>();

    /**
     * 数据缓存
     */
    protected List<T> mDataList = new ArrayList<>();

    /**
     * item点击监听
     */
    private OnSceneItemClickListener mOnItemClickListener;
    private OnAdapterDataChanged mOnAdapterDataChanged;

    public FlowAdapter() {
    }

    /**
     * 计算ViewHolder数量
     * @return  缓存的ViewHolder List中的元素数量
     */
    public int getCacheViewCount() {
        return mViewHolderCache.size();
    }

    /**
     * 数据数量
     * 内部实际缓存数据在mDataList中，子类修改数据要求直接修改mDataList
     * @return  ViewHolder中的数据数量
     */
    public int getCount() {
        return mDataList.size();
    }

    public abstract int getItemAdjust();

    public abstract VH onCreateViewHolder(final ViewGroup parent);

    /**
     * Returns the view holder associated with the specified position.
     *
     * @param parent the parent view
     * @param position the position in the dataset
     */
    public ViewHolder getView(final ViewGroup parent, int position) {
        // Holders are cached by position and never removed, so the cache only grows to the largest
        // position ever requested and is reused for new data.
        if (!mViewHolderCache.isEmpty() && position < mViewHolderCache.size()) {
            return mViewHolderCache.get(position);
        }
        VH holder = onCreateViewHolder(parent);
        // setOnAdapterDataChanged must be called before the first uncached getView, or this line
        // throws a NullPointerException; each new holder's view is handed to the owner exactly
        // once.
        mOnAdapterDataChanged.addView(holder.itemView);
        mViewHolderCache.add(holder);
        holder.itemView.setOnClickListener(mOnClickListener);
        return holder;
    }

    /**
     * Notifies to refresh view.
     */
    public void notifyDataSetChanged() {
        if (mOnAdapterDataChanged != null) {
            mOnAdapterDataChanged.onChange();
        }
    }

    /**
     * 绑定VH与数据
     * @param holder    ViewHolder
     * @param position  mDataList位置
     */
    public void onBindViewHolder(VH holder, int position) {
        // position must be within mDataList, otherwise get throws.
        holder.update(mDataList.get(position));
    }

    public void setOnAdapterDataChanged(OnAdapterDataChanged adapterDataChanged) {
        this.mOnAdapterDataChanged = adapterDataChanged;
    }

    public void setOnItemClickListener(OnSceneItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * parentWidth is not used; the call only triggers the one-time read of getItemAdjust.
     */
    public void setParentWidth(int parentWidth) {
        if (mItemAdjust == -1) {
            mItemAdjust = getItemAdjust();
        }
    }

    /**
     * 更新数据，关联View需要调用notifyDataSetChanged
     * @param data  新数据
     */
    public void updateData(List<T> data) {
        // The list is cleared before copying, so passing mDataList itself would leave it empty; a
        // null data list throws after the clear.
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * View与数据绑定。
     * 使用方法：
     * 创建实现类，关联xml布局，调整xml布局更新数据Update数据。
     * 例：
     * public static class MyViewHolder extends FlowAdapter.ViewHolder<Foo> {
     *
     *         TextView tvName;
     *
     *         public MyViewHolder(View convertView) {
     *             super(convertView);
     *             tvName = (TextView) convertView.findViewById(R.id.tv_name);
     *         }
     *
     *         @Override
     *         public void updateUI(Foo data) {
     *             tvName.setText(data.title);
     *         }
     *
     *         static MyViewHolder onCreateViewHolder(final ViewGroup parent, int layout, LayoutInflater inflater) {
     *             View view = inflater.inflate(layout, parent, false);
     *             MyViewHolder myViewHolder =  new MyViewHolder(view);
     *             return myViewHolder;
     *         }
     *     }
     * @param <T>   实体类型
     */
    public static abstract class ViewHolder<T> {
        public final View itemView;

        public ViewHolder(View itemView) {
            // A null view is rejected here so that update and the click wiring can use itemView
            // without checks.
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * 更新数据，关联View
         * @param data  数据
         */
        public void update(T data) {
            // The tag is set before updateUI so that clicks always report the data currently
            // shown.
            itemView.setTag(data);
            updateUI(data);
        }

        /**
         * 更新数据UI
         * @param data  数据
         */
        public abstract void updateUI(T data);
    }

    public interface OnSceneItemClickListener {
        void onItemClick(View view, Object data);
    }

    /**
     * ViewHolder缓存和布局监听。
     * FlowView持有引用，ViewHolder缓存变化或FlowView布局变化通知到FlowView
     * 避免FlowView中view变化监听键值。
     */
    public interface OnAdapterDataChanged {
        void onChange();
        void addView(View view);
    }
}
