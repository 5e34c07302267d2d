/*
 * Shows the colors of a palette bean as a grid of round swatches inside a dialog and records which
 * color was tapped. The constructor inflates a layout and calls initView, which sets up the
 * RecyclerView with a four-column grid, a spacing decoration and the adapter. The adapter and
 * getData share the bean: the adapter reads the color strings and the current object from it, a
 * tap writes the raw color string back into it, and getData returns that stored value.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypePaletteBean;
import com.calverex.smart.uispecs.component.util.Utils;

public class ContentPaletteManager extends IContentManager {
    private PaletteAdapter adapter;
    private ContentTypePaletteBean bean;
    private RecyclerView rv;

    public ContentPaletteManager(Context activity, ContentTypePaletteBean bean) {
        super(activity, R.layout.uipsecs_layout_family_dialog_content_rv_center, null);
        this.bean = bean;
        initView();
    }

    private void initView() {
        rv = mContentView.findViewById(R.id.rl_rv);
        // Four columns, and the decoration below gets the same span count 4; it uses that count to
        // tell the first row apart, so both values must change together.
        rv.setLayoutManager(new GridLayoutManager(activityWeakReference.get(), 4));
        // The gap of 28dp, converted to pixels, is added above every row except the first.
        rv.addItemDecoration(new ItemDecoration(4, Utils.convertDpToPixel(activityWeakReference.get(), 28)));
        adapter = new PaletteAdapter();
        rv.setAdapter(adapter);
    }

    @Override
    public Object getData() {
        // After a tap this is the exact entry from the colors array, with or without a leading '#'
        // as it was given there.
        return bean.getCurrentObject();
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;

        public ItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the top offset is ever set, so left, right and bottom keep whatever the base
            // class produced.
            super.getItemOffsets(outRect, view, parent, state);
//            获取item在列表当中的位置
            int itemPosition = parent.getChildAdapterPosition(view);
//            不是第一行都设置top为spacing
            if (itemPosition >= spanCount) {
                // With spanCount 4, position 5 lies in the second row and gets the gap, while
                // position 3 is still in the first row and keeps top 0; a view with no adapter
                // position gives -1 and also gets no gap.
                outRect.top = spacing;
            }

        }
    }

    public class PaletteAdapter extends RecyclerView.Adapter<PaletteAdapter.PaletteViewHolder> {

        @Override
        public int getItemCount() {
            // One cell per color string, so an empty colors array shows an empty grid.
            return bean.getColors().length;
        }

        @Override
        public void onBindViewHolder(@NonNull PaletteViewHolder holder, int position) {
            int color = 0;
            // Color.parseColor needs a leading '#', so an entry with no '#' anywhere gets one
            // prepended; "FF0000" and "#FF0000" then draw the same color.
            if (!bean.getColors()[position].contains("#")) {
                color = Color.parseColor("#" + bean.getColors()[position]);
            } else {
                color = Color.parseColor(bean.getColors()[position]);
            }
            holder.ivFill.setColorFilter(color);
            // Selection compares text, not color values, so "FF0000" and "#FF0000" do not match
            // each other; a null current object becomes the text "null" and marks no parsable
            // color.
            if (TextUtils.equals(bean.getColors()[position], String.valueOf(bean.getCurrentObject()))) {
                // The selected cell gets a new oval outline with a 2dp stroke in the swatch's own
                // color, placed on the stroke image around the fill.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setStroke(Utils.convertDpToPixel(activityWeakReference.get(), 2), color);
                holder.ivStroke.setImageDrawable(drawable);
                holder.ivStroke.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the hidden ring still takes up its space in the
                // cell layout.
                holder.ivStroke.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the raw string for the position captured at bind time, then rebinds
                    // every cell so the old ring is hidden and the new one is drawn.
                    bean.setCurrentObject(bean.getColors()[position]);
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public PaletteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PaletteViewHolder holder = new PaletteViewHolder(
                    View.inflate(activityWeakReference.get(), R.layout.uipsecs_item_family_dialog_content_palette, null));
            return holder;
        }

        public class PaletteViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivStroke;
            private ImageView ivFill;

            public PaletteViewHolder(@NonNull View itemView) {
                super(itemView);
                ivStroke = itemView.findViewById(R.id.iv_stroke);
                ivFill = itemView.findViewById(R.id.iv_fill);
            }
        }
    }
}
