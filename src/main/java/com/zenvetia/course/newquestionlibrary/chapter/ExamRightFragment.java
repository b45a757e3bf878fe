/*
 * Shows the paged list of real exam papers and opens a paper either to answer it or to view its
 * result. Pages come from ChapterPresenter.loadExams. The first request is made in
 * onActivityCreated, later ones by a scroll listener when fewer than five rows remain below the
 * screen, and onExamsLoaded appends each batch to papers, which the adapter reads directly. The
 * loadingMore flag is set in showLoading and cleared when a batch or an error arrives, which
 * blocks duplicate requests; the footer's end state stops paging after onLoadFinished. After a
 * tap, a REAL_EXAM QuestionStatusEvent updates the tapped paper so its count is redrawn.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvetia.core.PostRecyclerView;
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.core.ui.base.BaseFragment;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.entity.ChapterEntity;
import com.zenvetia.course.entity.ChapterLastExerciseEntity;
import com.zenvetia.course.entity.NodeEntity;
import com.zenvetia.course.entity.QuestionStatusEvent;
import com.zenvetia.course.entity.RealExamEntity;
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity;
import com.zenvetia.course.newExamlibrary.questionResult.NewHomeWorkResultActivity;
import com.zenvetia.course.ui.free.lectures.PostListFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamRightFragment extends BaseFragment implements ChapterPresenter.ChapterView, ExamRightAdapter.PaperClickListener {

    PostRecyclerView recyclerView;
    ZenvetiaNoNetworkLayout noNetworkLayout;

    private Context context;
    private int ordDetailId;
    private int subjectId;
    /**
     * Optional host activity that is told the exam total.
     */
    private ExerciseCountView host;
    private ExamRightAdapter adapter;
    private List<RealExamEntity> papers = new ArrayList<>();
    private ChapterPresenter presenter;
    // 因为需要防止重复加载，需要获取加载的状态
    private boolean loadingMore;
    /**
     * Footer row; once showEnd has been called, its isEnd check stops the scroll listener from
     * requesting more.
     */
    PostListFooterView footerView;
    // 记录点击回答按钮时对应的position
    private int clickedPosition;


    private void setupLoadMore() {
        recyclerView.addPostScrollListener(new PostRecyclerView.OnPostScrollListener() {
            @Override
            public void onScroll(PostRecyclerView postView, int firstVisibleItem,
                           int visibleItemCount, int totalItemCount, int pastVisibleCount) {
                // Rows remaining are the total, minus footer and header rows, minus the rows up to
                // the last visible one. With 23 items, one footer, first visible 10 and eight
                // visible, 23 - 1 - 0 - 18 = 4, which is below 5, so the next page is requested if
                // none is loading and the end hasn't been reached.
                if (!loadingMore && !footerView.isEnd()
                        && totalItemCount - adapter.getFooterCount() - adapter.getHeaderCount() - (visibleItemCount + firstVisibleItem) < 5) {
                    requestExams();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Set before the base loading UI, so a scroll that arrives meanwhile can't queue another
        // request.
        loadingMore = true;
        super.showLoading();

    }

    @Override
    public void onLoadFinished() {
        // Marks the end so scrolling stops requesting, then removes the footer if it is attached.
        footerView.showEnd();
        if (adapter.getFooterCount() == 1) {
            adapter.removeFooter(footerView);
        }
    }

    @Override
    public void onSuccess() {
        if (context == null || !isAdded()) {
            return;
        }
        showNoDataView(
                DrawableRes.zenvetia_empty_pic,
                getString(CourseStrings.exam_empty_tips));

    }

    @Override
    public void onNetworkError() {
        if (context == null || !isAdded()) return;

        // When presenter.page is 1, the error screen replaces the list. On other pages the loaded
        // rows stay, a toast is shown, and loadingMore is cleared so the next scroll can request
        // again.
        if (presenter.page == 1) {
            showNoDataView(DrawableRes.zenvetia_has_problem_pic,
                    getString(CourseStrings.chapter_no_net_tips));
        }else {
            loadingMore = false;
            ToastUtils.showToast(context, getString(CourseStrings.chapter_no_net_tips));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new ChapterPresenter(this);
        // Starts from an empty list because onExamsLoaded appends; the first page is requested
        // before the scroll listener is added.
        papers.clear();
        AccountUtils.getUserId(context);
        requestExams();
        setupLoadMore();
    }

    private void requestExams() {
        int userId = AccountUtils.getIntUserId(context);
        presenter.loadExams(userId, ordDetailId, subjectId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof ExerciseCountView) {
            host = (ExerciseCountView) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(CourseLayouts.exam_right, container, false);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        bindViews(view);
        readArguments();
        setupRecycler();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void readArguments() {
        Bundle args = getArguments();
        // A missing key reads as 0, and a fragment created without arguments fails here.
        ordDetailId = args.getInt("ordDetailId");
        subjectId = args.getInt("subjectId");
    }

    private void setupRecycler() {
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ExamRightAdapter(context, papers, this);
        footerView = new PostListFooterView(context);
        // The footer is added before the adapter is attached, so the list starts with a footer row
        // that onLoadFinished later removes.
        adapter.addFooter(footerView);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(CourseIds.rv_exam);
        noNetworkLayout = view.findViewById(CourseIds.view_no_data);
    }

    @Override
    public void onExamsLoaded(int total, List<RealExamEntity> exams) {
        loadingMore = false;

        if (host != null) {
            host.showExamCount(total);
        }

        // An empty batch with no earlier rows switches to the empty view.
        if (exams == null || exams.size() == 0) {
            if (papers.isEmpty()) {
                onSuccess();
            }
            return;
        }
        // Batches are appended, not replaced, since each call carries the next page.
        papers.addAll(exams);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onChaptersLoaded(int total, List<ChapterEntity> chapters) {}

    @Override
    public void onNodesLoaded(List<NodeEntity> nodes, int chapterIndex) {}

    @Override
    public void onLastExerciseLoaded(@Nullable ChapterLastExerciseEntity lastExerciseNode) {}

    private void showNoDataView(int image, String tips) {
        noNetworkLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        noNetworkLayout.setButtonVisible(false);
        noNetworkLayout.setNoNetworkPicture(image);
        noNetworkLayout.setNoNetworkTips(tips);
        // Clearing the flag here means it does not stay set after an empty or failed first load.
        loadingMore = false;

    }

    /**
     * 点击回答的处理
     * @param paper 对应的试卷对象
     * @param position 点击的position
     */
    @Override
    public void onPaperClick(RealExamEntity paper, int position) {
        TrackUtils2.trackClick(context,"click_realPaper","chapterPracticeList"                );
        // Papers without questions are tracked but not opened.
        if (paper.getQuestionAmount() == 0) {
            return;
        }
        // Remembered so the status event posted after answering updates the right row.
        clickedPosition = position;
        int hasSubmit = paper.getHasSubmit();
        int recordId = paper.getRecordId();
        // Unsubmitted papers open the answer screen. With no record yet (recordId -1) the screen
        // gets the paper code; otherwise it gets the record id with an empty code. Submitted
        // papers open the result screen for their record.
        if (hasSubmit == 0) {
            if (recordId == -1) {
                startActivity(NewHomeworkActivity.Companion.newPaperIntent(context,
                        paper.getPaperCode(), recordId, 1, "REAL_EXAM"));
            }else {
                startActivity(NewHomeworkActivity.Companion.newPaperIntent(context,
                        "", recordId, 1, "REAL_EXAM"));
            }
        }else {
            startActivity(NewHomeWorkResultActivity.newIntent(context, recordId, -1,
                    "REAL_EXAM", ""));
        }
    }

    /**
     * Only REAL_EXAM events apply. The paper at clickedPosition takes the event's submit flag and
     * record id, and the redraw recomputes its count, so hasSubmit 1 shows total/total.
     * clickedPosition must index a loaded paper; it starts at 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionEventBus(QuestionStatusEvent entity) {
        String exerciseType = entity.getExerciseType();
        //只响应历年真题类型的订阅
        if (!"REAL_EXAM".equals(exerciseType)) {
            return;
        }
        RealExamEntity paper = papers.get(clickedPosition);
        paper.setHasSubmit(entity.getHasSubmit());
        paper.setRecordId(entity.getRecordId());
        adapter.notifyDataSetChanged();
    }
}
