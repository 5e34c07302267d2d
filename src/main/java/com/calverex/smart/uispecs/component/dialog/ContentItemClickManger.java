/*
 * Shows a vertical list of icon-and-title rows built from two parallel arrays in the bean, and
 * reports the position of a tapped row to the dialog listener. The adapter counts rows by the
 * image array and reads the title at the same index, so the titles array must be at least as long
 * as the image array. Taps are forwarded only when the listener is a
 * FamilyDialogUtils.ItemClickListener; with any other listener, or with none, rows do nothing.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeItemClickBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

public class ContentItemClickManger extends IContentManager {
    private RecyclerView mRv;
    private ContentTypeItemClickBean bean;
    private ItemClickAdapter adapter;
    private IDialogListener listener;

    public ContentItemClickManger(Context context, ContentTypeItemClickBean bean, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_list, null);
        this.bean = bean;
        this.listener = listener;
        initView();
    }

    private void initView() {
        mRv = (RecyclerView) mContentView.findViewById(R.id.rv_text);
        mRv.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
        adapter = new ItemClickAdapter();
        mRv.setAdapter(adapter);
    }

    public class ItemClickAdapter extends RecyclerView.Adapter<ItemClickViewHolder> {

        @Override
        public int getItemCount() {
            // The row count follows the image array alone; for example, 3 images give 3 rows.
            return bean.getImageUri().length;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemClickViewHolder holder, final int position) {
            holder.sdvIcon.setImageURI(bean.getImageUri()[position]);
            holder.tvTitle.setText(bean.getTitles()[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // instanceof is false for null, so a missing listener simply leaves the row
                    // inert. The position passed on is the one captured when the row was bound.
                    if (listener instanceof FamilyDialogUtils.ItemClickListener) {
                        ((FamilyDialogUtils.ItemClickListener) listener).onItemClick(position);
                    }
                }
            });
        }

        @NonNull
        @Override
        public ItemClickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is inflated without a parent view.
            return new ItemClickViewHolder(View.inflate(activityWeakReference.get(), R.layout.uipsecs_item_family_dialog_content_item_click, null));
        }
    }

    public class ItemClickViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView sdvIcon;
        private TextView tvTitle;

        public ItemClickViewHolder(@NonNull View itemView) {
            super(itemView);
            sdvIcon = itemView.findViewById(R.id.sdv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
