/*
 * Adapter that shows strings as tappable text rows and reports the tapped index through an
 * ItemClick listener. Binding hides the first row's divider and, when asked, gives that row a
 * top-corner background. It also sets the text color and tags each row with a content description
 * that ends in its index. Clicks are registered through ViewUtil.preventRepeatedClick rather than
 * directly on the view.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.ViewUtil;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder>{



    private String items[];
    private Context mContext;

    /**
     * Null until setListener is called; taps made before then are ignored.
     */
    private ItemClick itemClick;
    /**
     * A color resource id that is passed to getColor. Zero, which is the default from the
     * two-argument constructor, or any negative value falls back to the title color resource.
     */
    private int textColor;
    public void setListener(ItemClick listener){
        itemClick = listener;
    }
    /**
     * Only applies to position 0, and only with the four-argument constructor.
     */
    private boolean isFirstItemTopCorner = false;
    public TextAdapter(String items[],Context context) {
        // Copies the array, so the caller can't change the rows after the adapter is built.
        this.items = items.clone();
        mContext = context;
    }

    public TextAdapter(String items[],Context context,int textColor){
        this(items,context);
        this.textColor = textColor;
    }

    public TextAdapter(String []items, Context context,int textColor,boolean isFirstItemTopCorner){
        this(items,context,textColor);
        this.isFirstItemTopCorner = isFirstItemTopCorner;
    }


    @Override
    public int getItemCount() {
        return items.length;
    }



    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, final int adapterPosition) {
        if (adapterPosition == 0) {
            // The first row has nothing above it, so its divider is hidden while still keeping its
            // space in the layout.
            holder.mDivider.setVisibility(View.INVISIBLE);
            if (isFirstItemTopCorner){
                holder.mtv.setBackgroundResource(R.drawable.uispecs_dialog_select_top_corner_bg);
            }
        }
        holder.mtv.setText(items[adapterPosition]);
        holder.mtv.setTextColor(mContext.getResources().getColor(textColor <= 0 ? R.color.uispecs_text_color_title : textColor));
        // For example, row 2 gets the confirm string followed by "_2".
        holder.mtv.setContentDescription(mContext.getString(R.string.auto_test_dialog_confirm) + "_" + adapterPosition);
        ViewUtil.preventRepeatedClick(holder.mtv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null){
                    // Reports the index captured at bind time.
                    itemClick.onItemClick(adapterPosition);
                }

            }
        });
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.uipsecs_item_family_dialog_content_text,null);

        return new TextViewHolder(view);
    }

    public interface ItemClick{
        void onItemClick(int pos);
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder{
        private TextView mtv;
        private View mDivider;
        public TextViewHolder(View itemView) {
            super(itemView);
            mtv = (TextView) itemView.findViewById(R.id.tv);
            mDivider = itemView.findViewById(R.id.divider);
        }
    }
}
