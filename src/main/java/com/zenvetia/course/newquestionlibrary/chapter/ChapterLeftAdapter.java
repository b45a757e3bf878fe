/*
 * RecyclerView adapter for the chapter column. It binds each ChapterEntity into a
 * ChapterLeftItemBinding row and reports taps to a ChapterItemListener with the chapter and its
 * position. The row background comes from each entity's selected flag. To move the highlight, the
 * caller changes the flags and then refreshes the adapter.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.ui.base.BaseRecyclerAdapter;
import com.zenvetia.course.databinding.ChapterLeftItemBinding;
import com.zenvetia.course.entity.ChapterEntity;
import com.zenvetia.course.R;

import java.util.List;

public class ChapterLeftAdapter extends BaseRecyclerAdapter<ChapterLeftAdapter.ChapterLeftHolder> {
    private Context context;
    /**
     * Kept by reference, so the caller's changes appear after a notify call; a null list counts as
     * zero rows.
     */
    private List<ChapterEntity> chapters;
    private ChapterItemListener listener;

    public ChapterLeftAdapter(Context context, List<ChapterEntity> chapters, ChapterItemListener listener) {
        this.context = context;
        this.chapters = chapters;
        this.listener = listener;
        LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new ChapterLeftHolder(ChapterLeftItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindContentViewHolder(ChapterLeftHolder holder, int position) {
        holder.bind(chapters.get(position), position);
    }

    @Override
    public int getContentItemCount() {
        return chapters == null ? 0: chapters.size();
    }

    public class ChapterLeftHolder extends RecyclerView.ViewHolder {
        private ChapterLeftItemBinding binding;

        public ChapterLeftHolder(ChapterLeftItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final ChapterEntity chapter, final int position) {
            // Only the first row hides its top divider, and only the last row shows the bottom
            // spacer. With three chapters, row 0 has no line, rows 1 and 2 have one, and only row
            // 2 gets the spacer.
            if (position == 0) {
                binding.viewLine.setVisibility(View.GONE);
            } else {
                binding.viewLine.setVisibility(View.VISIBLE);
            }
            if (position < chapters.size() - 1) {
                binding.viewSpace.setVisibility(View.GONE);
            } else {
                binding.viewSpace.setVisibility(View.VISIBLE);
            }
            // Selected rows use color_value_t0_ffffff and all other rows use color_value_f9f9f9.
            if (chapter.isSelected()) {
                binding.llItem.setBackgroundColor(ContextCompat.getColor(context, R.color.color_value_t0_ffffff));
            } else {
                binding.llItem.setBackgroundColor(ContextCompat.getColor(context, R.color.color_value_f9f9f9));
            }
            binding.tvChapterOrder.setText(chapter.getFirstLevelNodeSequence());
            binding.tvTotalCount.setText(context.getString(R.string.chapter_exercise_count, chapter.getQuestionCount()));
            binding.tvName.setText(chapter.getFirstLevelNodeName());
            // The click listener is set again on every bind, so a tap reports the chapter and
            // position from the latest binding. A null listener makes taps do nothing.
            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChapterClick(chapter, position);
                    }
                }
            });
        }
    }
}
