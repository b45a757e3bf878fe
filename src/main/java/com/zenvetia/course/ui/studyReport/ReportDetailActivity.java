/*
 * Shows the analysis report for one subject: it reads the subject and order ids from the launching
 * intent, asks a ReportPresenter for the analysis, and gets the result back through the
 * LoadCallback methods. The list's adapter holds an empty list, so the screen's content comes from
 * header views: a StudyHeaderView added at start and a StudyQuicklyMasterView added once data
 * arrives. On failure, the list is hidden in favour of the no-network layout, whose picture and
 * tip depend on the error message. The extras must be read before the presenter starts the
 * request, because the request sends those ids.
 */
package com.zenvetia.course.ui.studyReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.ui.customView.IntroDialog;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.course.CourseDrawables;
import com.zenvetia.course.databinding.ActivityReportDetailBinding;
import com.zenvetia.course.entity.ReportAnalysisEntity;
import com.zenvetia.course.ui.studyReport.views.StudyHeaderView;

import java.util.ArrayList;

@Route(path = "/course/ReportDetailActivity")
public class ReportDetailActivity extends BaseActivity implements LoadCallback<ReportAnalysisEntity>, DataChangeListener {
    private Context context;
    private StudyHeaderView headerView;
    private StudyQuicklyMasterView quicklyMasterView;
    private ReportPresenter presenter;
    private int subjectId;
    private int orderDetailId;
    private ArrayAdapter adapter;
    private ActivityReportDetailBinding binding;

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave both ids at 0, and the request is then sent with 0 for each.
            subjectId = intent.getIntExtra("subjectId", 0);
            orderDetailId = intent.getIntExtra("ordDetailId", 0);
            setToolBarTitle(intent.getStringExtra("subjectName"));
        }
    }

    private void initPresenter() {
        // context is assigned here, before loadReport reads it to get the user id.
        context = this;
        presenter = new ReportPresenter(this);
        loadReport();
    }

    private void addQuicklyMasterHeader(final ReportAnalysisEntity entity) {
        if (entity == null) return;
        quicklyMasterView = new StudyQuicklyMasterView(this,
                entity.getKnowledgeTreeId(), getSupportFragmentManager(), subjectId, orderDetailId);
        // The master view is built only from a non-null result because it needs the entity's
        // knowledge tree id; it is added below the header from initListView.
        binding.list.addHeaderView(quicklyMasterView);
    }

    private void initListView() {
        // The backing list stays empty, so the list shows only its header views.
        adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, new ArrayList());

        headerView = new StudyHeaderView(this);
        binding.list.addHeaderView(headerView);
        binding.list.setAdapter(adapter);
    }

    private void loadReport() {
        showLoading();
        presenter.requestReportAnalysis(AccountUtils.getUserId(context), orderDetailId, subjectId);
    }

    private void showNoNetworkState() {
        binding.noNetLayout.setVisibility( View.VISIBLE);
        binding.list.setVisibility(View.GONE);
        binding.noNetLayout.setButtonVisible(false);
        binding.noNetLayout.setNoNetworkTips("暂时无法预测得分请查看其它科目~");
        binding.noNetLayout.setNoNetworkPicture(CourseDrawables.zenvetia_empty_pic);
    }

    private void showIntroDialog() {
        if (!canShowDialog()) {
            return;
        }
        // Showing a dialog on a finishing or destroyed activity fails, so this check follows the
        // base class rule.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        IntroDialog dialog = new IntroDialog(this, "StudyReportActivity");
        dialog.setIntroduceImage(CourseDrawables.report_detail_introduce);
        dialog.show();
    }

    private void showErrorState() {
        binding.noNetLayout.setVisibility( View.VISIBLE);
        binding.list.setVisibility(View.GONE);
        binding.noNetLayout.setButtonVisible(false);
        binding.noNetLayout.setNoNetworkTips("网络好像出\uf9ba点问题，请检查重试~");
        binding.noNetLayout.setNoNetworkPicture(CourseDrawables.zenvetia_has_problem_pic);
    }

    @Override
    public void onLoadFailed(Exception e) {
        hideLoading();
        // A failure reported without an exception is treated as a general error.
        if ( e == null) {
            showErrorState();
            return;
        }

        String msg = e.getMessage();
        // Only the message "rs == -1" selects the state with the empty picture; "rs == 0" and
        // every other message show the problem picture.
        if ("rs == -1".equals(msg)) {
            showNoNetworkState();
        } else if ("rs == 0".equals(msg)) {
            showErrorState();
        } else {
            showErrorState();
        }
    }

    @Override
    public void onLoadSuccess(ReportAnalysisEntity entity) {
        hideLoading();
        showIntroDialog();
        binding.noNetLayout.setVisibility( View.GONE);
        binding.list.setVisibility(View.VISIBLE);

        headerView.setReportData(entity);
        addQuicklyMasterHeader(entity);
        // The null check matches addQuicklyMasterHeader, which creates quicklyMasterView only for
        // non-null data.
        if (entity != null) quicklyMasterView.setHeadData(entity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view comes from the binding and is set before the base class onCreate runs;
        // every state method below works through these binding fields.
        binding = ActivityReportDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initPresenter();
        initListView();
    }


    @Override
    public void onDataChanged() {
        // Posting to the UI thread lets this be called from any thread, since the adapter must be
        // notified on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
