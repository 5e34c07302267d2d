/*
 * Sets up a RecyclerView with a ListAdapter and exposes its delegate reload and data refresh as
 * the list view operations. One of the init overloads must run first, because the other methods
 * dereference mAdapter, which is null until then.
 */
package com.calverex.smart.uispec.list.manager;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispec.list.adapter.ListAdapter;
import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.view.IListView;

import java.util.List;

public class RecyclerViewManager implements IListView {
    private ListAdapter mAdapter;
    private RecyclerView mRVList;

    /**
     * The delegates are registered before the adapter is attached, so they are in place for the
     * first layout.
     */
    public void init(RecyclerView recyclerView, List<BaseUIDelegate> delegates) {
        this.mRVList = recyclerView;
        mAdapter = new ListAdapter();
        mAdapter.setDelegates(delegates);
        mRVList.setAdapter(mAdapter);
    }

    public void reloadDelegates(List<BaseUIDelegate> delegates){
        mAdapter.reloadDelegates(delegates);
    }

    @Override
    public void updateDataNotify(List<IUIItemBean> items) {
        mAdapter.updateDataNotify(items);
    }

    /**
     * Delegates to the two-argument init first, so mRVList is set before the layout manager is
     * applied.
     */
    public void init(RecyclerView recyclerView, List<BaseUIDelegate> delegates, RecyclerView.LayoutManager layoutManager) {
        init(recyclerView, delegates);
        this.mRVList.setLayoutManager(layoutManager);
    }

    /**
     * No delegates are registered here; reloadDelegates must add them before items can be created.
     */
    public void init(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        this.mRVList = recyclerView;
        mAdapter = new ListAdapter();
        mRVList.setAdapter(mAdapter);
        this.mRVList.setLayoutManager(layoutManager);
    }

}
