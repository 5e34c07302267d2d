/*
 * Shows a vertical list of rows built from the ListItemBean entries of a ContentTypeListItem. Each
 * row has an image and a title, plus either an arrow or a grey icon depending on whether the entry
 * is disabled. The content view is itself the RecyclerView, so the adapter and layout manager are
 * set on it directly. A tap hands the row's bean to the listener as an OnListItemClickListener,
 * and getData returns the list item's current object.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.IconView;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeListItem;

public class ContentListItemManager extends IContentManager{

    private ListItemAdapter mAdapter;
    private ContentTypeListItem mContentTypeListItem;
    private IDialogListener mListener;
    /**
     * The listener is cast to OnListItemClickListener on each tap, so it must be of that type when
     * it is not null.
     */
    public ContentListItemManager(Context context, ContentTypeListItem contentTypeListItem, IDialogListener listener) {
        super(context, R.layout.uispecs_layout_family_dialog_content_list_item, null);
        this.mContentTypeListItem = contentTypeListItem;
        this.mListener  = listener;
        // The adapter reads the list item only when binding, so it can be attached here before any
        // rows are drawn.
        mAdapter = new ListItemAdapter();
        ((RecyclerView)mContentView).setAdapter(mAdapter);
        ((RecyclerView)mContentView).setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));

    }

    @Override
    public Object getData() {
        // Nothing in this class changes the current object; taps only notify the listener.
        return mContentTypeListItem.getCurrentObject();
    }

    public class ListItemAdapter extends RecyclerView.Adapter<ListItemViewHolder>{

        @Override
        public int getItemCount() {
            return mContentTypeListItem.getListItemBeans().size();
        }

        @Override
        public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
            // Each list element is cast to ListItemBean, so every element must be of that type.
            final ContentTypeListItem.ListItemBean bean = (ContentTypeListItem.ListItemBean) mContentTypeListItem.getListItemBeans().get(position);
            final Uri uri = bean.getImage();
            final String title = bean.getTitle();
            holder.simpleDraweeView.setImageURI(uri);
            holder.tv_title.setText(title);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on disabled rows are forwarded too; being disabled only changes how the
                    // row looks.
                    if (mListener != null) {
                        ((OnListItemClickListener) mListener).onItemClick(bean);
                    }
                }
            });

            // Both branches set the alpha and both icons because holders are recycled. A disabled
            // row fades to 60% opacity and shows the grey icon instead of the arrow, while an
            // enabled row returns to full opacity with the arrow.
            if (bean.isDisabled()) {
                holder.itemView.setAlpha(0.6f);
                holder.iv_grey_icon.setVisibility(View.VISIBLE);
                holder.iv_arrow.setVisibility(View.GONE);
            } else {
                holder.itemView.setAlpha(1);
                holder.iv_grey_icon.setVisibility(View.GONE);
                holder.iv_arrow.setVisibility(View.VISIBLE);
            }
        }

        @NonNull
        @Override
        public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListItemViewHolder(View.inflate(activityWeakReference.get(), R.layout.uispecs_item_family_dailog_content_list_item, null));
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView simpleDraweeView;
        TextView tv_title;
        ImageView iv_arrow;
        IconView iv_grey_icon;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            simpleDraweeView = itemView.findViewById(R.id.sdv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            iv_grey_icon = itemView.findViewById(R.id.iv_grey_icon);
        }
    }
}
