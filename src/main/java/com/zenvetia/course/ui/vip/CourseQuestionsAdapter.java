/*
 * Binds a list of course packages into RecyclerView rows that show each package's title, the
 * student's progress, a teacher progress bar and an expired badge. Student progress comes from a
 * map keyed by adapter position, which updateProgress can replace wholesale. Teacher progress is
 * worked out from the entity's finished and total counts, and an expired package overrides it. Row
 * backgrounds cycle through a fixed set of drawables, and a tap reports the row's current position
 * to the ItemClickListener.
 */
package com.zenvetia.course.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.greendao.dao.CoursePackageEntity;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.DrawableRes;

import java.util.List;
import java.util.Map;

public class CourseQuestionsAdapter extends RecyclerView.Adapter<CourseQuestionsAdapter.ViewHolder> {
    /**
     * Rows come from this list. getItemCount treats a null list as empty, so bindItem is never
     * reached with a null list.
     */
    private List<CoursePackageEntity> packages;
    /**
     * Maps adapter position to a student progress percentage. It is keyed by row index, not by
     * package id, so it must be built in the same order as packages.
     */
    private Map<Integer, Integer> progressMap;
    private ItemClickListener listener;
    private Context context;

    public CourseQuestionsAdapter(Context context, ItemClickListener listener, List<CoursePackageEntity> packages, Map<Integer, Integer> progressMap){
        this.context = context;
        this.listener = listener;
        this.packages = packages;
        this.progressMap = progressMap;
    }

    /**
     * Holds the views of one inflated course_packagelist_item2 row. They are looked up once here,
     * so bindItem does no findViewById work on each rebind.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView studentProgressText;
        protected TextView teacherProgressText;
        protected ProgressBar studentProgressBar;
        protected ProgressBar teacherProgressBar;
        protected View bgView;
        protected ImageView expiredImage;

        public ViewHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(CourseIds.course_packagelist_item_bg);
            titleView = (TextView) itemView.findViewById(CourseIds.course_packagelist_item_tv_title);
            studentProgressText = (TextView)itemView.findViewById(CourseIds.course_packagelist_item_tv_studentProgress);
            teacherProgressText = (TextView)itemView.findViewById(CourseIds.course_packagelist_item_tv_teacherProgress);
            studentProgressBar = (ProgressBar)itemView.findViewById(CourseIds.course_packagelist_item_pb_studentProgress);
            teacherProgressBar = (ProgressBar)itemView.findViewById(CourseIds.course_packagelist_item_pb_teacherProgress);
            expiredImage = (ImageView)itemView.findViewById(CourseIds.course_packagelist_item_is_expired_image);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fills one row. The student part comes from progressMap, the teacher part from the entity's
     * counts, and the expired state can then overwrite the teacher part.
     */
    private void bindItem(ViewHolder holder, int position){
        final CoursePackageEntity entity = packages.get(position);
        holder.titleView.setText(entity.getPackageName());
        Integer progress;
        // The lookup sits in a try because a null map throws NullPointerException on get. The
        // catch then falls back to 0, just like a position that is missing from the map.
        try {
            progress = progressMap.get(position);
        }catch (Exception e){
            progress = 0;
        }
        if (progress == null){
            progress = 0;
        }
        holder.studentProgressText.setText(context.getString(CourseStrings.questionlib_progress, progress));
        holder.studentProgressBar.setProgress(progress);
        if (entity.getTotalCount() == 0){ // 防止除以0
            holder.teacherProgressText.setText(context.getString(CourseStrings.teacher_progress, 0));
            holder.teacherProgressBar.setProgress(0);
        }else {
            // Integer division truncates: 7 finished of 12 gives 700 / 12 = 58, not 58.3.
            // Multiplying before dividing keeps small ratios from collapsing to 0.
            int finishParcent = entity.getTeafinishedCount() * 100 / entity.getTotalCount();
            holder.teacherProgressText.setText(context.getString(CourseStrings.teacher_progress, finishParcent));
            holder.teacherProgressBar.setProgress(finishParcent);
        }
        if (entity.getIsExpired() == 1) {//过期
            holder.expiredImage.setVisibility(View.VISIBLE);
            // The expired branch runs after the percentage branch and overwrites it, so an expired
            // package always shows a full bar in the expired drawable.
            holder.teacherProgressText.setText(context.getString(CourseStrings.teacher_progress, 100));
            holder.teacherProgressBar.setProgress(100);
            holder.teacherProgressBar.setProgressDrawable(context.getResources().getDrawable(DrawableRes.course_packagelist_item_progressbar_expried));
        }else {//未过期
            holder.expiredImage.setVisibility(View.GONE);
            holder.teacherProgressBar.setProgressDrawable(context.getResources().getDrawable(DrawableRes.course_packagelist_item_progressbar_teacher));
        }
    }

    /**
     * Ten row backgrounds, picked in turn by position through getBgResource.
     */
    private int[] bgResIds ={
        DrawableRes.package_bg_01,
        DrawableRes.package_bg_02,
        DrawableRes.package_bg_03,
        DrawableRes.package_bg_04,
        DrawableRes.package_bg_05,
        DrawableRes.package_bg_06,
        DrawableRes.package_bg_07,
        DrawableRes.package_bg_08,
        DrawableRes.package_bg_09,
        DrawableRes.package_bg_10
    };

    /**
     * Wraps the index with modulo, so position 13 gives 13 % 10 = 3, which is package_bg_04. A
     * negative index would give a negative remainder.
     */
    public int getBgResource(int i){
        return bgResIds[i%(bgResIds.length)];
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindItem(holder, position);
        holder.bgView.setBackgroundResource(getBgResource(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the click happens rather than using the bound
                // position. A recycled holder keeps this listener, so the captured position could
                // be stale by then.
                listener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false. The XML layout params then apply, and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater
            .from(parent.getContext())
            .inflate(CourseLayouts.course_packagelist_item2, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return packages != null ? packages.size() : 0;
    }

    /**
     * Replaces the whole map and redraws every row, so a map that holds only some positions shows
     * 0 for the others.
     */
    public void updateProgress(Map<Integer, Integer> map){
        progressMap = map;
        notifyDataSetChanged();
    }
}
