/*
 * Shows a vertical list of text rows, each with a checkbox, where at most one row is checked; the
 * list stays open after a choice. The manager builds the list from the bean's items and starting
 * index. The adapter keeps the checked index plus a boolean per row. On each tap it moves the
 * check, writes the index back into the bean, sets or clears the bean's current object, and
 * notifies the listener at once. getData returns the adapter's index, and getChooseIndex returns
 * the bean's copy, which each tap keeps equal to it.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.CheckBoxWithAnim;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.ViewUtil;

/**
 * 纯文字单选，选择后不消失
 */
public class ContentSingleChoiceManger extends IContentManager{

    private RecyclerView mRv;
    protected ContentSingleChoiceAdapter adapter;
    private ContentTypeSingleChooseBean mBean;

    /**
     * May be null; only the three listener types tested in the click handler are notified.
     */
    private IDialogListener mListener;

    public ContentSingleChoiceManger(Context activity, ContentTypeSingleChooseBean contentTypeChooseBean, IDialogListener iListener) {
        super(activity,R.layout.uipsecs_layout_family_dialog_content_list,null);
        this.mBean = contentTypeChooseBean;
        this.mListener = iListener;
        initView();
    }

    private void initView() {
        mRv = mContentView.findViewById(R.id.rv_text);

        mRv.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
        // Passes the bean's starting index; the adapter treats an index outside the items as no
        // selection.
        adapter = new ContentSingleChoiceAdapter(mBean.getItems(), mBean.getChooseItem(), activityWeakReference.get());
        mRv.setAdapter(adapter);
    }

    public int getChooseIndex(){
        return mBean.getChooseItem();
    }

    @Override
    public Object getData() {
        // Returns the checked index boxed as an Integer, which the click handler casts back to
        // int.
        return adapter.getCheckItem();
    }

    public class ContentSingleChoiceAdapter extends RecyclerView.Adapter<ContentChoiceViewHolder> {
        private String[] items;
        private boolean[] checkItems;
        private int checkItem;
        private Context mContext;
        //chooseItem > items.length 则不选择
        public ContentSingleChoiceAdapter(String[] items, int chooseItem, Context context) {
            this.items = items;
            // The flag array must exist before setCheckItem runs, because that method writes into
            // it.
            this.checkItems = new boolean[items.length];
            setCheckItem(chooseItem);
            mContext = context;
        }

        public int getCheckItem() {
            return checkItem;
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        /**
         * Sets only the matching flag to true. An index out of range still becomes checkItem: with
         * 3 items and chooseItem 5, every flag is false and getCheckItem returns 5.
         */
        public void setCheckItem(int chooseItem) {
            checkItem = chooseItem;
            for (int i = 0; i < items.length; i++) {
                checkItems[i] = i == chooseItem;
            }
        }

        @Override
        public void onBindViewHolder(final ContentChoiceViewHolder contentChoiceViewHolder, final int index) {
            // The checkbox does not take clicks, so taps go to the row's click handler.
            contentChoiceViewHolder.mCheckBox.setClickable(false);
            contentChoiceViewHolder.mTv.setText(items[index]);
            // Holders are reused, so the checkbox is first reset to unchecked and then checked
            // only if this row's flag is set.
            contentChoiceViewHolder.mCheckBox.setChecked(false,false);
            contentChoiceViewHolder.mTv.setTextColor(mContext.getResources().getColor(R.color.uispecs_text_color_title));
            if (checkItems[index]) {
                contentChoiceViewHolder.mCheckBox.setChecked(true,false);
            }
            ViewUtil.preventRepeatedClick(contentChoiceViewHolder.mRl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the row that is already checked do nothing, and the length check
                    // keeps index inside the flag array.
                    if (checkItem != index && checkItems.length > index) {
                        // The previous index may be out of range from the constructor, so its flag
                        // is cleared only when it is a valid slot.
                        if (checkItem >= 0 && checkItem < checkItems.length) {
                            checkItems[checkItem] = false;
                        }
                        checkItems[index] = true;
                        notifyDataSetChanged();
                        checkItem = index;
                        mBean.setChooseItem(checkItem);
                        // If the new index equals the bean's first value, the current object is
                        // cleared to null; otherwise it holds the index. With first 0, tapping row
                        // 2 stores 2, and tapping row 0 stores null.
                        if(mBean.getFirst() != (int)getData()){
                            mBean.setCurrentObject(getData());
                        }else{
                            mBean.setCurrentObject(null);
                        }

                        // ConfirmReturnListener gets the bean's position and the index,
                        // SingleChooseConfirmAndCancelListener gets onChoose, and
                        // BooleanConfirmAndCancelListener gets onConfirm; any other listener type
                        // is not called.
                        if(mListener != null){
                            if(mListener instanceof FamilyDialogUtils.ConfirmReturnListener){
                                ((FamilyDialogUtils.ConfirmReturnListener) mListener).onStop(mBean.getPosition(),getData());
                            }else if(mListener instanceof FamilyDialogUtils.SingleChooseConfirmAndCancelListener){
                                ((FamilyDialogUtils.SingleChooseConfirmAndCancelListener) mListener).onChoose(getData());
                            }else if(mListener instanceof BooleanConfirmAndCancelListener){
                                ((BooleanConfirmAndCancelListener) mListener).onConfirm(getData());
                            }
                        }

                    }
                }
            });
        }

        @Override
        public ContentChoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with no parent, so the row layout's own root layout params are not applied
            // here.
            View view = View.inflate(mContext, R.layout.uipsecs_item_family_dialog_content_single_choice, null);

            return new ContentChoiceViewHolder(view);
        }
    }


    public static class ContentChoiceViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRl;
        public TextView mTv;
        public CheckBoxWithAnim mCheckBox;


        public ContentChoiceViewHolder(View itemView) {
            super(itemView);
            mRl = (RelativeLayout) itemView.findViewById(R.id.rl);
            mTv = (TextView) itemView.findViewById(R.id.tv);
            mCheckBox = (CheckBoxWithAnim) itemView.findViewById(R.id.checkbox);
        }
    }

}
