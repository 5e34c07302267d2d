/*
 * Shows a vertical list of labels with check boxes that the user toggles independently, reusing
 * the single-choice view holder and row layout. The constructor copies both arrays, so the
 * caller's arrays stay as they were. The adapter then flips its copy of the flags in place, and
 * getData returns that same array. Both arrays are read at the same index, so the flags array must
 * be at least as long as the items array.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;

public class ContentMultiChoiceManger extends IContentManager {
    private String[] items;
    private boolean[] checkedItems;
    private ContentMultiChoiceAdapter adapter;
    private RecyclerView mRv;

    public ContentMultiChoiceManger(Context context,  String[] items, boolean[] checkedItems) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_list, null);
        // A null items or checkedItems array throws here, before any view is set up.
        this.items = items.clone();
        this.checkedItems = checkedItems.clone();
        initView();
    }

    private void initView() {
        mRv  = (RecyclerView) mContentView.findViewById(R.id.rv_text);
        mRv.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
        adapter = new ContentMultiChoiceAdapter(items, checkedItems, activityWeakReference.get());
        mRv.setAdapter(adapter);
    }

    public static class ContentMultiChoiceAdapter extends RecyclerView.Adapter<ContentSingleChoiceManger.ContentChoiceViewHolder> {
        private String[] items;
        private boolean[] checkItems;
        private Context mContext;

        public ContentMultiChoiceAdapter(String[] items, boolean[] checkItems, Context mContext) {
            this.items = items;
            this.checkItems = checkItems;
            this.mContext = mContext;
        }

        /**
         * Returns the live array rather than a copy, so writes by a caller change what the rows
         * show on their next bind.
         */
        public boolean[] getCheckItems() {
            return checkItems;
        }

        @Override
        public ContentSingleChoiceManger.ContentChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContentSingleChoiceManger.ContentChoiceViewHolder(View.inflate(mContext, R.layout.uipsecs_item_family_dialog_content_single_choice, null));
        }

        @Override
        public void onBindViewHolder(ContentSingleChoiceManger.ContentChoiceViewHolder holder, final int position) {
            // The box ignores its own clicks, so only the row's listener changes the state.
            holder.mCheckBox.setClickable(false);
            holder.mTv.setText(items[position]);
            // A checked row uses the title text color and an unchecked one the description color.
            // Both branches set the box and the color because holders are recycled.
            if (checkItems[position]) {
                holder.mCheckBox.setChecked(true, false);
                holder.mTv.setTextColor(mContext.getResources().getColor(R.color.uispecs_text_color_title));
            } else {
                holder.mCheckBox.setChecked(false, false);
                holder.mTv.setTextColor(mContext.getResources().getColor(R.color.uispecs_text_color_desc));
            }
            holder.mRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag for the bound position and rebinds only that row; for
                    // example, flags [true, false] become [true, true] after tapping the second
                    // row.
                    if (checkItems[position]) {
                        checkItems[position] = false;
                    } else {
                        checkItems[position] = true;
                    }
                    notifyItemChanged(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the items array.
            return items.length;
        }
    }

    @Override
    public Object getData() {
        // The flag array from the constructor copy, as changed by taps.
        return adapter.getCheckItems();
    }
}
