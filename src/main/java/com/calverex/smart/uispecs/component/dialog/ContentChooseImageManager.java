/*
 * Shows a four-column grid of images from the bean's URI array, with a gap above each cell, and
 * toggles one selection stored as the bean's current object. Each bind compares the cell's URI
 * with that object to choose between the selected cover and the back cover. A tap either selects
 * the cell or, if the cell is already selected, clears the selection to an empty string, and then
 * redraws every cell. getData hands back the bean's current value, and onDestroy drops the
 * activity reference.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeChooseImageBean;
import com.calverex.smart.uispecs.component.util.Utils;

public class ContentChooseImageManager extends IContentManager {
    private RecyclerView rv;
    private ContentTypeChooseImageBean bean;
    private ChooseImageAdapter adapter;

    public ContentChooseImageManager(Context context, ContentTypeChooseImageBean bean) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_rv, null);
        this.bean = bean;
        initView();
    }

    private void initView() {
        rv = (RecyclerView) mContentView.findViewById(R.id.rl_rv);
        // Four cells per row, and each cell is pushed down by 13 dp converted to pixels for the
        // current display.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activityWeakReference.get(), 4);
        rv.setLayoutManager(gridLayoutManager);
        rv.addItemDecoration(new ItemDecoration(Utils.convertDpToPixel(activityWeakReference.get(),13)));
        adapter = new ChooseImageAdapter();
        rv.setAdapter(adapter);
    }


    @Override
    public View getContentView(Dialog dialog) {
        // Returns the same content view whatever dialog is passed in.
        return mContentView;
    }

    @Override
    public Object getData() {
        return bean.getCurrentObject();
    }

    public class ChooseImageAdapter extends RecyclerView.Adapter<ChooseImageViewHolder> {

        @Override
        public int getItemCount() {
            return bean.getImageUris().length;
        }

        @Override
        public void onBindViewHolder(@NonNull ChooseImageViewHolder holder, int position) {
            final String url = bean.getImageUris()[position];
            holder.sdvDevice.setImageURI(url);
            // Each cell shows exactly one of its two covers: the front cover when selected and the
            // back cover otherwise. INVISIBLE keeps the front cover's space in the layout while it
            // is hidden.
            if (TextUtils.equals(url,String.valueOf(bean.getCurrentObject()))){
                holder.viewCover.setVisibility(View.VISIBLE);
                holder.viewCoverBack.setVisibility(View.GONE);
            }else {
                holder.viewCover.setVisibility(View.INVISIBLE);
                holder.viewCoverBack.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle: tapping the selected image sets the current object to "", which
                    // matches no cell unless one URI is itself empty, so nothing appears selected
                    // afterwards.
                    if (TextUtils.equals(url,String.valueOf(bean.getCurrentObject()))){
                        bean.setCurrentObject("");
                    }else {
                        bean.setCurrentObject(url);
                    }
                    // A full refresh is needed because the previously selected cell, wherever it
                    // sits, must swap its covers too.
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ChooseImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(activityWeakReference.get(), R.layout.uipsecs_item_family_dialog_content_choose_image, null);
            return new ChooseImageViewHolder(view);
        }
    }

    public static class ChooseImageViewHolder extends RecyclerView.ViewHolder {
        private View viewCover;
        private View viewCoverBack;
        private SimpleDraweeView sdvDevice;

        public ChooseImageViewHolder(@NonNull View itemView) {
            super(itemView);
            viewCover = itemView.findViewById(R.id.view_cover);
            sdvDevice = itemView.findViewById(R.id.sdv_device);
            viewCoverBack = itemView.findViewById(R.id.view_cover_back);
        }
    }

    /**
     * 间距占位
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration{
        private int spacing;

        public ItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The base call zeroes the rect first, so only the top offset ends up non-zero.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = spacing;
        }
    }

    @Override
    public void onDestroy() {
        // The null check makes a second call do nothing. After this call, nothing in this manager
        // that reads the activity reference may run, so it belongs at the end of the dialog's
        // life.
        if (activityWeakReference!=null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }
}
