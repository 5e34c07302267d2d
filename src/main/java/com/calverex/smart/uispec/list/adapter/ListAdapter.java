/*
 * Wraps the delegate-based list adapter: delegates are stored in mDelegates and registered with
 * the inherited delegatesManager, which picks one per item to create and bind rows. Items are
 * swapped wholesale through updateDataNotify, and reloadDelegates replaces the registered set.
 */
package com.calverex.smart.uispec.list.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends ListDelegationAdapter<List<IUIItemBean>> {
    /**
     * Delegates registered through this adapter, kept so reloadDelegates can unregister them
     * later.
     */
    private List<BaseUIDelegate> mDelegates;

    public ListAdapter() {
        mDelegates =new ArrayList<>();
    }

    /**
     * Clearing before setDelegates matters, because setDelegates registers every entry of
     * mDelegates, including any left from before.
     */
    public void reloadDelegates(List<BaseUIDelegate> delegates){
        for(BaseUIDelegate delegate: mDelegates){
            delegatesManager.removeDelegate(delegate);
        }
        mDelegates.clear();
        setDelegates(delegates);

    }
    /**
     * New delegates are appended to mDelegates, then each entry is passed to
     * delegatesManager.addDelegate.
     */
    public void setDelegates(List<BaseUIDelegate> delegates){
        mDelegates.addAll(delegates);
        for (BaseUIDelegate delegate: mDelegates){
            delegatesManager.addDelegate(delegate);
        }
    }

    /**
     * The list is replaced and every row is redrawn; no per-item diff is computed.
     */
    public void updateDataNotify(List<IUIItemBean> items) {
        this.setItems(items);
        this.notifyDataSetChanged();
    }


}
