/*
 * Horizontal strip of package cards shown above a chapter list, keeping one selection on the
 * entities themselves. appendPackages adds entries to the list that the adapter reads and then
 * selects one of them. onSubjectSelected runs both for adapter taps and for that first selection.
 * It marks one entity, redraws the strip, scrolls the chosen card toward the middle and passes the
 * entity to the ChildDataListener. Set the listener before data arrives, because the first
 * selection is reported straight away.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.course.entity.AllPackageEntity;
import com.zenvetia.course.R;

import java.util.ArrayList;
import java.util.List;

public class AllPackageHeaderView extends LinearLayout implements SubjectHeaderAdapter.OnSubjectSelectedListener {
    RecyclerView recyclerView;
    private Context context;
    private SubjectHeaderAdapter subjectAdapter;
    /**
     * The same list instance is given to SubjectHeaderAdapter, so entries added here appear once
     * the adapter is notified.
     */
    private List<AllPackageEntity> packages = new ArrayList<>();
    /**
     * Left inset in pixels used when scrolling to a selected card; it is computed once at
     * construction from the screen width.
     */
    private int offset;
    private ChildDataListener childDataListener;

    public AllPackageHeaderView(Context context) {
        this(context, null);
    }

    public AllPackageHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllPackageHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        offset = getOffset();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.all_subject_headerview, this, false);
        recyclerView = view.findViewById(R.id.rv_headerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Gives only the last card an 8dp right margin, leaving a gap after the end of the strip.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = (int) DisplayUtils.dip2px(context, 8.0F);
                }
            }
        });
        subjectAdapter = new SubjectHeaderAdapter(context, packages);
        subjectAdapter.setOnSubjectSelectedListener(this);
        recyclerView.setAdapter(subjectAdapter);
        addView(view);
    }

    /**
     * Left offset that centres a 160dp-wide card. On a 1080px screen where dip2px converts at
     * density 3, the card is 480px and the result is (1080 - 480) / 2 = 300.
     */
    private int getOffset() {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int itemWidth = (int) DisplayUtils.dip2px(context, 160.0F);
        return (screenWidth - itemWidth) / 2;
    }

    @Override
    public void onSubjectSelected(int position) {
        // Exactly one entity ends up selected. position must be a valid index into packages,
        // because get(position) below depends on it.
        for (int i = 0; i < packages.size(); i++) {
            AllPackageEntity entity = packages.get(i);
            if (i == position) {
                entity.setSelect(true);
            } else {
                entity.setSelect(false);
            }
        }
        subjectAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Places the chosen card offset pixels from the left edge, which centres it when offset
        // comes from getOffset.
        layoutManager.scrollToPositionWithOffset(position, offset);
        if (childDataListener != null) {
            childDataListener.onPackageSelected(packages.get(position), position);
        }
    }

    /**
     * Appends rather than replaces, so a second setHeaderData call keeps the earlier packages.
     * initPosition is selected whenever the list is non-empty after the append.
     */
    public void appendPackages(List<AllPackageEntity> data, int initPosition) {
        packages.addAll(data);
        subjectAdapter.notifyDataSetChanged();
        if (!packages.isEmpty()) {
            onSubjectSelected(initPosition);
        }
    }

    public void setChildDataListener(ChildDataListener listener) {
        this.childDataListener = listener;
    }

    public void setHeaderData(List<AllPackageEntity> subjectEntities) {
        appendPackages(subjectEntities, 0);
    }

    public interface ChildDataListener {
        void onPackageSelected(AllPackageEntity packageEntity, int index);
    }

}
