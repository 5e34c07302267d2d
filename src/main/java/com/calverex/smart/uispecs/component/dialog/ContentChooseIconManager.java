/*
 * Shows a six-column grid of images from the bean's URI array and lets the user pick one of them
 * at a time, storing the pick as the bean's current object. The adapter reads the bean on every
 * bind, so the bean is the only selection state. A tap stores the tapped URI and redraws the whole
 * grid, and getData returns whatever the bean holds at that moment. When the bean asks for it,
 * every image is tinted with one theme color.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeChooseImageBean;

public class ContentChooseIconManager extends IContentManager {
    private RecyclerView rv;
    private ContentTypeChooseImageBean bean;
    private ChooseIconAdapter adapter;

    public ContentChooseIconManager(Context context, ContentTypeChooseImageBean bean) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_rv, null);
        this.bean = bean;
        initView();
    }

    private void initView() {
        rv = (RecyclerView) mContentView.findViewById(R.id.rl_rv);
        // Six cells per row; the context comes from the activity reference held by the base class.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activityWeakReference.get(), 6);
        rv.setLayoutManager(gridLayoutManager);
        adapter = new ChooseIconAdapter();
        rv.setAdapter(adapter);
    }

    @Override
    public Object getData() {
        // Returns the current object as it is: after any tap this is the URI string of the tapped
        // image, and before a tap it is whatever the bean started with.
        return bean.getCurrentObject();
    }

    public class ChooseIconAdapter extends RecyclerView.Adapter<ChooseIconViewHolder> {

        @Override
        public int getItemCount() {
            // The count is read from the bean each time, so it follows whatever array the bean
            // returns.
            return bean.getImageUris().length;
        }

        @Override
        public void onBindViewHolder(@NonNull ChooseIconViewHolder holder, int position) {
            final String url = bean.getImageUris()[position];
            holder.sdvDevice.setImageURI(url);
            // The filter is set or cleared on every bind because recycled holders keep the tint
            // from the position they showed before.
            if (bean.isNeedColorFilter()) {
                holder.sdvDevice.setColorFilter(activityWeakReference.get().getResources().getColor(R.color.thing_theme_color_b4_n3), PorterDuff.Mode.SRC_IN);
            } else {
                holder.sdvDevice.setColorFilter(0);
            }
            // The current object is compared in its string form, so the cover shows only on the
            // cell whose URI text equals it.
            if (TextUtils.equals(url, String.valueOf(bean.getCurrentObject()))) {
                holder.viewCover.setVisibility(View.VISIBLE);
            } else {
                holder.viewCover.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected image stores the same URI again, so there is no
                    // way to deselect here. The full refresh is needed so that the previously
                    // covered cell also hides its cover.
                    bean.setCurrentObject(url);
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ChooseIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item is inflated without a parent view.
            View view = View.inflate(activityWeakReference.get(), R.layout.uipsecs_item_family_dialog_content_choose_icon, null);
            return new ChooseIconViewHolder(view);
        }
    }

    public static class ChooseIconViewHolder extends RecyclerView.ViewHolder {
        private View viewCover;
        private SimpleDraweeView sdvDevice;

        public ChooseIconViewHolder(@NonNull View itemView) {
            super(itemView);
            viewCover = itemView.findViewById(R.id.view_cover);
            sdvDevice = itemView.findViewById(R.id.sdv_device);

        }
    }

}
