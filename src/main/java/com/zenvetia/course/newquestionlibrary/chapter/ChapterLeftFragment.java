/*
 * Shows a two-pane chapter practice screen. The left list holds chapters, the right list holds the
 * selected chapter's knowledge nodes, and a bar lets the user resume the last exercise.
 * ChapterPresenter does the loading and calls back through ChapterView. onActivityCreated requests
 * chapters, onChaptersLoaded selects the first chapter and requests its nodes, and onNodesLoaded
 * refills the shared nodes list that both the right adapter and the title decoration read. onStart
 * reloads the last-exercise record and, once a chapter is selected, that chapter's nodes, so
 * counts are current after returning from an exercise; QuestionStatusEvent posts update done
 * counts in place.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvetia.core.LiveRoomLauncher;
import com.zenvetia.core.ui.base.BaseFragment;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.Analytics;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.databinding.ChapterLeftBinding;
import com.zenvetia.course.entity.ChapterEntity;
import com.zenvetia.course.entity.ChapterLastExerciseEntity;
import com.zenvetia.course.entity.NodeEntity;
import com.zenvetia.course.entity.QuestionDetailEvent;
import com.zenvetia.course.entity.QuestionStatusEvent;
import com.zenvetia.course.entity.RealExamEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterLeftFragment extends BaseFragment implements ChapterPresenter.ChapterView, ChapterItemListener, View.OnClickListener {
    private int ordDetailId;
    private int subjectId;
    private Context context;
    private ExerciseCountView host;
    private ChapterLeftAdapter leftAdapter;
    private ChapterRightAdapter rightAdapter;
    /**
     * These lists are handed by reference to the adapters and the decoration, so they are cleared
     * and refilled in place rather than replaced.
     */
    private List<ChapterEntity> chapters = new ArrayList<>();
    private List<NodeEntity> nodes = new ArrayList<>();
    private ChapterPresenter presenter;
    private TitleItemDecoration titleDecoration;
    private ChapterLeftBinding binding;
    /**
     * Index of the chapter whose nodes were last requested or delivered; it stays -1 until the
     * first chapter loads, and onStart uses it to decide whether to reload nodes.
     */
    private int selectedIndex = -1;
    private ChapterEntity selectedChapter;
    /**
     * Latest record from loadLastExercise; when it is null, a click on the resume bar does
     * nothing.
     */
    private ChapterLastExerciseEntity lastExercise;

    @Override
    public void onNodesLoaded(List<NodeEntity> nodes, int chapterIndex) {
        // The callback can arrive after the fragment has been detached, and touching views then
        // would fail, so the result is dropped.
        if (context == null || !isAdded()) {
            return;
        }

        this.nodes.clear();
        this.nodes.addAll(nodes);
        // Resetting the decoration's data together with the adapter keeps group titles matched to
        // the new rows.
        titleDecoration.setData(this.nodes);
        rightAdapter.notifyDataSetChanged();

        // Recorded only after the nodes arrive, so onChapterClick treats a chapter as current once
        // its nodes have been delivered.
        selectedIndex = chapterIndex;
    }

    @Override
    public void onLastExerciseLoaded(@Nullable ChapterLastExerciseEntity lastExerciseNode) {
        lastExercise = lastExerciseNode;
        // A null record leaves the bar in whatever state it already had.
        if (lastExercise == null) return;

        // An id of -1 means absent. With no last node and no next node the bar is hidden. With
        // only a next node it offers to start and hides the record name. With a last node it shows
        // that node's name and offers to continue.
        if (lastExercise.getLastExerciseNodeId() == -1) {
            if (lastExercise.getNextKnowledgeNodeId() == -1) {
                binding.llLastPractise.setVisibility(View.GONE);
            }else {
                binding.llLastPractise.setVisibility(View.VISIBLE);
                binding.tvRecordName.setVisibility(View.GONE);
                binding.tvContinue.setText("开始练习");
            }
        }else {
            binding.llLastPractise.setVisibility(View.VISIBLE);
            String lastExerciseNodeName = lastExerciseNode.getLastExerciseNodeName();
            binding.tvRecordName.setVisibility(View.VISIBLE);
            binding.tvRecordName.setText(lastExerciseNodeName);
            binding.tvContinue.setText("继续练习");
        }
    }

    /**
     * Exam results belong to ExamRightFragment; this screen shares the ChapterView callbacks and
     * ignores them.
     */
    @Override
    public void onExamsLoaded(int total, List<RealExamEntity> exams) {}

    @Override
    public void onChaptersLoaded(int total, List<ChapterEntity> chapters) {
        // The total is reported to the host before the empty check, so the host count is set even
        // when no chapters come back.
        if (host != null) {
            host.showChapterCount(total);
        }
        if (chapters == null || chapters.size() == 0) {
            onSuccess();
            return;
        }
        // The first chapter becomes the default selection, and its nodes are requested with index
        // 0, which onNodesLoaded stores again as selectedIndex.
        ChapterEntity chapter = chapters.get(0);
        selectedChapter = chapter;
        chapter.setSelected(true);
        this.chapters.clear();
        this.chapters.addAll(chapters);
        leftAdapter.notifyDataSetChanged();

        selectedIndex = 0;
        int userId = AccountUtils.getIntUserId(context);
        presenter.loadNodes(userId, chapter.getFirstLevelNodeId(), 0);
    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Called for an empty chapter list; it swaps both lists and the resume bar for an empty-state
     * picture and tip.
     */
    @Override
    public void onSuccess() {
        if (context == null || !isAdded()) {
            return;
        }
        showNoDataView(
                DrawableRes.zenvetia_empty_pic,
                getString(CourseStrings.chapter_empty_tips));
    }

    @Override
    public void onNetworkError() {
        if (context == null || !isAdded()) return;
        showNoDataView(
                DrawableRes.zenvetia_has_problem_pic,
                getString(CourseStrings.chapter_no_net_tips));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here because onStart, which runs after this, calls into the presenter.
        presenter = new ChapterPresenter(this);
        int userId = AccountUtils.getIntUserId(context);
        presenter.loadChapters(userId, ordDetailId, subjectId);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // The host activity is optional; counts are reported only when it implements
        // ExerciseCountView.
        if (context instanceof ExerciseCountView) {
            host = (ExerciseCountView) context;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChapterLeftBinding.inflate(getLayoutInflater(), container, false);
        // Registered with the view and unregistered in onDestroyView, so events reach this
        // fragment only while its binding exists.
        EventBus.getDefault().register(this);
        readArguments();
        setupRecyclerViews();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible. On the first start selectedIndex is still
        // -1, so only the chapter load from onActivityCreated fills the lists.
        int userId = AccountUtils.getIntUserId(context);
        presenter.loadLastExercise(userId, ordDetailId, subjectId);

        if (selectedIndex != -1 && selectedChapter != null) {
            presenter.loadNodes(userId, selectedChapter.getFirstLevelNodeId(), selectedIndex);
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Requires arguments to have been set; a missing key reads as 0.
        ordDetailId = args.getInt("ordDetailId");
        subjectId = args.getInt("subjectId");
    }

    private void setupRecyclerViews() {
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new ChapterLeftAdapter(context, chapters, this);
        binding.rvLeft.setAdapter(leftAdapter);

        binding.rvRight.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The decoration is built over the same nodes list as the adapter, so both index the same
        // rows.
        binding.rvRight.addItemDecoration(titleDecoration = new TitleItemDecoration(context, nodes));
        rightAdapter = new ChapterRightAdapter(context, nodes, this);
        binding.rvRight.setAdapter(rightAdapter);
    }

    private void setupListeners() {
        binding.llLastPractise.setOnClickListener(this);
    }

    /**
     * Hides both lists and the resume bar, shows the given picture and tip, and keeps the retry
     * button hidden.
     */
    private void showNoDataView(int image, String tips) {
        binding.viewNoData.setVisibility(View.VISIBLE);
        binding.rvLeft.setVisibility(View.GONE);
        binding.rvRight.setVisibility(View.GONE);
        binding.llLastPractise.setVisibility(View.GONE);

        binding.viewNoData.setButtonVisible(false);
        binding.viewNoData.setNoNetworkPicture(image);
        binding.viewNoData.setNoNetworkTips(tips);
    }

    @Override
    public void onNodeClick(NodeEntity node, int position) {
        // The click is tracked before the null check, so a null node is counted too.
        TrackUtils2.trackClick(context, "click_lastChapter", "chapterPracticeList");

        if (node == null) {
            return;
        }

        // A node without questions only shows a toast. A fully done node, for example 12/12, opens
        // the result screen; any other node opens the exercise screen.
        if (node.getQuestionCount() == 0) {
            ToastUtils.showToast(context, "该章节下暂无题，请练习其他题目");
            return;
        }

        if (node.getDoneQuestionCount() == node.getQuestionCount()) {
            LiveRoomLauncher.launchExerciseResult(node.getLastLevelNodeId(), "CHAPTER_EXERCISE");
        }else {
            Analytics.EventTracker.track(context,"enter_zjlx_page");
            LiveRoomLauncher.launchExercise(node.getLastLevelNodeId(), 0, "CHAPTER_EXERCISE");

        }

    }

    /**
     * Main-thread delivery lets the adapter be refreshed directly. Visible nodes are searched
     * first, and the list is redrawn on a match. Otherwise the node is looked up in each chapter's
     * lastLevelNodeList and updated without a redraw, since those rows aren't on screen. Only the
     * first match is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionEventBus(QuestionStatusEvent entity) {
        String exerciseType = entity.getExerciseType();
        //只响应章节类型的订阅
        if (!"CHAPTER_EXERCISE".equals(exerciseType)) {
            return;
        }

        for (int i = 0; i < nodes.size(); i++) {
            NodeEntity data = nodes.get(i);
            if (data != null && data.getLastLevelNodeId() == entity.getLastLevelNodeId()) {
                updateDoneCount(entity, data);
                rightAdapter.notifyDataSetChanged();
                return;
            }
        }

        for (int j = 0; j < chapters.size(); j++) {
            ChapterEntity chapterEntity = chapters.get(j);
            if (chapterEntity == null) continue;
            List<NodeEntity> nodesList = chapterEntity.getLastLevelNodeList();
            if (nodesList == null || nodesList.size() == 0) continue;

            for (int k = 0; k < nodesList.size(); k++) {
                NodeEntity nodeListItem = nodesList.get(k);
                if (nodeListItem.getLastLevelNodeId() == entity.getLastLevelNodeId()) {
                    updateDoneCount(entity, nodeListItem);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionDetailEventBus(QuestionDetailEvent entity) {
        if (context == null || entity == null) {
            return;
        }
        LiveRoomLauncher.launchExercise(
                entity.getLastNodeId(),
                0, "CHAPTER_EXERCISE");
    }

    /**
     * A finished node is set to its full question count, so onNodeClick later opens results.
     * Otherwise the event's done count is copied: hasFinish 0 with 7 done on a 20-question node
     * shows 7/20.
     */
    private void updateDoneCount(QuestionStatusEvent entity, NodeEntity data) {
        if (entity.getHasFinish() == 1) {
            data.setDoneQuestionCount(data.getQuestionCount());
        }else {
            //已完成题目数
            data.setDoneQuestionCount(entity.getDoneChapterCount());
        }
    }

    /**
     * Marks only the chosen index as selected and clears the rest; an index outside the list
     * clears all of them.
     */
    private void selectChapter(int index) {
        for (int i = 0; i < chapters.size(); i++) {
            ChapterEntity chapterEntity = chapters.get(i);
            if (i == index) {
                chapterEntity.setSelected(true);
            }else {
                chapterEntity.setSelected(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChapterClick(ChapterEntity node, int position) {
        // Tapping the chapter that is already current does nothing. A chapter without questions
        // only shows a toast and keeps the current selection.
        if (selectedIndex == position) return;

        if (node.getQuestionCount() == 0) {
            ToastUtils.showToast(context, "该章节下暂无题，请练习其他题目");
            return;
        }

        // The selection is shown at once, while selectedIndex changes only when the nodes arrive.
        selectChapter(position);
        selectedChapter = node;
        int userId = AccountUtils.getIntUserId(context);
        presenter.loadNodes(userId, node.getFirstLevelNodeId(), position);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == CourseIds.ll_last_practise) {
            if (lastExercise == null) {
                return;
            }

            // There are three cases. With no last node (id -1), the next knowledge node opens.
            // With both a last node and a next node, an unfinished last node (hasFinish 0) is
            // resumed and a finished one moves on, so last 31, next 32 and hasFinish 1 opens node
            // 32. With no next node, a toast says this was the last knowledge point.
            int hasFinish = lastExercise.getHasFinish();
            int nextKnowledgeNodeId = lastExercise.getNextKnowledgeNodeId();
            int lastExerciseNodeId = lastExercise.getLastExerciseNodeId();

            if (lastExerciseNodeId == -1) {
                LiveRoomLauncher.launchExercise(nextKnowledgeNodeId,
                        0, "CHAPTER_EXERCISE");
            }else if (nextKnowledgeNodeId != -1){
                Analytics.EventTracker.track(context,"enter_zjlx_page");
                LiveRoomLauncher.launchExercise(hasFinish == 0 ? lastExerciseNodeId : nextKnowledgeNodeId,
                        0, "CHAPTER_EXERCISE");
            }else {
                ToastUtils.showToast(context, "已经是最后一个知识点了");
            }
        }
    }
}
