/*
 * Shows a feedback message thread and a button that leads to editing new feedback. onCreate adds
 * spacer header and footer views, creates the presenter and an empty adapter, then loads data
 * once. Results from launched screens go to the presenter only when they finish with RESULT_OK.
 * updateData replaces the messages and scrolls toward the newest one.
 */
package com.calverex.smart.feedback.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.calverex.smart.feedback.R;
import com.calverex.smart.feedback.base.adapter.FeedbackAdapter;
import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;
import com.calverex.smart.feedback.base.model.IFeedbackListView;
import com.calverex.smart.feedback.base.presenter.FeedbackListPresenter;
import com.calverex.smart.utils.DensityUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;

public class FeedbackListActivity extends BaseActivity implements IFeedbackListView {
    public final static String TAG = "FeedbackListActivity";

    public ListView mListView;

    private FeedbackAdapter mFeedbackAdapter;

    private FeedbackListPresenter mFeedbackListPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_feedback_list);
        initToolbar();
        initMenu();
        initView();
        initPresenter();
        initAdapter();
        // Loading comes last so the adapter exists before the presenter can call updateData.
        loadData();
    }


    private void initAdapter() {
        mFeedbackAdapter = new FeedbackAdapter(this, new ArrayList<FeedbackMsgBean>());
        mListView.setAdapter(mFeedbackAdapter);
    }


    private void initMenu() {
        setTitle(getString(R.string.feedback_title));
        setDisplayHomeAsUpEnabled();
    }


    private void initPresenter() {
        mFeedbackListPresenter = new FeedbackListPresenter(this, this);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.feedback_qa_list);
        findViewById(R.id.feedback_qa_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFeedbackListPresenter.gotoEditFeedback();
            }
        });
        // The header and footer are added before initAdapter calls setAdapter, which older Android
        // ListView versions require.
        addHeadFootView();
    }


    private void loadData() {
        mFeedbackListPresenter.loadData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. The presenter uses requestCode to tell which
        // launched screen answered.
        if (Activity.RESULT_OK == resultCode) {
            mFeedbackListPresenter.dealWithResultData(data, requestCode);
        }

    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void updateData(ArrayList<FeedbackMsgBean> data) {
        mFeedbackAdapter.setData(data);
        mFeedbackAdapter.notifyDataSetChanged();
        int size = data.size();
        // An empty list skips scrolling, since size - 1 would be -1. For 5 messages,
        // setSelection(4) is called.
        if (size > 0) {
            mListView.setSelection(size - 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFeedbackListPresenter.onDestroy();
    }

    /**
     * Builds a transparent, full-width ImageView of the given height that serves only as a spacer
     * row.
     */
    private ImageView heightView(int height) {
        ImageView emptyView = new ImageView(this);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setImageResource(R.drawable.transpant_bg);
        return emptyView;
    }

    public void addHeadFootView() {
        // The value DensityUtil.px2dip returns for 10 is then used directly as the layout height.
        int height = DensityUtil.px2dip(this, 10.0F);
        // Passing false makes the spacer rows unselectable, and null means they carry no data
        // object.
        mListView.addHeaderView(heightView(height), null, false);
        mListView.addFooterView(heightView(height), null, false);
    }
}
