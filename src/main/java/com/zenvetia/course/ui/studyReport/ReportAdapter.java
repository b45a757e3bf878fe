/*
 * Binds the subject entries of a study report into RecyclerView rows, each showing the subject
 * name, the attended class time and the number of questions done, with the number drawn larger
 * than its unit. The rows come from subjects, which setSubjects replaces and appendSubjects
 * extends, each followed by a full refresh, while the base adapter asks for counts, holders and
 * bindings through the content hooks. Row taps go to an optional OnItemClickListener together with
 * that row's entity.
 */
package com.zenvetia.course.ui.studyReport;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.ui.base.BaseRecyclerAdapter;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.entity.ReportPageEntity;
import com.zenvetia.course.entity.ReportPageEntity.TermListEntity.SubjectListEntity;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseRecyclerAdapter<ReportAdapter.ItemViewHolder> {

    /**
     * setSubjects stores the caller's list itself rather than copying it, so later changes the
     * caller makes to that list show up here on the next refresh.
     */
    List<ReportPageEntity.TermListEntity.SubjectListEntity> subjects = new ArrayList<>();
    StudyReportActivity activity;
    LayoutInflater inflater;
    OnItemClickListener itemClickListener;

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView doneCountView;
        TextView timeView;
        TextView nameView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            doneCountView = itemView.findViewById(CourseIds.report_item_donecount);
            timeView = itemView.findViewById(CourseIds.report_item_time);
            nameView = itemView.findViewById(CourseIds.report_item_name);
        }
    }

    public ReportAdapter(StudyReportActivity a) {
        super();
        activity = a;
        inflater = LayoutInflater.from(a);
    }

    @NonNull
    private View.OnClickListener createItemClickListener(SubjectListEntity entity) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, entity);
                }
            }
        };
    }

    @Override
    public int getContentItemCount() {
        return subjects.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(CourseLayouts.report_adapter_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void addHeaderView(@NonNull View view) {
        super.addHeaderView(view);
    }

    @Override
    public void onBindContentViewHolder(ItemViewHolder vh, int position) {
        // position is used directly as an index into subjects; a null entry returns early and
        // leaves the recycled row showing whatever it held before.
        SubjectListEntity entity = subjects.get(position);
        if (entity == null) return;

        vh.nameView.setText(entity.getSubjectName());

        // enlarge the number, the unit suffix keeps its normal size
        String totalTimeStr = entity.getSubjectAttendClassTime() + "分钟";
        SpannableString spanStr = new SpannableString(totalTimeStr);
        // The span covers all but the last two characters: for 45 minutes the text has four
        // characters, so only range 0 to 2, the "45", is scaled by 1.8.
        spanStr.setSpan(new RelativeSizeSpan(1.8f), 0, totalTimeStr.length() - 2, 0);
        vh.timeView.setText(spanStr);

        String numStr = entity.getSubjectDoneQuestionNum() + "道";
        spanStr = new SpannableString(numStr);
        // Here the unit is one character, so for 12 questions the three-character text is scaled
        // over 0 to 2 and the unit keeps its normal size.
        spanStr.setSpan(new RelativeSizeSpan(1.8f), 0, numStr.length() - 1, 0);
        vh.doneCountView.setText(spanStr);

        // A fresh listener is attached on every bind, so a recycled row reports the entity it now
        // shows, not the one it showed before.
        vh.itemView.setOnClickListener(createItemClickListener(entity));
    }

    public void appendSubjects(List<ReportPageEntity.TermListEntity.SubjectListEntity> subjects) {
        // A null list is ignored and no refresh is triggered.
        if (subjects != null) {
            this.subjects.addAll(subjects);
            notifyDataSetChanged();
        }
    }

    public void setSubjects(List<ReportPageEntity.TermListEntity.SubjectListEntity> subjects) {
        if (subjects != null) {
            this.subjects = subjects;
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    interface OnItemClickListener {
        public void onItemClick(View view, SubjectListEntity entity);
    }
}
