/*
 * Lists the available feedback types for the user to pick from. onCreate wires the list click
 * listener, then creates the presenter and asks it for the types, then attaches an adapter that
 * starts empty. The presenter pushes the types back through updateData and handles taps by list
 * position.
 */
package com.calverex.smart.feedback.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calverex.smart.feedback.R;
import com.calverex.smart.feedback.base.adapter.FeedbackTypeAdapter;
import com.calverex.smart.feedback.base.bean.FeedbackTypeViewBean;
import com.calverex.smart.feedback.base.model.IChooseFeedbackTypeView;
import com.calverex.smart.feedback.base.presenter.ChooseFeedbackTypePresenter;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;

public class ChooseFeedbackTypeActivity extends BaseActivity implements IChooseFeedbackTypeView {
    private final static String TAG = "ChooseFeedbackTypeActivity";

    public ListView mListView;

    private ChooseFeedbackTypePresenter mChooseFeedbackTypePresenter;

    private FeedbackTypeAdapter mFeedbackTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_choose_feedback_type);
        initToolbar();
        initMenu();
        initView();
        initPresenter();
        initAdapter();
    }

    private void initAdapter() {
        // The adapter starts with an empty list so the ListView has an adapter at once. updateData
        // later swaps in the real beans.
        mFeedbackTypeAdapter = new FeedbackTypeAdapter(this, new ArrayList<FeedbackTypeViewBean>());
        mListView.setAdapter(mFeedbackTypeAdapter);
    }

    private void initMenu() {
        setTitle(getString(R.string.feedback_type));
        setDisplayHomeAsUpEnabled();
    }


    private void initPresenter() {
        mChooseFeedbackTypePresenter = new ChooseFeedbackTypePresenter(this, this);
        mChooseFeedbackTypePresenter.getFeedbackType();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_feedback_type);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the position is forwarded. This list has no header views, so the position
                // matches the index in the adapter's data.
                mChooseFeedbackTypePresenter.onClick(position);
            }
        });
    }


    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void updateData(ArrayList<FeedbackTypeViewBean> data) {
        // The adapter's list is replaced rather than appended to, so each call shows exactly the
        // beans passed in.
        mFeedbackTypeAdapter.setData(data);
        mFeedbackTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released together with the screen so it can drop its work and its
        // reference to this view.
        mChooseFeedbackTypePresenter.onDestroy();
    }


}
