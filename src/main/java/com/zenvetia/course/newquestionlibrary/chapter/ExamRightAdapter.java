/*
 * Binds real exam papers into a list, showing each paper's name and an answered/total count, and
 * forwards taps through PaperClickListener. For submitted papers the answered count is the full
 * total. For other papers it comes from locally saved answers, looked up by record id through
 * ExamAnswerDaoUtil and capped at the paper's question total.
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

import com.zenvetia.core.greendao.dao.ExamPaperEntity;
import com.zenvetia.core.ui.base.BaseRecyclerAdapter;
import com.zenvetia.course.databinding.ExamRightItemBinding;
import com.zenvetia.course.entity.RealExamEntity;
import com.zenvetia.course.exam.ExamAnswerDaoUtil;

import java.util.List;

public class ExamRightAdapter extends BaseRecyclerAdapter<ExamRightAdapter.ExamRightHolder> {

    private Context context;
    private List<RealExamEntity> papers;
    private PaperClickListener listener;

    public ExamRightAdapter(Context context, List<RealExamEntity> papers, PaperClickListener listener) {
        this.context = context;
        this.papers = papers;
        this.listener = listener;
        LayoutInflater.from(context);
    }

    @Override
    public int getContentItemCount() {
        return papers == null ? 0 : papers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        ExamRightItemBinding binding =
                ExamRightItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ExamRightHolder(binding);
    }

    @Override
    public void onBindContentViewHolder(ExamRightHolder holder, int position) {
        RealExamEntity exam = papers.get(position);
        holder.bind(exam, position);
    }

    public class ExamRightHolder extends RecyclerView.ViewHolder {
        private ExamRightItemBinding binding;

        public ExamRightHolder(ExamRightItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final RealExamEntity exam, final int position) {
            // Only the first row hides its top divider, so lines appear between papers only.
            if (position == 0) {
                binding.viewLine.setVisibility(View.GONE);
            }else {
                binding.viewLine.setVisibility(View.VISIBLE);
            }

            binding.tvPaperName.setText(exam.getPaperName());

            int totalCount = exam.getQuestionAmount();
            int doneCount = clampAnsweredCount(exam, totalCount);
            // A paper without questions shows a plain 0; any other paper shows answered/total.
            if (totalCount == 0) {
                binding.tvCount.setText("0");
            }else {
                binding.tvCount.setText(buildCountText(doneCount, totalCount));
            }

            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPaperClick(exam, position);
                    }
                }
            });
        }

    }

    /**
     * Uses the same label scheme as the chapter list: for 12/40, the span colours the first two
     * characters.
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

    /**
     * Implemented by the fragment that hosts the list; it receives the tapped paper and its
     * adapter position.
     */
    public interface PaperClickListener {
        void onPaperClick(RealExamEntity paper, int position);
    }

    /**
     * Submitted papers count as fully answered. Otherwise the stored answer count for the record
     * is used, with 0 when nothing is stored, capped at the total: 53 saved answers on a
     * 50-question paper show 50/50. The lookup runs on every bind of an unsubmitted paper.
     */
    private int clampAnsweredCount(RealExamEntity exam, int totalCount){
        int submit = exam.getHasSubmit();
        if(submit==1){
            return totalCount;
        }

        ExamPaperEntity paperEntity = ExamAnswerDaoUtil.getExamPaper(context,exam.getRecordId());
        int count = paperEntity==null?0:paperEntity.getAnsweredCount();
        // 如果记录比总数还大，则设置为总数
        if(count>=totalCount){
            count = totalCount;
        }
        return count;
    }

}
