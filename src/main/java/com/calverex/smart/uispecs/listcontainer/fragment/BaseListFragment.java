/*
 * Abstract list screen that inflates a layout containing a RecyclerView and hands it to a
 * RecyclerViewManager, together with the delegates and layout manager that subclasses supply.
 * onCreateView inflates and then calls initView, which creates the manager. Later calls to
 * updateDataNotify forward item beans to that manager, so they depend on onCreateView having
 * already run.
 */
package com.calverex.smart.uispecs.listcontainer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispec.list.bean.IUIItemBean;
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate;
import com.calverex.smart.uispec.list.manager.RecyclerViewManager;
import com.calverex.smart.uispec.list.view.IListView;
import com.calverex.smart.uispecs.R;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment implements IListView {

    /**
     * Assigned only in initView, so it stays null until the view has been created.
     */
    private RecyclerViewManager mRecyclerViewManager;

    /**
     * generate delegate for this page.
     *
     * @return a list of delegates.
     */
    public abstract List<BaseUIDelegate> generateDelegate();

    private void initView(View rootView) {
        mRecyclerViewManager = new RecyclerViewManager();
        RecyclerView view = rootView.findViewById(R.id.rv_base_list);
        // generateDelegate and getLayoutManager are called again each time the view is created, so
        // subclasses should return fresh objects on every call.
        mRecyclerViewManager.init(view, generateDelegate(), this.getLayoutManager());
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a vertical list from the application context, which requires the fragment to be
        // attached to an activity at this point.
        return new LinearLayoutManager(getActivity().getApplicationContext());
    }

    /**
     * Passed straight through as the attachToRoot argument of inflate.
     */
    public boolean needAttachRoot(){
        //By default, do not attach to the root view
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.baselist_fragment, container, needAttachRoot());
        initView(rootView);
        return rootView;
    }

    @Override
    public void updateDataNotify(List<IUIItemBean> beans) {
        mRecyclerViewManager.updateDataNotify(beans);
    }
}
