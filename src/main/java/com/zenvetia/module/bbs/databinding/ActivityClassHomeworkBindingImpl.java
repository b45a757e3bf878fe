/*
 * Concrete binding for the class-homework layout: it captures the views into the base fields, then
 * keeps two text views in step with the ChapterUiState held in classwork. Setting that state
 * through setClassWork or setVariable marks a dirty bit and requests a rebind, and the later
 * executeBindings call reads the completion flag and count once and writes the button label and
 * the count text. Dirty bits live in mDirtyFlags and are read and cleared under the instance lock,
 * so a change made during a pass is not lost.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.ui.bbs.classwork.ChapterUiState;
import com.zenvetia.calligraphy.ui.bbs.page.BBSRefreshHeaderView;

import app.resources.BindingIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class ActivityClassHomeworkBindingImpl extends ActivityClassHomeworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        sIncludes = null;
        // Maps layout view IDs to slots in the array filled by mapBindings; slots 0 to 3 (root,
        // inner container, count text, submit text) are not keyed by ID here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.include_head, 4);
        sViewsWithIds.put(ViewIds.layout_toolbar, 5);
        sViewsWithIds.put(ViewIds.iv_back, 6);
        sViewsWithIds.put(ViewIds.layout_smart, 7);
        sViewsWithIds.put(ViewIds.header, 8);
        sViewsWithIds.put(ViewIds.tv_example_title, 9);
        sViewsWithIds.put(ViewIds.ll_submit_num, 10);
        sViewsWithIds.put(ViewIds.layout_pics, 11);
        sViewsWithIds.put(ViewIds.divider, 12);
        sViewsWithIds.put(ViewIds.recycler_view, 13);
        sViewsWithIds.put(ViewIds.footer, 14);
    }

    public ActivityClassHomeworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, matching slots 0 through 14 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityClassHomeworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must agree with sViewsWithIds; the included header slot yields null when
        // that view is absent, otherwise it is wrapped with IncludeHomeworkDetailBinding.bind.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[12]
            , (ClassicsFooter) bindings[14]
            , (BBSRefreshHeaderView) bindings[8]
            , bindings[4] != null ? IncludeHomeworkDetailBinding.bind((View) bindings[4]) : null
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (SmartRefreshLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the four views captured without an ID mapping, once they are held in
        // fields.
        this.submitText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both text views are filled even before any state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 lies inside the 0x3 mask that executeBindings
                // tests, so the next pass rewrites both text views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, for example from a setClassWork call until
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the classWork variable ID is accepted; any other ID leaves the state untouched and
        // returns false.
        if (BindingIds.classWork == variableId) {
            setClassWork((ChapterUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassWork(@Nullable ChapterUiState ClassWork) {
        this.classwork = ClassWork;
        synchronized(this) {
            // Bit 0x1 marks the state as changed; a null value is stored as well and is later
            // shown as the submit_work label with a count of 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.classWork);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setClassWork racing with this
            // pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean JavaDataBinding = false;
        int javaDataBindingInt1 = 0;
        int JavaDataBindingInt1Int0 = 0;
        String submitTextResourcesGetString0 = null;
        ChapterUiState ClassWork = this.classwork;
        String djavaLangIntegerToString = null;

        // Either bit (0x1 from a set, 0x2 from invalidateAll) recomputes every output; with null
        // state the flag stays false and the count stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ClassWork != null) {
                    // read ClassWork.haveCompleted()
                    JavaDataBinding = ClassWork.haveCompleted();
                    // read ClassWork.getCompletedCount()
                    javaDataBindingInt1 = ClassWork.getCompletedCount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(JavaDataBinding) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read see_my_work : submit_work
                JavaDataBindingInt1Int0 = JavaDataBinding ? StringResourceIds.see_my_work : StringResourceIds.submit_work;

                // read java.lang.Integer.toString(javaDataBindingInt1)
                djavaLangIntegerToString = java.lang.Integer.toString(javaDataBindingInt1);
                // read (submitText.getResources().getString(JavaDataBindingInt1Int0))
                submitTextResourcesGetString0 = (submitText.getResources().getString(JavaDataBindingInt1Int0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: haveCompleted true with getCompletedCount 3 puts the see_my_work string on
            // submitText and "3" on tvCount; false with 0 gives submit_work and "0".
            TextViewBindingAdapter.setText(this.submitText, submitTextResourcesGetString0);
            TextViewBindingAdapter.setText(this.tvCount, djavaLangIntegerToString);
        }
    }

    // dirty flags; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
