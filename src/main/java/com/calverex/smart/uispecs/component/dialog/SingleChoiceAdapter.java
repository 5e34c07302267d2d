/*
 * Adapter for a list of strings in which at most one row is marked as chosen. Binding gives the
 * chosen row a tinted check icon and dark text, and gives the other rows no icon and lighter text.
 * Tapping a row stores its position and rebinds every row, so the mark moves to the tapped row.
 * The result is read back through getChoosePosition.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {
    private Context mContext;
    private String mItms[];
    private int mChoosePosition;

    public SingleChoiceAdapter(Context context, String array[], int currentPosition) {
        // Copies the array, so later edits to the caller's array don't change the shown items.
        mItms = array.clone();
        mContext = context;
        // May lie outside 0..length-1, for example -1. In that case no row shows the check until
        // one is tapped.
        mChoosePosition = currentPosition;
    }

    public int getChoosePosition() {
        return mChoosePosition;
    }

    @Override
    public int getItemCount() {
        return mItms.length;
    }

    @Override
    public void onBindViewHolder(SingleChoiceViewHolder holder, final int position) {
        if (mChoosePosition == position) {
            holder.iv.setVisibility(View.VISIBLE);
            holder.iv.setColorFilter(mContext.getResources().getColor(R.color.uispecs_check_color));
            holder.tv.setTextColor(0xff22242c);
        } else {
            holder.iv.setVisibility(View.GONE);
            holder.tv.setTextColor(0xffa2a3aa);
        }
        // Both the selected and unselected branches set visibility and color, so a recycled holder
        // carries no state over from its previous row.
        holder.tv.setText(mItms[position]);

        holder.rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. notifyDataSetChanged then rebinds every
                // row, which clears the check from the previously chosen row.
                mChoosePosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public SingleChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.uispecs_item_single_choice_dialog, null);
        return new SingleChoiceViewHolder(view);
    }

    public class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;
        RelativeLayout rl;

        public SingleChoiceViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }

    }


}
