package com.zenvetia.course.ui.vip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.greendao.dao.CoursePackageEntity;

import java.util.List;

/**
 * The vip home's course packages: a row per package with its name and the teacher's progress
 * (lessons finished of all), an expired package marked so; a tap hands the row's position to the
 * listener.
 */
public class CoursePackagesAdapter extends RecyclerView.Adapter<CoursePackagesAdapter.Holder> {

    public interface PackageClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final PackageClickListener listener;
    private final List<CoursePackageEntity> packages;

    public CoursePackagesAdapter(Context context, PackageClickListener listener, List<CoursePackageEntity> packages) {
        this.context = context;
        this.listener = listener;
        this.packages = packages;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(40, 30, 40, 30);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CoursePackageEntity entity = packages.get(position);
        String text = entity.getPackageName() + "  " + entity.getTeafinishedCount() + "/" + entity.getTotalCount();
        if (entity.getIsExpired() == 1) {
            text += "（已过期）";
        }
        holder.name.setText(text);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView;
        }
    }
}
