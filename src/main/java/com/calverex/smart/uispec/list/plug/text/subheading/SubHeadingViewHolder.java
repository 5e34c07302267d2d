/*
 * Fills a subheading row whose item view is itself a TextView, setting its text and, when asked,
 * replacing its padding.
 */
package com.calverex.smart.uispec.list.plug.text.subheading;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.base.utils.ThingSizeUtils;

public class SubHeadingViewHolder extends RecyclerView.ViewHolder{

    public SubHeadingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void update(Context context,SubHeadingTextBean data){
        // Any other root view gets neither text nor padding.
        if(itemView instanceof TextView){
            ((TextView) itemView).setText(data.getText());

            // Padding applies only when top or bottom is nonzero, so left 16, top 0, bottom 0
            // leaves the view's padding as it was. When applied, each value goes through dip2px
            // and the right padding becomes 0.
            if(data.getBottomPadding()!=0||data.getTopPadding()!=0){
                ((TextView) itemView).setPadding(
                        ThingSizeUtils.dip2px(context,data.getLeftPadding()),
                        ThingSizeUtils.dip2px(context,data.getTopPadding()),0,
                        ThingSizeUtils.dip2px(context,data.getBottomPadding())
                );
            }

        }
    }
}
