/*
 * Shows a RecyclerView list whose item types come from delegates that subclasses supply, and whose
 * data arrives through updateDataNotify. onCreate inflates the list layout, then builds one
 * RecyclerViewManager from the delegates and the layout manager, and later data updates pass to
 * that manager.
 */
package com.calverex.smart.uispecs.listcontainer.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.manager.RecyclerViewManager;
import com.calverex.smart.uispec.list.view.IListView;
import com.calverex.smart.uispecs.R;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.List;

public abstract class BaseListActivity extends BaseActivity implements IListView {

    private RecyclerViewManager mRecyclerViewManager;

    /**
     * generate delegate for this page.
     *
     * @return a list of delegates.
     */
    public abstract List<BaseUIDelegate> generateDelegate();

    private void initView() {
        mRecyclerViewManager = new RecyclerViewManager();
        RecyclerView view = findViewById(R.id.rv_base_list);
        mRecyclerViewManager.init(view, generateDelegate(), this.getLayoutManager());
    }

    /**
     * Subclasses may override this; the default is a vertical linear list.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getBaseContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initView, which looks up rv_base_list in it.
        setContentView(R.layout.baselist_activity);
        initView();
    }

    @Override
    public void updateDataNotify(List<IUIItemBean> beans) {
        // Needs onCreate to have run, since the manager is null before that.
        mRecyclerViewManager.updateDataNotify(beans);
    }
}
