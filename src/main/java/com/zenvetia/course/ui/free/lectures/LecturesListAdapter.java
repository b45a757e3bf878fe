/*
 * Shows two lists in one RecyclerView: positions begin with the user's own lectures and continue
 * with the listed courses, so a course's position is found by subtracting the first list's size.
 * Every row uses the same layout with a name, a time and a state label. A tap reaches the
 * ItemClickListener as a my-lecture, live or history item, chosen the same way as the row's label.
 */
package com.zenvetia.course.ui.free.lectures;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.course.R;
import com.zenvetia.course.entity.LecturesCourseEntity;
import com.zenvetia.course.entity.LecturesCourseHistoryEntity;
import com.zenvetia.course.entity.LecturesCourseLiveEntity;
import com.zenvetia.course.entity.LecturesMyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lectures as rows: the user's own lectures first, then the listed ones (a live class while it
 * is to come, else its replay). A tapped row goes to the listener as what it is.
 */
public class LecturesListAdapter extends RecyclerView.Adapter<LecturesListAdapter.Holder> {

    public interface ItemClickListener {
        void onLiveClick(LecturesCourseLiveEntity liveEntity);

        void onHistoryClick(LecturesCourseHistoryEntity historyEntity);

        void onMyLectureClick(LecturesMyEntity myEntity);
    }

    /**
     * Holds the row's three text views, found once when the row is inflated so that binding needs
     * no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView state;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.lectures_item_name);
            time = view.findViewById(R.id.lectures_item_time);
            state = view.findViewById(R.id.lectures_item_state);
        }
    }

    private final Context context;
    private final List<LecturesMyEntity> myLectures = new ArrayList<>();
    private final List<LecturesCourseEntity> courses = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public LecturesListAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Replaces both lists; a null list counts as empty. */
    public void setData(List<LecturesMyEntity> myLectures, List<LecturesCourseEntity> courses) {
        // Both lists are cleared before copying, so passing null for one list also empties that
        // part instead of keeping its old rows.
        this.myLectures.clear();
        this.courses.clear();
        if (myLectures != null) this.myLectures.addAll(myLectures);
        if (courses != null) this.courses.addAll(courses);
    }

    @Override
    public int getItemCount() {
        // Counts the rows of both lists together; for example, 2 own lectures and 3 courses give 5
        // rows.
        return myLectures.size() + courses.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_lectures_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position < myLectures.size()) {
            final LecturesMyEntity my = myLectures.get(position);
            bind(holder, my.getLessonName(), my.getBeginTime(), R.string.lectures_state_mine);
            // The listener is read at tap time, so a listener set after the row was bound still
            // receives the tap.
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onMyLectureClick(my);
            });
            return;
        }
        // Continuing the example, position 3 lies past the 2 own lectures and maps to
        // courses.get(1).
        LecturesCourseEntity course = courses.get(position - myLectures.size());
        final LecturesCourseLiveEntity live = course.getLive();
        final LecturesCourseHistoryEntity history = course.getHistory();
        // A course with a live entity shows as live even when it also has a history.
        if (live != null) {
            bind(holder, live.getLessonName(), live.getBeginTime(), R.string.lectures_state_live);
        } else if (history != null) {
            bind(holder, history.getLessonName(), history.getBeginTime(), R.string.lectures_state_history);
        }
        // The tap follows the same live-first choice as the label above it.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener == null) return;
            if (live != null) {
                itemClickListener.onLiveClick(live);
            } else {
                itemClickListener.onHistoryClick(history);
            }
        });
    }

    /**
     * state is a string resource id, so the label text comes from the app's resources.
     */
    private void bind(Holder holder, String name, String time, int state) {
        holder.name.setText(name);
        holder.time.setText(time);
        holder.state.setText(state);
    }
}
