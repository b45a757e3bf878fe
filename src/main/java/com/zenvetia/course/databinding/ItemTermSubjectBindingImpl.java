/*
 * Binds one subject row to an AfterAllTermEntity.SubjectEntity and an ExtraSubjectListActivity.
 * The item's name and term fill two TextViews, and its show-term state sets the term view's
 * visibility and a spacer's background color. A tap on the row goes to the activity. Setters and
 * observed property changes only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and writes just the views whose inputs changed. The item is
 * observed as local field 0, so its property notifications reach onFieldChange, while the activity
 * is only read when a click arrives.
 */
package com.zenvetia.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.CourseColors;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.entity.AfterAllTermEntity;
import com.zenvetia.course.newquestionlibrary.extra.ExtraSubjectListActivity;
import view.click.ClickListener;

public class ItemTermSubjectBindingImpl extends ItemTermSubjectBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only iv_goto is mapped by id, to slot 5 of the bindings array, so this index must match
        // the cast of bindings[5] in the private constructor; slots 0 to 4 are located by
        // mapBindings without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(CourseIds.iv_goto, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemTermSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, matching the indices 0 to 5 the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTermSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the subject item that setSubjectItem
        // registers under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags only served to locate the views during mapBindings, so they are reset to null
        // once the references are held.
        this.mboundView0.setTag(null);
        this.rlItemSubject.setTag(null);
        this.tvSubject.setTag(null);
        this.tvTermSequence.setTag(null);
        this.viewSpace.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        // Sets the full-bind bit so the first executeBindings attaches the click listener and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so it rewrites all views and the
                // listener; plain assignment instead of OR loses nothing because that bit already
                // redoes what the others would.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or property change has been recorded and not yet consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // ignored; a wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.subjectItem == variableId) {
            setSubjectItem((AfterAllTermEntity.SubjectEntity) variable);
        }
        else if (BindingVariables.activity == variableId) {
            setActivity((ExtraSubjectListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectItem(@Nullable AfterAllTermEntity.SubjectEntity SubjectItem) {
        // Swaps the object observed as local field 0, so later notifications from the new item
        // arrive in onFieldChange and the old item's no longer do.
        updateRegistration(0, SubjectItem);
        this.mSubjectItem = SubjectItem;
        synchronized(this) {
            // Bit 0x1 is in every item mask, so a new item recomputes name, term, visibility and
            // background together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.subjectItem);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ExtraSubjectListActivity Activity) {
        // The activity is stored without observation, and bit 0x2 is in no mask that writes a
        // view, so the rebind changes nothing on screen; the new value is used on the next click.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists; returning true tells the base class a change was recorded so it
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSubjectItem((AfterAllTermEntity.SubjectEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubjectItem(AfterAllTermEntity.SubjectEntity SubjectItem, int fieldId) {
        // A notification covering all properties marks the whole item dirty, the same as setting a
        // new item; each named property below sets only its own bit.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.term) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showTerm) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.subjectName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving while views are written
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subjectItemSubjectName = null;
        java.lang.String subjectItemTerm = null;
        com.zenvetia.course.entity.AfterAllTermEntity.SubjectEntity subjectItem = mSubjectItem;
        boolean subjectItemIsShowTerm = false;
        int viewSpaceAndroidColorVieIfSubjectItemIsShowTermViewSpaceIfSubjectItemIsShowTermColor_value_d9d9d9ViewSpaceIfColor_value_e5e5e5 = 0;

        int viewSpaceAndroidColorVieIfSubjectItemIsShowTermViewSpaceIfSubjectItemIsShowTermColor_value_d9d9d9ViewSpaceIfColor_value_e5e5e5ViewTvTermSequenceAndroidVisibilityVieIfSubjectItemIsShowTerm8 = 0;

        // 0x3d is every input bit except 0x2, the activity, which no view depends on.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        // With a null item the name and term stay null and show-term stays false,
                        // so both texts are cleared, the term view becomes GONE and the spacer
                        // takes color_value_e5e5e5.
                        if (subjectItem != null) {
                            // read subjectItem.subjectName
                            subjectItemSubjectName = subjectItem.getSubjectName();
                        }
                }
                // Example: after only a showTerm change dirtyFlags is 0x8; 0x31 & 0x8 and 0x25 &
                // 0x8 are 0 while 0x29 & 0x8 is not, so only visibility and background are
                // recomputed and written.
                if (((dirtyFlags & 0x29L) != 0)) {

                        if (subjectItem != null) {
                            // read subjectItem.isShowTerm()
                            subjectItemIsShowTerm = subjectItem.isShowTerm();
                        }
                    if ((dirtyFlags & 0x29L) != 0) {
                        if(subjectItemIsShowTerm) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                            // read subjectItem.isShowTerm() ? @color/color_value_d9d9d9 : @color/color_value_e5e5e5
                            viewSpaceAndroidColorVieIfSubjectItemIsShowTermViewSpaceIfSubjectItemIsShowTermColor_value_d9d9d9ViewSpaceIfColor_value_e5e5e5 = subjectItemIsShowTerm ? ViewDataBinding.getColorFromResource(viewSpace, CourseColors.color_value_d9d9d9) : ViewDataBinding.getColorFromResource(viewSpace, CourseColors.color_value_e5e5e5);
                            // read subjectItem.isShowTerm() ? View.VISIBLE : View.GONE
                            viewSpaceAndroidColorVieIfSubjectItemIsShowTermViewSpaceIfSubjectItemIsShowTermColor_value_d9d9d9ViewSpaceIfColor_value_e5e5e5ViewTvTermSequenceAndroidVisibilityVieIfSubjectItemIsShowTerm8 = subjectItemIsShowTerm ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (subjectItem != null) {
                            // read subjectItem.term
                            subjectItemTerm = subjectItem.getTerm();
                        }
                }
        }
        // The listener is attached only on a full bind because mCallback4 never changes; each
        // click reads the current fields itself.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rlItemSubject.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, subjectItemSubjectName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTermSequence, subjectItemTerm);
        }
        // This mask must stay equal to the 0x29 test above, since both computed values remain 0
        // when that branch was skipped.
        if ((dirtyFlags & 0x29L) != 0) {

            this.tvTermSequence.setVisibility(viewSpaceAndroidColorVieIfSubjectItemIsShowTermViewSpaceIfSubjectItemIsShowTermColor_value_d9d9d9ViewSpaceIfColor_value_e5e5e5ViewTvTermSequenceAndroidVisibilityVieIfSubjectItemIsShowTerm8);
            ViewBindingAdapter.setBackground(this.viewSpace, Converters.convertColorToDrawable(viewSpaceAndroidColorVieIfSubjectItemIsShowTermViewSpaceIfSubjectItemIsShowTermColor_value_d9d9d9ViewSpaceIfColor_value_e5e5e5));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // subjectItem
            com.zenvetia.course.entity.AfterAllTermEntity.SubjectEntity subjectItem = mSubjectItem;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.zenvetia.course.newquestionlibrary.extra.ExtraSubjectListActivity activity = mActivity;


            // A click before setActivity does nothing; the item is passed on even when null.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activity.onSubjectItemClick(callbackArg_0, subjectItem);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectItem
        flag 1 (0x2L): activity
        flag 2 (0x4L): subjectItem.term
        flag 3 (0x8L): subjectItem.isShowTerm()
        flag 4 (0x10L): subjectItem.subjectName
        flag 5 (0x20L): null
        flag 6 (0x40L): subjectItem.isShowTerm() ? @color/color_value_d9d9d9 : @color/color_value_e5e5e5
        flag 7 (0x80L): subjectItem.isShowTerm() ? @color/color_value_d9d9d9 : @color/color_value_e5e5e5
        flag 8 (0x100L): subjectItem.isShowTerm() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): subjectItem.isShowTerm() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
