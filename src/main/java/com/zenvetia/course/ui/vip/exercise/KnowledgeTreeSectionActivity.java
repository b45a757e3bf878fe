/*
 * On each resume the screen asks the presenter for the children of parentNodeId. onTreeLoaded
 * copies them into nodes and asks for their counts by a comma list of ids; onCountsLoaded then
 * sets the counts on the nodes by position. Tapping a leaf, or clearing a leaf's record through
 * the adapter's reset, asks QuestionRequest for its questions. They come back through
 * onQuestionDetailLoaded, the presenter picks the first unanswered one, and openQuestionDetail
 * starts the question screen there. The adapter and the click handler share the one nodes list, so
 * rows and positions stay in step.
 */
package com.zenvetia.course.ui.vip.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvetia.core.greendao.entity.KnowledgeTreeEntity;
import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.core.greendao.entity.QuestionHistoryEntity;
import com.zenvetia.core.greendao.entity.TreeQuestionCountEntity;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.vip.homework.HomeworkDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of a subject's knowledge tree: the children of one node (of expandNodeId when it comes
 * back from a practice's history). A child that is a leaf opens its questions; another child opens
 * its own section.
 */
public class KnowledgeTreeSectionActivity extends BaseActivity implements KnowledgeTreeView, ExerciseView {
    /**
     * Final and shared with the adapter; it is refilled in place so both always see the same rows.
     */
    private final List<KnowledgeTreeEntity> nodes = new ArrayList<>();
    private KnowledgeTreePresenter presenter;
    private KnowledgeTreeAdapter adapter;
    private boolean isError;
    private int subjectId;
    /**
     * The node whose children are listed: expandNodeId when given, else nodeId, else 0 for the
     * subject's top level.
     */
    private int parentNodeId;

    public static Intent getSectionIntent(Context context, boolean isError, int subjectId, String nodeName, int nodeId, boolean isHistory) {
        Intent intent = new Intent(context, KnowledgeTreeSectionActivity.class);
        intent.putExtra("isError", isError);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("nodeName", nodeName);
        intent.putExtra("nodeId", nodeId);
        intent.putExtra("isHistory", isHistory);
        return intent;
    }

    /**
     * The title still comes from nodeName, but onCreate lists the children of expandNodeId,
     * because that extra takes precedence over nodeId.
     */
    public static Intent getHistorySectionIntent(Context context, boolean isError, int subjectId, String nodeName, int nodeId, int expandNodeId, boolean isHistory) {
        return getSectionIntent(context, isError, subjectId, nodeName, nodeId, isHistory).putExtra("expandNodeId", expandNodeId);
    }

    @Override
    protected int getActionBarLayoutId() {
        return R.layout.custom_actionbar_exercise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exercise_knowledge_tree);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isError = intent.getBooleanExtra("isError", false);
        subjectId = intent.getIntExtra("subjectId", 0);
        // With nodeId 7 and no expandNodeId, node 7's children are listed. With expandNodeId 12
        // added, node 12's children are listed instead.
        parentNodeId = intent.getIntExtra("expandNodeId", intent.getIntExtra("nodeId", 0));
        setTitle(intent.getStringExtra("nodeName"));
        presenter = new KnowledgeTreePresenter(this);
        adapter = new KnowledgeTreeAdapter(this, nodes);
        adapter.setCallback(this);
        ListView list = findViewById(R.id.listView_knowledge_tree);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KnowledgeTreeEntity node = nodes.get(position);
                if (node.getIsLastNode() == 1) {
                    restartPractice(node.getNodeId());
                } else {
                    startActivity(getSectionIntent(KnowledgeTreeSectionActivity.this, isError, subjectId, node.getNodeName(), node.getNodeId(), false));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the done counts are requested again after coming back from
        // the question screen.
        presenter.loadKnowledgeTree(isError, subjectId, parentNodeId);
    }

    @Override
    public void onTreeLoaded(final List<KnowledgeTreeEntity> loaded) {
        // The list and adapter are changed only on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nodes.clear();
                nodes.addAll(loaded);
                adapter.updateData(nodes);
                StringBuilder ids = new StringBuilder();
                // Ids are joined with a trailing comma, for example 3,5, which is the form
                // loadQuestionCounts takes.
                for (KnowledgeTreeEntity node : nodes) ids.append(node.getNodeId()).append(",");
                presenter.loadQuestionCounts(ids.toString(), isError);
            }
        });
    }

    @Override
    public void onCountsLoaded(final List<TreeQuestionCountEntity> counts) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts are matched to nodes by position, so they must come back in the order of
                // the ids sent. Extra entries on either side are ignored.
                for (int i = 0; i < nodes.size() && i < counts.size(); i++) nodes.get(i).setCountEntity(counts.get(i));
                adapter.updateData(nodes);
            }
        });
    }

    @Override
    public void showHistoryDialog(QuestionHistoryEntity history) {
    }

    @Override
    public void showResetDialog(KnowledgeTreeEntity entity) {
        // No dialog is shown. The record is cleared at once, and on rs 1 the presenter calls
        // restartPractice for the node, so its questions open again.
        presenter.clearRecord(entity.getNodeId());
    }

    /** Asks for the node's questions; they open in the question screen (HomeworkDetailActivity). */
    @Override
    public void restartPractice(int nodeId) {
        QuestionRequest request = new QuestionRequest(this);
        request.setCallback(this);
        // handleQuestionDetail hides this loading state once the questions arrive.
        showLoading();
        // Both calls take the same arguments; isError only chooses between wrong questions and all
        // questions.
        if (isError) request.requestErrorQuestions(5000, 1, 0, nodeId, null);
        else request.requestQuestions(5000, 1, 0, nodeId, null);
    }

    @Override
    public void onQuestionDetailLoaded(QuestionDetailEntity questions) {
        // Null or empty questions only hide the loading, and nothing opens.
        presenter.handleQuestionDetail(questions);
    }

    @Override
    public void openQuestionDetail(QuestionDetailEntity questions, int index) {
        // Opens at the index the presenter picked: the first unanswered question, or the first
        // question when all are answered.
        startActivity(HomeworkDetailActivity.createIntent(this, questions, index, null, 0));
    }
}
