/*
 * Base of the feedback list adapters. It keeps the item list, inflates a row layout or reuses one,
 * and finds the row's title, content and time views. It then hands those views and the item at
 * that position to the subclass's bind. Subclasses decide what each view holds and which views
 * show.
 */
package com.calverex.smart.feedback.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calverex.smart.feedback.R;

import java.util.ArrayList;

/**
 * A list of the feedback screens: one row (title, content, time) per item, filled by bind.
 */
public abstract class FeedbackRowAdapter<T> extends BaseAdapter {
    private final Context mContext;
    /**
     * Not final, because setData swaps in a whole new list.
     */
    private ArrayList<T> mData;

    public FeedbackRowAdapter(Context context, ArrayList<T> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Only the reference changes and nothing here calls notifyDataSetChanged, so rows already
     * shown stay as they are until the caller notifies the list.
     */
    public void setData(ArrayList<T> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever the list before it
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps the text and visibility from its last bind, so every bind has to set
        // whatever it relies on.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.personal_item_feedback, parent, false);
        }
        bind(convertView, (TextView) convertView.findViewById(R.id.tv_title),
                (TextView) convertView.findViewById(R.id.tv_content),
                (TextView) convertView.findViewById(R.id.tv_time), getItem(position));
        return convertView;
    }

    protected abstract void bind(View row, TextView title, TextView content, TextView time, T item);
}
