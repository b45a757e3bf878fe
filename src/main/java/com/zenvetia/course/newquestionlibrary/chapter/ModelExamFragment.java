/*
 * onCreateView reads ordDetailId and subjectId from the arguments, wires ExamRightAdapter over the
 * papers list, creates a ChapterPresenter and asks for the first page. Later pages come from the
 * scroll listener, gated by loading and ended. Each page appends to papers, reports its total to
 * an activity that implements ExerciseCountView, and redraws. An empty result, or an error before
 * any page has arrived, replaces the list with the no-data layout. Later errors only show a toast.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.PostRecyclerView;
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.core.ui.base.BaseFragment;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.entity.ChapterEntity;
import com.zenvetia.course.entity.ChapterLastExerciseEntity;
import com.zenvetia.course.entity.NodeEntity;
import com.zenvetia.course.entity.RealExamEntity;
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity;
import com.zenvetia.course.newExamlibrary.questionResult.NewHomeWorkResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter screen's third tab: the subject's model exam papers, listed as the past-paper tab
 * lists its papers (ExamRightAdapter), the next page asked for when fewer than 5 rows lie below
 * the visible ones. Its total goes to the screen's tab; a paper not handed in opens to be answered
 * (MODEL_EXAM: a new attempt by its code, or its record resumed), a handed-in one its result.
 */
public class ModelExamFragment extends BaseFragment implements ChapterPresenter.ChapterView, ExamRightAdapter.PaperClickListener {
    /**
     * The same list instance is shared with the adapter. It is only cleared and appended to, never
     * replaced, so the adapter keeps seeing it.
     */
    private final List<RealExamEntity> papers = new ArrayList<>();
    private PostRecyclerView recyclerView;
    private ZenvetiaNoNetworkLayout noNetworkLayout;
    private ExamRightAdapter adapter;
    private ChapterPresenter presenter;
    private int ordDetailId;
    private int subjectId;
    /**
     * Set by showLoading and cleared when a page or an error arrives, so scrolling cannot stack
     * requests.
     */
    private boolean loading;
    /**
     * Set once the presenter reports the last page; after that, scrolling stops asking for more.
     */
    private boolean ended;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(CourseLayouts.exam_right, container, false);
        recyclerView = view.findViewById(CourseIds.rv_exam);
        noNetworkLayout = view.findViewById(CourseIds.view_no_data);
        ordDetailId = requireArguments().getInt("ordDetailId");
        subjectId = requireArguments().getInt("subjectId");
        adapter = new ExamRightAdapter(requireContext(), papers, this);
        recyclerView.setAdapter(adapter);
        // Loads when fewer than 5 rows lie past the visible ones. For example, total 40, first 30
        // and visible 8 leave 2, so the next page is requested. With first 20, 12 are left and
        // nothing is requested.
        recyclerView.addPostScrollListener((postView, first, visible, total, past) -> {
            if (!loading && !ended && total - (first + visible) < 5) {
                requestExams();
            }
        });
        // When the view is recreated, the list starts over: a new presenter begins at page 1, and
        // the list and flags below are reset to match.
        presenter = new ChapterPresenter(this);
        papers.clear();
        loading = false;
        ended = false;
        requestExams();
        return view;
    }

    private void requestExams() {
        presenter.loadModelExams(AccountUtils.getIntUserId(getContext()), ordDetailId, subjectId);
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void onExamsLoaded(int total, List<RealExamEntity> exams) {
        loading = false;
        // The total is reported on every page, taken from that page's reply.
        if (getActivity() instanceof ExerciseCountView) {
            ((ExerciseCountView) getActivity()).showThirdCount(total);
        }
        papers.addAll(exams);
        adapter.notifyDataSetChanged();
        // The empty view is shown only when the accumulated list is still empty, so in practice
        // only after a first page with no rows.
        if (papers.isEmpty()) {
            onSuccess();
        }
    }

    @Override
    public void onLoadFinished() {
        ended = true;
    }

    @Override
    public void onSuccess() {
        // The reply may arrive after the fragment is detached, and getString needs an attached
        // fragment.
        if (isAdded()) {
            showNoDataView(DrawableRes.zenvetia_empty_pic, getString(CourseStrings.exam_empty_tips));
        }
    }

    @Override
    public void onNetworkError() {
        loading = false;
        if (!isAdded()) return;
        // page moves on only after a page arrives, so 1 here means the first page failed and there
        // is nothing to show yet.
        if (presenter.page == 1) {
            showNoDataView(DrawableRes.zenvetia_has_problem_pic, getString(CourseStrings.chapter_no_net_tips));
        } else {
            ToastUtils.showToast(getContext(), getString(CourseStrings.chapter_no_net_tips));
        }
    }

    private void showNoDataView(int image, String tips) {
        noNetworkLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setButtonVisible(false);
        noNetworkLayout.setNoNetworkPicture(image);
        noNetworkLayout.setNoNetworkTips(tips);
    }

    @Override
    public void onPaperClick(RealExamEntity paper, int position) {
        // Papers with no questions do not react to taps.
        if (paper.getQuestionAmount() == 0) {
            return;
        }
        Context context = requireContext();
        int recordId = paper.getRecordId();
        if (paper.getHasSubmit() == 0) {
            // A recordId of -1 sends the paper code for a new attempt; any other recordId sends an
            // empty code and that record.
            startActivity(NewHomeworkActivity.Companion.newPaperIntent(context,
                    recordId == -1 ? paper.getPaperCode() : "", recordId, 1, "MODEL_EXAM"));
        } else {
            // The result screen reads only recordId and questionStatus, so -1 and "" fill the
            // other slots.
            startActivity(NewHomeWorkResultActivity.newIntent(context, recordId, -1, "MODEL_EXAM", ""));
        }
    }

    @Override
    public void onChaptersLoaded(int total, List<ChapterEntity> chapters) {}

    @Override
    public void onNodesLoaded(List<NodeEntity> nodes, int chapterIndex) {}

    @Override
    public void onLastExerciseLoaded(@Nullable ChapterLastExerciseEntity lastExerciseNode) {}
}
