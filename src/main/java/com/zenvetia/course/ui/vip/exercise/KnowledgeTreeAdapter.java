/*
 * Shows one list of tree nodes, which the screen replaces through updateData. Each row reads its
 * node's count entity, so counts appear only after the screen has set them on the nodes and called
 * updateData again. A tap on a row's reset hands that row's node to the callback's
 * showResetDialog. With no callback set, the tap does nothing.
 */
package com.zenvetia.course.ui.vip.exercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.core.greendao.entity.KnowledgeTreeEntity;
import com.zenvetia.core.greendao.entity.TreeQuestionCountEntity;
import com.zenvetia.course.R;

import java.util.List;

/**
 * A level of the knowledge tree, a row a node: its name, its questions done of all once the counts
 * are in, and for a leaf with some done a reset that asks the screen to clear them.
 */
public class KnowledgeTreeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final, because updateData swaps the list. The section screen passes in the same list it
     * fills.
     */
    private List<KnowledgeTreeEntity> nodes;
    private KnowledgeTreeView callback;

    public KnowledgeTreeAdapter(Context context, List<KnowledgeTreeEntity> nodes) {
        this.context = context;
        this.nodes = nodes;
    }

    public void setCallback(KnowledgeTreeView callback) {
        this.callback = callback;
    }

    public void updateData(List<KnowledgeTreeEntity> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_knowledge_tree, parent, false);
        final KnowledgeTreeEntity node = nodes.get(position);
        TreeQuestionCountEntity count = node.getCountEntity();
        ((TextView) row.findViewById(R.id.tv_node_name)).setText(node.getNodeName());
        ((TextView) row.findViewById(R.id.tv_node_count)).setText(count == null ? "" : count.getCompleteNum() + "/" + count.getTotalNum());
        View reset = row.findViewById(R.id.tv_node_reset);
        // The reset shows only for a leaf (isLastNode 1) with at least one question done. A count
        // of 0/10 hides it, as does a branch node.
        reset.setVisibility(node.getIsLastNode() == 1 && count != null && count.getCompleteNum() > 0 ? View.VISIBLE : View.GONE);
        // Set on every bind so that a recycled row resets the node it now shows, not an earlier
        // one.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.showResetDialog(node);
            }
        });
        return row;
    }
}
