/*
 * Shows search matches from a fixed candidate list in a ListView, swapping to a no-result message
 * when nothing matches. setDatas only stores the candidates; updateFilterData with a keyword
 * filters them, pushes the matches into the adapter and picks which view is visible. The other two
 * overloads skip filtering and show a list the caller built. Views and adapter exist only after
 * onCreateView, so earlier updates change no display, and a tap reports the tapped item to the
 * registered listener.
 */
package com.calverex.smart.uispecs.component.searchview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calverex.smart.uispecs.R;

import java.util.ArrayList;
import java.util.List;

public class SearchStaticListSupportFragment extends Fragment {
    private ListView mListView;
    private TextView mTvEmpty;

    private SearchListViewAdapter mAdapter;

    /**
     * Candidates that keyword filtering reads from; the adapter holds only what the last update
     * pushed.
     */
    private List<ISearchBean> allDatas = new ArrayList<>();

    private SearchStaticListSupportFragment.OnItemSelectListener mListener;

    private void showContentView(int count, String filterStr) {
        // Before onCreateView there is nothing to toggle.
        if (mTvEmpty == null || mListView == null) {
            return;
        }
        if (count == 0) {
            mListView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(filterStr)) {
                mTvEmpty.setText(getString(R.string.no_search_result));

            } else {
                // For keyword lamp the message becomes the no-result text, a space, and "lamp" in
                // quotes.
                mTvEmpty.setText(getString(R.string.no_search_result) + " \""+ filterStr +"\"");

            }
        } else {
            mListView.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.uispecs_fragment_search_static_list, container, false);
        mListView = view.findViewById(R.id.lv_search_static_list);
        mTvEmpty = view.findViewById(R.id.tv_config_fragment_search_no_device_tv);
        mAdapter = new SearchListViewAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops a scrolling parent from taking over the gesture; returning false lets the
                // ListView still handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 if (mListener != null) {
                     mListener.onItemSelect(mAdapter.getItem(position));
                 }
            }
        });
        return view;
    }

    public void setDatas(List<ISearchBean> datas) {
        // A null list keeps the previous candidates; visible results change only on the next
        // keyword update.
        if (datas != null) {
            allDatas.clear();
            allDatas.addAll(datas);
        }
    }

    public void setOnItemSelectListener(SearchStaticListSupportFragment.OnItemSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(ISearchBean bean);
    }

    public void updateFilterData(String keyWord) {
        List<ISearchBean> filterList = new ArrayList<>();
        // An empty keyword matches nothing, so the list is hidden and the plain no-result text
        // shows.
        if (!TextUtils.isEmpty(keyWord)) {
            for (ISearchBean bean : allDatas) {
                if (bean.getFilterName() != null) {
                    String[] filterNames = bean.getFilterName();
                    for (String filterName : filterNames) {
                        // Case-insensitive substring match on any filter name; the break adds each
                        // bean once even when several names match, e.g. keyword ab matching both
                        // Lab and ABC.
                        if (filterName.toUpperCase().contains(keyWord.toUpperCase())) {
                            filterList.add(bean);
                            break;
                        }
                    }
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.setDatas(filterList);
        }

        showContentView(filterList.size(), keyWord);
    }

    @Deprecated
    public void updateFilterData(List<ISearchBean> beans) {
        if (mAdapter != null) {
            mAdapter.setDatas(beans);
        }
        // The empty keyword gives the plain no-result text.
        showContentView(beans.size(), "");
    }

    // 没有搜索结果时，提示中附带搜索关键字
    public void updateFilterData(List<ISearchBean> beans, String keyword) {
        if (mAdapter != null) {
            mAdapter.setDatas(beans);
        }
        showContentView(beans.size(), keyword);
    }
}
