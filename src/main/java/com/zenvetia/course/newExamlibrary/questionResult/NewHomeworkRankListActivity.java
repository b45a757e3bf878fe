/*
 * Shows the ranking list for one homework record. initIntentData reads the record id and title
 * from the launching intent, and initPresenter then creates a presenter and asks it for the
 * ranking. The presenter answers through showRankList or showLoadError. showRankList fills a
 * header with the top names and a list adapter with the rows. showRankList and showErrorState use
 * the views set in initView, so a result must not reach them before initView has run. An empty
 * result and a load error lead to the same error screen.
 */
package com.zenvetia.course.newExamlibrary.questionResult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.utils.CollectionUtils;
import com.zenvetia.course.entity.NewHomeworkRankListEntity;
import com.zenvetia.course.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的作业排名
 */

@Route(path = "/course/NewHomeWorkRankListActivity")
public class NewHomeworkRankListActivity extends BaseActivity implements HomeworkRankPresenter.RankListView {
    /**
     * Held statically, so every instance of this screen shares the values written by the most
     * recent initIntentData.
     */
    private static int recordId;
    private static String homeworkName;
    RecyclerView rankRecyclerView;
    ZenvetiaNoNetworkLayout noNetworkLayout;
    /**
     * The adapter receives this list when it is built; showRankList later points the field at the
     * new data and passes that data to updateData.
     */
    private List<NewHomeworkRankListEntity> rankList = new ArrayList<>();
    private HomeworkRankListAdapter rankAdapter;
    private NewHomeworkRankListHeaderView headerView;
    private HomeworkRankPresenter presenter;

    private void initPresenter() {
        presenter = new HomeworkRankPresenter(this);
        presenter.attachView(this);
        presenter.requestRankList(recordId);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        homeworkName = intent.getStringExtra("homeworkName");
        // Falls back to 1 when the intent carries no recordId.
        recordId = intent.getIntExtra("recordId", 1);
        intent.getIntExtra("teachUnitId", 0);
        setToolbarTitle(homeworkName);
    }

    private void initView() {
        rankRecyclerView = findViewById(R.id.activity_exam_ranklist_rv_rank);
        noNetworkLayout = findViewById(R.id.view_no_data);
        // The list stays hidden until showRankList receives a non-empty result.
        rankRecyclerView.setVisibility(View.GONE);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        headerView = new NewHomeworkRankListHeaderView(this);
        rankAdapter = new HomeworkRankListAdapter(this, rankList);
        // The header is added before the adapter is attached, so it is part of the first layout.
        rankAdapter.addHeader(headerView);
        rankRecyclerView.setAdapter(rankAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exam_rank_list);
        super.onCreate(savedInstanceState);
        initIntentData();
        initPresenter();
        initView();
    }

    @Override
    public void showRankList(@Nullable List<NewHomeworkRankListEntity> data) {
        // A null or empty list is treated like a failure and gets the same screen as
        // showLoadError.
        if (CollectionUtils.isEmpty(data)) {
            showErrorState();
        } else {
            rankRecyclerView.setVisibility(View.VISIBLE);
            rankList = data;
            headerView.setHeaderData(data);
            rankAdapter.updateData(data);
        }

    }

    private void showErrorState() {
        noNetworkLayout.setVisibility(View.VISIBLE);
        noNetworkLayout.setNoNetworkPicture(R.drawable.zenvetia_has_problem_pic);
        noNetworkLayout.setNoNetworkTips("好像出了点问题，请重新试一下吧");
        noNetworkLayout.setButtonVisible(false);
        // Clears the homework title from the toolbar while the problem picture is shown.
        setToolbarTitle("");
        rankRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError() {
        showErrorState();
    }

}
