/*
 * Shows a vertical list of text items and treats a tap as a choice. The tapped position goes to
 * the confirm listener, and the dialog closes unless the listener returns false. The shorter
 * constructors all chain to the five-argument one, filling in -1 as the text color and false for
 * isTop when those are not given. The adapter receives both values along with the copied items.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;

public class ContentMultiTextManager extends IContentManager {
    private RecyclerView mRv;
    private TextAdapter adapter;
    private String[] items;
    private BooleanConfirmAndCancelListener listener;
    private int textColor=-1;

    public ContentMultiTextManager(Context context, String[] items, BooleanConfirmAndCancelListener listener) {
        this(context,items, -1,listener);
    }
    public ContentMultiTextManager(Context context, String[] items, int textColor, BooleanConfirmAndCancelListener listener) {
        this(context,items,textColor,false,listener);
    }

    public ContentMultiTextManager(Context context, String[] items, boolean isTop,final BooleanConfirmAndCancelListener listener) {
        this(context,items, -1,isTop,listener);
    }

    public ContentMultiTextManager(Context context, String[] items, int textColor,boolean isTop,final BooleanConfirmAndCancelListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_list, null);
        this.items = items.clone();
        this.listener = listener;
        this.textColor = textColor;
        this.isTop = isTop;
        initView();
    }
    /**
     * Although declared after the constructors, this initializer runs right after the super call
     * and before the constructor body, so the value assigned from the parameter is kept.
     */
    private boolean isTop = false;

    private void initView() {
        mRv = (RecyclerView) mContentView.findViewById(R.id.rv_text);
        mRv.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
        adapter = new TextAdapter(items, activityWeakReference.get(),textColor,isTop);
        mRv.setAdapter(adapter);
        adapter.setListener(new TextAdapter.ItemClick() {
            @Override
            public void onItemClick(int position) {
                // With no listener every tap closes the dialog. The dialog is set to null after it
                // is dismissed, so a later tap does nothing to it.
                boolean isClose = true;
                if (listener != null) {
                    isClose = listener.onConfirm(position);
                }
                if (isClose && mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
    }


}
