/*
 * RecyclerView version of the search result list: it inflates the same row layout, binds each
 * item's display name and reports taps to an optional listener with the tapped row's position.
 * Like the ListView adapter it renders its own copy of the list, refilled and redrawn by setDatas.
 */
package com.calverex.smart.uispecs.component.searchview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;

import java.util.ArrayList;
import java.util.List;

public class SearchViewAdapter extends RecyclerView.Adapter<SearchViewAdapter.SearchViewHolder> {
    private List<ISearchBean> datas;
    private Context mContext;

    public SearchViewAdapter(Context mContext) {
        datas = new ArrayList<>();
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setDatas(List<ISearchBean> datas) {
        this.datas.clear();
        // Contents are copied, so the caller's list can change afterwards without affecting the
        // display; null throws.
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }


    public interface ListOnItemClickListener {
        void onItemClick(View view, int position);
    }

    private ListOnItemClickListener mOnItemClickListener;

    public void setListOnItemClickListener(ListOnItemClickListener itemClickLister) {
        mOnItemClickListener = itemClickLister;
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchViewHolder holder, int position) {
        ISearchBean data = datas.get(position);
        if (data != null) {
            holder.tv_name.setText(data.getShowName());
        } else {
            holder.tv_name.setText("");
        }
        // The click handler is only attached when a listener exists at bind time; a listener set
        // later reaches rows only after they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the row to its normal background before reporting the tap.
                    holder.itemView.setBackgroundResource(R.drawable.uispecs_shape_search_item_bg_normal);
                    // Reads the position at click time rather than using the bound position, which
                    // can be stale once rows move without rebinding.
                    int pos = holder.getLayoutPosition();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.uispesc_item_search_view, null);
        return new SearchViewHolder(view);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
