/*
 * Applies a spacer bean to a recycled row view by adjusting its height and background.
 */
package com.calverex.smart.uispec.list.plug.empty;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.base.utils.ThingSizeUtils;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    public void update(Context context, EmptyBean bean) {
        // The cast holds because RecyclerView inflates children with its own LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // With a height of 0 or below, the current height stays, so a recycled view keeps whatever
        // height an earlier bean set.
        if(bean.getHeightDp() > 0) {
            layoutParams.height = ThingSizeUtils.dip2px(context, bean.getHeightDp());
        }
        itemView.setLayoutParams(layoutParams);
        // Likewise, a color of 0 keeps the previous background on a recycled view.
        if(bean.getColor() != 0){
            itemView.setBackgroundResource(bean.getColor());
        }
    }
}
