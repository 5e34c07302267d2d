/*
 * Shows the user's past feedback conversations with an add button. onCreate builds the views, the
 * presenter and an empty adapter. The list itself is fetched in onResume, so it refreshes each
 * time the screen comes back to the foreground, for example after returning from another screen.
 * The presenter returns results through updateData, which also switches between the list and an
 * empty-state tip.
 */
package com.calverex.smart.feedback.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calverex.smart.feedback.R;
import com.calverex.smart.feedback.base.adapter.FeedbackTalkAdapter;
import com.calverex.smart.feedback.base.bean.FeedbackTalkBean;
import com.calverex.smart.feedback.base.model.IFeedbackView;
import com.calverex.smart.feedback.base.presenter.FeedbackPresenter;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.InternalActivity;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity implements IFeedbackView {
    private final static String TAG = "FeedbackActivity";

    public View mTip;

    public ListView mListView;

    private FeedbackPresenter mFeedbackPresenter;

    private FeedbackTalkAdapter mFeedbackTalkAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_feedback);
        initToolbar();
        initMenu();
        initView();
        initPresenter();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refetches on every return to the screen. onResume
        // always follows onCreate, so the adapter already exists.
        loadData();
    }

    private void initAdapter() {
        mFeedbackTalkAdapter = new FeedbackTalkAdapter(this, new ArrayList<FeedbackTalkBean>());
        mListView.setAdapter(mFeedbackTalkAdapter);
    }


    private void initMenu() {
        setTitle(getString(R.string.feedback_title));
        setDisplayHomeAsUpEnabled();
        getToolBar().setNavigationContentDescription(R.string.auto_test_feedback_back);
    }


    private void initPresenter() {
        mFeedbackPresenter = new FeedbackPresenter(this, this);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_feedback_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The raw list position goes to the presenter, which decides which conversation to
                // open.
                mFeedbackPresenter.onItemClick(position);
            }
        });
        mTip = findViewById(R.id.list_background_tip);
        findViewById(R.id.btn_add_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding feedback starts by choosing a type, not by opening the edit screen
                // directly.
                mFeedbackPresenter.gotoChooseFeedbackType();
            }
        });
    }


    private void loadData() {
        mFeedbackPresenter.getFeedback();
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void updateData(ArrayList<FeedbackTalkBean> data) {
        // data must not be null. An empty list shows the tip and hides the line1 divider, and a
        // non-empty list does the reverse.
        if (data.size() == 0) {
            mTip.setVisibility(View.VISIBLE);
            InternalActivity.setViewGone(findViewById(R.id.line1));
        } else {
            InternalActivity.setViewVisible(findViewById(R.id.line1));
            mTip.setVisibility(View.GONE);
        }
        // setData runs for empty lists too, so rows from an earlier load are cleared.
        mFeedbackTalkAdapter.setData(data);
        mFeedbackTalkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFeedbackPresenter.onDestroy();
    }
}
