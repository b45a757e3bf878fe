/*
 * Shows the subjects of a question library, one inflated row each with the subject's name and its
 * progress count. Rows are recycled through convertView and refilled from the subject at that
 * position. The adapter keeps the caller's list as it was given, neither sorting nor filtering it.
 */
package com.zenvetia.course.ui.vip.exercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.core.greendao.entity.SubjectEntity;
import com.zenvetia.course.R;

import java.util.List;

/** The subjects of the chosen question library, a row each: the name and the questions done of all. */
public class SubjectAdapter extends BaseAdapter {
    private final Context context;
    private final List<SubjectEntity> subjects;

    public SubjectAdapter(Context context, List<SubjectEntity> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so getItem and getView are not called on it.
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_exercise_subject, parent, false);
        // The count reads finished over total, so a subject with 3 done of 20 shows "3/20".
        SubjectEntity subject = subjects.get(position);
        ((TextView) row.findViewById(R.id.tv_subject_name)).setText(subject.getSubjectName());
        ((TextView) row.findViewById(R.id.tv_subject_count)).setText(subject.getFinishedNum() + "/" + subject.getTotalNum());
        return row;
    }
}
