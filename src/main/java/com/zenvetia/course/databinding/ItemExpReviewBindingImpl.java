/*
 * Keeps the review item's views in step with a course entity and its teacher, and sends taps on
 * the item to the view model. Setters and observable-field callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The course is observed under local field 0 and its current teacher
 * under local field 1, and the teacher registration is refreshed each time the teacher is re-read.
 */
package com.zenvetia.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.core.binding.ImageBindingHelper;
import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.DrawableRes;
import view.click.ClickListener;

/**
 * Binds a FreeCourseEntity and its teacher into the review item, and passes root clicks to the
 * view model. Dirty bits: 0x1 course replaced, 0x2 course's teacher or whole teacher changed, 0x4
 * vmodel, 0x8 course name changed, 0x10 and 0x20 teacher fields, 0x40 full rebind.
 */
public class ItemExpReviewBindingImpl extends ItemExpReviewBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id; this entry puts the ivIcon view at
        // index 4 of the bindings array, which the constructor passes on as the ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvetia.course.CourseIds.ivIcon, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemExpReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root RelativeLayout, 1 to 3 are the tagged views with
        // expressions, and 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExpReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, 0 for the course and 1 for its teacher,
        // matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The layout's binding tags are cleared once each tagged view is held in a field; the root
        // instead gets setRootTag so this binding can be looked up from it.
        this.ivTeacher.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIndex.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickListener(this, 1);
        // Requests the first full bind, so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 matches every mask in executeBindings, so a full rebind re-reads all fields
                // and reapplies the one-time rounding and click listener.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false instead of throwing, so callers can tell the variable was
        // ignored.
        boolean variableSet = true;
        if (BindingVariables.vmodel == variableId) {
            setVmodel((com.zenvetia.course.home.ExpReviewItemView.ViewModel) variable);
        }
        else if (BindingVariables.course == variableId) {
            setCourse((com.zenvetia.course.entity.FreeCourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.zenvetia.course.home.ExpReviewItemView.ViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new view model changes no view; the
            // click handler reads mVmodel directly when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.vmodel);
        super.requestRebind();
    }
    @Override
    public void setCourse(@Nullable com.zenvetia.course.entity.FreeCourseEntity Course) {
        // Registering before storing moves observation from the old course to the new one, so
        // changes on a replaced course stop marking this item dirty; a null course just drops the
        // registration.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized(this) {
            // 0x1 is in every data mask, so a new course re-reads the name, the teacher, and the
            // teacher's name and picture.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.course);
        super.requestRebind();
    }

    /**
     * Returning true makes the base binding schedule a rebind; unknown local ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((com.zenvetia.course.entity.FreeCourseEntity) object, fieldId);
            case 1 :
                return onChangeCourseFreeTeacher((com.zenvetia.course.entity.FreeTeacherEntity) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change counts as a new course, a name change touches only tvIndex, and a
     * teacher change forces the teacher to be re-read and re-registered; other fields return false
     * and cause no rebind.
     */
    private boolean onChangeCourse(com.zenvetia.course.entity.FreeCourseEntity Course, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.freeTeacher) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change is handled like a new teacher with 0x2, while name and picture changes
     * set narrower bits so only tvName or ivTeacher is rebound.
     */
    private boolean onChangeCourseFreeTeacher(com.zenvetia.course.entity.FreeTeacherEntity CourseFreeTeacher, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.appBodyPicUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change raised while views are being
        // set leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseName = null;
        com.zenvetia.course.entity.FreeCourseEntity course = mCourse;
        java.lang.String teacherName = null;
        java.lang.String freeTeacherAppBodyPicUrl = null;
        com.zenvetia.course.entity.FreeTeacherEntity freeTeacher = null;

        // 0x7b is every bit except the view model's, so a change to the view model alone skips all
        // reads.
        if ((dirtyFlags & 0x7bL) != 0) {

                // Example: after only a course name change dirtyFlags is 0x8, so this block reads
                // the name, the 0x73 block is skipped, and only tvIndex is set below.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (course != null) {
                            // read course.name
                            courseName = course.getName();
                        }
                }
                // With no course, freeTeacher stays null, so the registration below is dropped and
                // the teacher text and image are cleared.
                if ((dirtyFlags & 0x73L) != 0) {
                        if (course != null) {
                            // read course.freeTeacher
                            freeTeacher = course.getFreeTeacher();
                        }
                        // Runs whenever the teacher is re-read, so a new teacher object is
                        // observed under local field 1 and a replaced one no longer is.
                        updateRegistration(1, freeTeacher);

                    // Example: a picture change alone gives 0x20, which passes 0x73 and 0x63 but
                    // not 0x53, so the name is not read and tvName is left as it was.
                    if ((dirtyFlags & 0x53L) != 0) {
                            if (freeTeacher != null) {
                                // read course.freeTeacher.name
                                teacherName = freeTeacher.getName();
                            }
                    }
                    if ((dirtyFlags & 0x63L) != 0) {
                            if (freeTeacher != null) {
                                // read course.freeTeacher.appBodyPicUrl
                                freeTeacherAppBodyPicUrl = freeTeacher.getAppBodyPicUrl();
                            }
                    }
                }
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // The exp_review_teacher drawable is passed along with the URL, which is null whenever
            // the course or its teacher is null.
            ImageBindingHelper.setImageUrl(this.ivTeacher, freeTeacherAppBodyPicUrl, 0.0F, 0.0F,
                    AppCompatResources.getDrawable(this.ivTeacher.getContext(), DrawableRes.exp_review_teacher));
        }
        // Rounding and the click listener depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            ImageBindingHelper.setRounding(this.ivTeacher, true, 0, 0.0F);
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // tvIndex shows the course name; with no course it gets null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, courseName);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, teacherName);
        }
    }

    /**
     * Reads mVmodel and mCourse at tap time; without a view model the click is dropped, and a null
     * course is passed to intentCourse as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;
        // vmodel
        com.zenvetia.course.home.ExpReviewItemView.ViewModel vmodel = mVmodel;
        // course
        com.zenvetia.course.entity.FreeCourseEntity course = mCourse;



        vmodelJavaLangObjectNull = (vmodel) != (null);
        if (vmodelJavaLangObjectNull) {


            vmodel.intentCourse(course);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
