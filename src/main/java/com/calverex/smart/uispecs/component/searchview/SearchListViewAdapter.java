/*
 * Backs a ListView of search results, showing each item's display name in a reused row whose
 * TextView is cached in a holder. It renders its own list, which setDatas refills before
 * triggering a redraw.
 */
package com.calverex.smart.uispecs.component.searchview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;

import java.util.ArrayList;
import java.util.List;

public class SearchListViewAdapter extends BaseAdapter {
    private List<ISearchBean> datas;
    private Context mContext;

    public SearchListViewAdapter(Context context) {
        datas = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ISearchBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        if (convertView == null) {
            holder = new SearchViewHolder();
            convertView = View.inflate(mContext, R.layout.uispesc_item_search_view, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        ISearchBean data = datas.get(position);
        // A null entry still gets a row, with its text cleared so a recycled view shows no stale
        // name.
        if (data != null) {
            holder.tv_name.setText(data.getShowName());
        } else {
            holder.tv_name.setText("");
        }
        return convertView;
    }

    public void setDatas(List<ISearchBean> datas) {
        // Copies into the internal list, so later changes to the argument are not seen; a null
        // argument throws from addAll.
        this.datas.clear();
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public static class SearchViewHolder {
        TextView tv_name;
    }
}
