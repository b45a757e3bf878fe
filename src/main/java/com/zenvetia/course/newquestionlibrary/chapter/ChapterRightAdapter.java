/*
 * Binds one chapter's knowledge nodes into the right-hand list, showing each node's name and a
 * done/total count, and forwards row taps to ChapterItemListener. It reads the same list object
 * that the fragment refills, so a notifyDataSetChanged on the fragment side is all it needs to
 * redraw.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.ui.base.BaseRecyclerAdapter;
import com.zenvetia.course.databinding.ChapterRightItemBinding;
import com.zenvetia.course.entity.NodeEntity;

import java.util.List;

public class ChapterRightAdapter extends BaseRecyclerAdapter<ChapterRightAdapter.ChapterRightHolder> {

    private Context context;
    /**
     * Held by reference; row counts and neighbour lookups read the fragment's list as it is at
     * bind time.
     */
    private List<NodeEntity> nodes;
    private ChapterItemListener listener;

    public ChapterRightAdapter(Context context, List<NodeEntity> nodes, ChapterItemListener listener) {
        this.context = context;
        this.nodes = nodes;
        this.listener = listener;
        LayoutInflater.from(context);
    }

    @Override
    public int getContentItemCount() {
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        ChapterRightItemBinding binding =
                ChapterRightItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChapterRightHolder(binding);
    }

    @Override
    public void onBindContentViewHolder(ChapterRightHolder holder, int position) {
        NodeEntity nodeEntity = nodes.get(position);
        holder.bind(nodeEntity, position);
    }

    public class ChapterRightHolder extends RecyclerView.ViewHolder {
        private ChapterRightItemBinding binding;

        public ChapterRightHolder(ChapterRightItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final NodeEntity nodeEntity, final int position) {
            // A row shows the group separator only when the next node's tag differs, so the line
            // falls between groups. The last row has no next node and gets bottom spacing instead.
            // The current tag must be non-null for the comparison.
            if (position < nodes.size() - 1) {
                String currentTag = nodeEntity.getTag();
                String nextItemTag = nodes.get(position + 1).getTag();
                if (currentTag.equals(nextItemTag)) {
                    binding.viewChapterSecondLine.setVisibility(View.GONE);
                }else {
                    binding.viewChapterSecondLine.setVisibility(View.VISIBLE);
                }
                binding.viewSpace.setVisibility(View.GONE);
            }else {
                binding.viewChapterSecondLine.setVisibility(View.GONE);
                binding.viewSpace.setVisibility(View.VISIBLE);
            }

            binding.tvNodeName.setText(nodeEntity.getLastLevelNodeName());

            int doneQuestionCount = nodeEntity.getDoneQuestionCount();
            int questionCount = nodeEntity.getQuestionCount();
            // A node without questions shows a plain 0 instead of 0/0.
            if (questionCount == 0) {
                binding.tvCount.setText("0");
            }else {
                binding.tvCount.setText(buildCountText(doneQuestionCount, questionCount));
            }

            // The listener receives the entity and position captured when the row was bound.
            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onNodeClick(nodeEntity, position);
                    }
                }
            });
        }

    }

    /**
     * Builds the done/total label with only the done part coloured. For 3 of 10 the text is 3/10,
     * and the span covers index 0 up to 1, the length of "3".
     */
    private SpannableString buildCountText(int doneCount, int totalCount) {
        String doneCountText = String.valueOf(doneCount);
        String suffix = "/" + totalCount;
        String text = doneCountText + suffix;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E54040"));
        spannableString.setSpan(colorSpan, 0, doneCountText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
