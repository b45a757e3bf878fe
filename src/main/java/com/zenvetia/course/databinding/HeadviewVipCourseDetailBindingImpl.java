/*
 * Concrete binding for the VIP course detail header. The public constructor walks the inflated
 * tree once with mapBindings, which fills a ten-slot array: slot 0 holds the root and slots 1 to 9
 * hold the views listed in sViewsWithIds. The private constructor casts those slots to the
 * header's view types and hands them to the superclass. The layout declares no variable, so every
 * rebinding hook is empty or returns a constant false.
 */
package com.zenvetia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.course.R;

/** Binding for the VIP course detail header. The layout binds no variables; every view is found by its id. */
public class HeadviewVipCourseDetailBindingImpl extends HeadviewVipCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The numbers must match the indexes
        // read in the private constructor, or views land in the wrong fields or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_vip_course_detail, 1);
        sViewsWithIds.put(R.id.iv_bac_good_vip_course_detail, 2);
        sViewsWithIds.put(R.id.tv_course_package_name, 3);
        sViewsWithIds.put(R.id.tv_hint_vip_course_detail, 4);
        sViewsWithIds.put(R.id.tv_score_get_vip_course_detail, 5);
        sViewsWithIds.put(R.id.tv_score_vip_course_detail, 6);
        sViewsWithIds.put(R.id.tv_score_vipcourse_detail, 7);
        sViewsWithIds.put(R.id.v_divider_vip_course_detail, 8);
        sViewsWithIds.put(R.id.v_study_report, 9);
    }

    public HeadviewVipCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: nine id-mapped views plus the root at index 0. sIncludes is null
        // because the header includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeadviewVipCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind. Because executeBindings is empty, the pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can become dirty, so there is never pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
