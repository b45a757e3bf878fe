/*
 * Lists the knowledge-tree nodes of one subject, in normal or error-question mode, with per-node
 * question counts, and starts practice from them. Each resume asks the presenter for the tree.
 * onTreeLoaded replaces the list, rebuilds the adapter and requests counts for the comma-joined
 * node ids. onCountsLoaded attaches those counts by position and sets dataLoaded. Tapping a leaf
 * requests its questions, or first offers to clear records when every question is done; other
 * nodes open a section screen. The history dialog stores nodeIds, which decide whether question
 * detail opens on its own or above a section screen, and onStop clears nodeIds and dataLoaded.
 */
package com.zenvetia.course.ui.vip.exercise;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.core.greendao.entity.KnowledgeTreeEntity;
import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.core.greendao.entity.QuestionHistoryEntity;
import com.zenvetia.core.greendao.entity.TreeQuestionCountEntity;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.ui.customView.LoadingDialog;
import com.zenvetia.core.utils.AppPreferences;
import com.zenvetia.core.utils.CoreKeys;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.core.utils.dialog.AlertDialogBuilder;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.vip.homework.HomeworkDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ExerciseKnowledgeTreeActivity extends BaseActivity implements KnowledgeTreeView, ExerciseView {
    private TextView actionBarTitle;
    private ImageView actionBarBack;
    private KnowledgeTreePresenter presenter;
    private ListView listView;
    private KnowledgeTreeAdapter adapter;
    private List<KnowledgeTreeEntity> treeNodes = new ArrayList<>();
    private int subjectId;
    private String subjectName;
    private boolean isError;//是否错题模式
    private KnowledgeTreeEntity selectedEntity;
    private boolean destroyed;//是否已销毁
    private String nodeName;//节点名称
    /**
     * Shared by the click handler, the reset dialog and the history dialog; each overwrites it
     * with the node it is handling.
     */
    private int completeNum = 0;
    private boolean dataLoaded;
    private LoadingDialog loadingDialog;
    /**
     * requestQuestions overwrites this with the node's question total, or with 5000 when that
     * total is 0.
     */
    private int pageSize = 10;//页数大小；
    /**
     * Not changed anywhere in this class, so every request asks for page 1.
     */
    private int pageIndex = 1;//页码；
    /**
     * historyNodeId, expandNodeId and historyNodeName are only filled by parseHistoryNodes.
     */
    private int historyNodeId;
    private int expandNodeId;
    private String historyNodeName;
    /**
     * Comma-separated id path taken from a history record; null means practice was started by
     * tapping a node, and onStop resets it to null.
     */
    private String nodeIds = null;
    private int totalNum = 0;
    /**
     * Total kept for restartPractice, set when a clear-records or reset dialog is shown or
     * confirmed.
     */
    private int questionTotal = 0;

    private void initItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes treeNodes directly because the adapter is built on this
                // same list.
                selectedEntity = treeNodes.get(position);
                if (selectedEntity == null)
                    return;
                int nodeId = selectedEntity.getNodeId();
                nodeName = selectedEntity.getNodeName();
                int total = 0;
                // Before counts arrive there is no count entity, so total stays 0 and completeNum
                // keeps its previous value.
                TreeQuestionCountEntity tEntity = selectedEntity.getCountEntity();
                if (tEntity != null) {
                    completeNum = tEntity.getCompleteNum();
                    total = tEntity.getTotalNum();
                }

                // The empty-node toast only applies once counts are loaded; before that a zero
                // total goes on and fetches up to 5000 questions.
                if (dataLoaded && total == 0) {
                    ToastUtils.showToast(ExerciseKnowledgeTreeActivity.this, "当前无题目");
                    return;
                }

                if (selectedEntity.getIsLastNode() == 1) {
                    // For example, with 12 of 12 done, the user is asked to clear records instead
                    // of starting practice directly.
                    if (completeNum != 0 && total != 0 && completeNum == total) {
                        showClearRecordsDialog(nodeName, nodeId, total);
                        return;
                    }
                    startPractice(nodeId, total);
                } else {
                    // Non-leaf nodes open the section screen with the history flag false, so no
                    // node is pre-expanded.
                    startActivity(KnowledgeTreeSectionActivity.getSectionIntent(ExerciseKnowledgeTreeActivity.this, isError, subjectId, nodeName, nodeId, false));
                }

                // The tracking page name separates the normal chapter list from the error-question
                // chapter list.
                if (!isError) {
                    TrackUtils2.trackEvent(ExerciseKnowledgeTreeActivity.this, "click_chapter", "chapterpage", nodeId);
                } else {
                    TrackUtils2.trackEvent(ExerciseKnowledgeTreeActivity.this, "click_chapter", "mymistakes_chapterpage", nodeId);
                }
            }
        });
    }

    /**
     * 开始答题
     */
    private void startPractice(int nodeId, int count) {
        // Node id and name are saved to preferences before the question request is sent.
        AppPreferences.getInstance(this).putInt(CoreKeys.NODE_ID, nodeId);
        AppPreferences.getInstance(this).putString(CoreKeys.NODE_NAME, nodeName);
        requestQuestions(nodeId, count);
    }

    /**
     * 弹出清空记录窗口
     */
    private void showClearRecordsDialog(String nodeName, final int nodeId, final int total) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setMessage(nodeName + "<br>全部做完啦<br>可以清除记录，再做一遍，<br>是否清除？");
        builder.setNegativeText("取消");
        builder.setPositiveText("清除");

        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remembers the node's total so restartPractice can request the same number of
                // questions after the record is cleared.
                questionTotal = total;
                presenter.clearRecord(nodeId);
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 根据节点id获取节点名称
     */
    private String getNodeNameById(int nodeId) {
        for (int i = 0; i < treeNodes.size(); i++) {
            KnowledgeTreeEntity entity = treeNodes.get(i);
            if (entity != null && nodeId == entity.getNodeId()) {
                return entity.getNodeName();
            }
        }
        // Returns an empty string when the id is not in the current tree.
        return "";
    }

    /**
     * 拼接nodeId
     */
    private String joinNodeIds() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < treeNodes.size(); i++) {
            // Each id gets a trailing comma, so ids 3 and 7 produce "3,7,".
            builder.append(treeNodes.get(i).getNodeId() + ",");
        }
        return builder.toString();
    }

    /**
     * 请求题目列表
     */
    private void requestQuestions(int nodeId, int count) {
        QuestionRequest request = new QuestionRequest(ExerciseKnowledgeTreeActivity.this);
        request.setCallback(this);
        // A count of 0 means the total is unknown, so a page size of 5000 is used to fetch
        // everything in one page.
        if (count != 0) {
            pageSize = count;
        } else {
            pageSize = 5000;
        }
        showLoading();
        // Both endpoints take the same page size, page index and node id; only the question source
        // differs.
        if (isError) {
            request.requestErrorQuestions(pageSize, pageIndex, 0, nodeId, null);
        } else {
            request.requestQuestions(pageSize, pageIndex, 0, nodeId, null);
        }

    }

    @Override
    protected int getActionBarLayoutId() {
        return R.layout.custom_actionbar_exercise;
    }

    @Override
    protected void initActionBarViews() {
        // Nothing is bound when the base class provides no action bar view.
        if (actionBarView == null) return;
        actionBarTitle = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        actionBarBack = (ImageView) actionBarView.findViewById(R.id.actionbarButtonBack);
        actionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initPresenter() {
        // Relies on initIntentData having already set subjectName, subjectId and isError.
        actionBarTitle.setText(subjectName);

        presenter = new KnowledgeTreePresenter(this);
        // The continue-last-practice history is only loaded in normal mode.
        if (!isError)
            presenter.loadHistory(subjectId);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.listView_knowledge_tree);
    }

    /**
     * Returns true only when nodeIds holds at least two ids: the last one is the node to open and
     * the one before it is the node to expand. For "5,9,14", historyNodeId is 14 and expandNodeId
     * is 9. String.split drops the trailing empty entry, so "5,9,14," gives the same result.
     */
    private boolean parseHistoryNodes() {
        if (nodeIds == null) {
            return false;
        }
        String[] ids = nodeIds.split(",");
        if (ids != null && ids.length > 0) {
            if (ids.length == 1) {
                return false;
            }
            historyNodeId = Integer.valueOf(ids[ids.length - 1]);
            historyNodeName = getNodeNameById(historyNodeId);
            expandNodeId = Integer.valueOf(ids[ids.length - 2]);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The extra keys here must match the ones read back in initIntentData.
     */
    public static Intent getStartIntent(Context context, boolean isError, int subjectId, String subjectName) {
        Intent intent = new Intent();
        intent.setClass(context, ExerciseKnowledgeTreeActivity.class);
        intent.putExtra("isError", isError);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        return intent;
    }

    /**
     * 初始化数据
     */
    public void initIntentData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            subjectName = intent.getStringExtra("subjectName");
            // Missing extras default to subject 0 and normal mode.
            subjectId = intent.getIntExtra("subjectId", 0);
            isError = intent.getBooleanExtra("isError", false);
        } else {
            return;
        }
    }

    private void setupAdapter() {
        adapter = new KnowledgeTreeAdapter(ExerciseKnowledgeTreeActivity.this, treeNodes);
        // The adapter reports back through this activity, for example to showResetDialog.
        adapter.setCallback(this);
        listView.setAdapter(adapter);
    }

    /**
     * 是否错题模式
     */
    public boolean isErrorMode() {
        return isError;
    }

    @Override
    public void onQuestionDetailLoaded(QuestionDetailEntity questions) {
        presenter.handleQuestionDetail(questions);
    }

    public void onTreeLoaded(final List<KnowledgeTreeEntity> nodes) {
        if (nodes == null)
            return;
        // The list and adapter are only changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                treeNodes.clear();
                treeNodes.addAll(nodes);
                setupAdapter();
                // Ids are joined from the new list, so the returned counts can be matched to nodes
                // by position.
                String ids = joinNodeIds();
                presenter.loadQuestionCounts(ids, isError);
            }
        });

    }

    public void onCountsLoaded(final List<TreeQuestionCountEntity> counts) {
        if (counts == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < treeNodes.size(); i++) {
                    // Pairs counts with nodes by index, so counts must hold at least as many
                    // entries as treeNodes, in the same order.
                    treeNodes.get(i).setCountEntity(counts.get(i));
                }
                adapter.updateData(treeNodes);
                // From here on, a node with zero questions shows a toast instead of starting a
                // request.
                dataLoaded = true;
            }
        });

    }

    @Override
    public void showResetDialog(KnowledgeTreeEntity entity) {
        if (entity == null)
            return;
        final int nodeId = entity.getNodeId();
        nodeName = entity.getNodeName();

        TreeQuestionCountEntity tEntity = entity.getCountEntity();
        if (tEntity != null) {
            completeNum = tEntity.getCompleteNum();
            // questionTotal is set here so a later restartPractice asks for this node's full
            // total.
            questionTotal = tEntity.getTotalNum();
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        // The message reads, for example, "已做 3/10 题" for a node with 3 of 10 done.
        builder.setMessage(nodeName + "<br>已做 " + completeNum + "/" + questionTotal + " 题<br>重新练习，将会清除以上做题记录，<br>是否清除？");
        builder.setNegativeText("取消");
        builder.setPositiveText("清除");
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.clearRecord(nodeId);
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }


    public void openQuestionDetail(QuestionDetailEntity questions, int index) {
        // Without a usable history path, only the detail screen opens, and the index is used only
        // when nodeIds is set (otherwise it starts at 0).
        if (!parseHistoryNodes()) {
            startActivity(HomeworkDetailActivity.createIntent(this, questions, nodeIds == null ? 0 : index, null, 0));
        } else {
            Intent[] intents = {KnowledgeTreeSectionActivity.getHistorySectionIntent(this, isError, subjectId, historyNodeName, historyNodeId, expandNodeId, true),
                    HomeworkDetailActivity.createIntent(this, questions, index, null, 0)};

            // Starting both at once puts the section screen under the detail screen, so going back
            // lands in the expanded section.
            startActivities(intents);
        }
    }

    @Override
    public void showLoading() {
        // Skips when a dialog is already showing or the activity is finishing; one dialog instance
        // is created once and reused.
        if (loadingDialog != null && loadingDialog.isShowing() || isFinishing()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 弹出继续做题对话框
     */
    public void showHistoryDialog(final QuestionHistoryEntity history) {
        // No dialog is shown once onDestroy has run.
        if (history == null || destroyed) {
            return;
        }
        nodeName = history.getNodeName();
        completeNum = history.getCompleteNum();
        totalNum = history.getTotalNum();

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setMessage("上次做到" + nodeName + " " + completeNum + "/" + totalNum + "题,<br>是否继续？");
        builder.setNegativeText("取消");
        builder.setPositiveText("继续");

        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int nodeId = history.getNodeId();
                // nodeIds must be set before startPractice so openQuestionDetail can later parse
                // the saved path.
                nodeIds = history.getNodeIds();
                startPractice(nodeId, totalNum);
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void restartPractice(int nodeId) {
        // Uses the total stored by the last clear-records or reset dialog.
        startPractice(nodeId, questionTotal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exercise_knowledge_tree);
        super.onCreate(savedInstanceState);
        // Intent data must be read before initPresenter uses it.
        initIntentData();
        initListView();
        initPresenter();
        initItemClickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the tree on every resume, so counts are fetched again after returning from
        // practice.
        presenter.loadKnowledgeTree(isError, subjectId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing nodeIds keeps a later tap from being treated as resumed history; dataLoaded
        // stays false until counts load again.
        nodeIds = null;
        dataLoaded = false;
        hideLoading();
    }
}
