/*
 * Binds an OfoForecastTeacherBean to an item layout. The constructor maps the inflated views into
 * a seven-slot array, passes them to the superclass and schedules a first bind. setTeacher or
 * setVariable stores the bean and sets a dirty bit. A later executeBindings pass copies the bean's
 * counselor and job-time strings into the two text views. The dirty-flag word is the state shared
 * between the setters and the bind pass, and every method here reads or writes it while holding
 * this object's monitor.
 */
package com.zenvetia.appblogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.dailystudy.ofo.bean.OfoForecastTeacherBean;

import app.res.BindingIds;
import app.res.ViewIds;

public class ItemOfoForcastTeacherBindingImpl extends ItemOfoForcastTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IDs put here fill slots 3 to 6 of the array built by mapBindings: the image in 3,
        // the RecyclerView in 4, a text view in 5 and the LinearLayout in 6. These match the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.teacher_img, 3);
        sViewsWithIds.put(ViewIds.teacher_tag, 4);
        sViewsWithIds.put(ViewIds.teacher_rd, 5);
        sViewsWithIds.put(ViewIds.teacher_submit, 6);
    }

    public ItemOfoForcastTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots to fill; sIncludes is null, so no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOfoForcastTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags on these three views after mapping; setRootTag then associates the root
        // view with this binding.
        this.rootLayout.setTag(null);
        this.counselorText.setTag(null);
        this.jobTimeText.setTag(null);
        setRootTag(root);
        // Requests a first bind with only the invalidate-all bit set, so the text views are
        // written even before any bean is supplied; with no teacher they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the invalidate-all bit, and it falls inside the
                // 0x3 mask tested in executeBindings, so both text views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.item is handled. A value that is not an OfoForecastTeacherBean makes the
        // cast throw ClassCastException, and any other ID returns false so the caller knows it was
        // not consumed.
        if (BindingIds.item == variableId) {
            setTeacher((OfoForecastTeacherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacher(@Nullable OfoForecastTeacherBean Teacher) {
        // The field is written outside the lock. The 0x1 bit set next is what makes the following
        // executeBindings pass read it. Observers of BindingIds.item are notified before the
        // rebind is requested.
        this.teacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observable fields are tracked and a
        // field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during this pass sets a fresh bit,
        // and the next pass sees it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hTeacherJobTime = null;
        OfoForecastTeacherBean teacher = this.teacher;
        String hTeacherCounselor = null;

        // The 0x3 mask covers both the teacher bit and the invalidate-all bit. Example: after
        // setTeacher the flags are 0x1, and 0x1 & 0x3 = 1, so both getters are read. A null
        // teacher leaves both strings null, and the text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (teacher != null) {
                    // read teacher.counselor
                    hTeacherCounselor = teacher.getCounselor();
                    // read teacher.jobTime
                    hTeacherJobTime = teacher.getJobTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.counselorText, hTeacherCounselor);
            TextViewBindingAdapter.setText(this.jobTimeText, hTeacherJobTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): null
    flag mapping end*/
}
