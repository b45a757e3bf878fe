/*
 * Binds two tab entities to one TextView: the text comes from the first tab's course name, and the
 * color, background and selected state come from whether the two tabs share a course type. Each
 * setter stores its entity, sets a dirty bit under the instance lock and requests a rebind.
 * executeBindings later takes and clears the bits and updates only what those bits call for.
 * invalidateAll marks everything dirty, and the constructor calls it so the first pass draws the
 * whole view.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BindingIds;
import app.resources.ColorRes;
import app.resources.DrawableRes2;

public class AdapterSecondSortTabBindingImpl extends AdapterSecondSortTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1L firstTab, 0x2L secondTab, 0x4L invalidate all, 0x8L-0x40L branch taken on selection
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public AdapterSecondSortTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from the root, which the private constructor reads as
        // bindings[0], the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterSecondSortTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the invalidate-all bit 0x4 and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit from construction, counts as pending
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the two tab variables leave the binding untouched and return false; a
        // value of the wrong type for either id fails the cast with ClassCastException.
        if (BindingIds.firstTab == variableId) {
            setFirstTab((com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject) variable);
        }
        else if (BindingIds.secondTab == variableId) {
            setSecondTab((com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstTab(@Nullable com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject FirstTab) {
        // Stores the entity and marks bit 0x1, which makes the next pass refresh both the text and
        // the styling, then requests a rebind.
        this.mFirstTab = FirstTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.firstTab);
        super.requestRebind();
    }
    @Override
    public void setSecondTab(@Nullable com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject SecondTab) {
        // Bit 0x2 only refreshes the styling, because the text depends on the first tab alone.
        this.mSecondTab = SecondTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.secondTab);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs after
            // this point marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable background = null;
        java.lang.String firstTabCourseName = null;
        int textColor = 0;
        com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject FirstTab = mFirstTab;
        boolean selected = false;
        com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject SecondTab = mSecondTab;
        java.lang.String SecondTabCourseType = null;
        java.lang.String firstTabCourseType = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // The course name is read only when the first tab changed or everything was
                    // invalidated (mask 0x5); a change to the second tab alone leaves the local
                    // null, but the text is then not applied either.
                    if ((dirtyFlags & 0x5L) != 0 && FirstTab != null) {
                        // read firstTab.courseName
                        firstTabCourseName = FirstTab.getCourseName();
                    }
                    if (FirstTab != null) {
                        // read firstTab.courseType
                        firstTabCourseType = FirstTab.getCourseType();
                    }
                    if (SecondTab != null) {
                        // read secondTab.courseType
                        SecondTabCourseType = SecondTab.getCourseType();
                    }


                    // read firstTab.courseType == secondTab.courseType
                    selected = java.util.Objects.equals(firstTabCourseType, SecondTabCourseType);
            // selected, computed just above with Objects.equals, is true when both course types
            // are null, for example when neither tab is set, so that case takes the selected
            // styling; the branch bits set here record which resource pair was chosen.
            if((dirtyFlags & 0x7L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                    // A selected tab gets ColorRes._FF6B00 and the selected background drawable;
                    // any other tab gets ColorRes._999999 and the not-selected drawable.
                    textColor = getColorFromResource(mboundView0, selected ? ColorRes._FF6B00 : ColorRes._999999);
                    background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), selected ? DrawableRes2.adapter_second_sort_tab_bcg_selected : DrawableRes2.adapter_second_sort_tab_bcg_not_select);

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Background, text color and selected state are applied together whenever either tab
            // changed or the binding was invalidated.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, background);
            this.mboundView0.setTextColor(textColor);
            db.ViewBindingAdapters.setSelected(this.mboundView0, selected);
        }
        // Example: after only setSecondTab the flags are 0x2, so mask 0x7 matches and the styling
        // is redone, but mask 0x5 does not, and the text set earlier stays.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, firstTabCourseName);
        }
    }
}
