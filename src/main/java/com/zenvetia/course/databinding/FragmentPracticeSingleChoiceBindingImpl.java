/*
 * Binds a single-choice practice question layout to a day/night model and recolors a dividing line
 * and the next button to match. mapBindings finds the views once, in the constructor, using the
 * id-to-slot table. A dirty-flag word guarded by this object's lock records what changed: the
 * model was set, its night-mode LiveData changed, or everything was invalidated. Each change
 * requests a rebind, and executeBindings takes and clears the flags, reads the night flag and
 * applies either the night or the day drawable and colors. The LiveData is observed through slot
 * 0, which is re-registered on each bind and reported back through onFieldChange.
 */
package com.zenvetia.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPracticeSingleChoiceBindingImpl extends FragmentPracticeSingleChoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array that mapBindings fills for that view id, so
        // exam_scroll lands in bindings[3] and the constructor casts it to NestedScrollView. Slots
        // 0 to 2 have no id entry here; those views are found through layout tags, which the
        // constructor then clears.
        sViewsWithIds.put(com.zenvetia.course.CourseIds.exam_scroll, 3);
        sViewsWithIds.put(com.zenvetia.course.CourseIds.questionNumber, 4);
        sViewsWithIds.put(com.zenvetia.course.CourseIds.questionContentView, 5);
        sViewsWithIds.put(com.zenvetia.course.CourseIds.optionRecyclerView, 6);
        sViewsWithIds.put(com.zenvetia.course.CourseIds.analysisView, 7);
    }
    // 0x1: vModel.isNightModel, 0x2: vModel, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentPracticeSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 has to exceed the largest slot in sViewsWithIds, 7, so that
        // analysisView has room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPracticeSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots; this binding uses only slot 0, for the
        // night-mode LiveData.
        super(bindingComponent, root, 1
            , (com.zenvetia.course.questionbank.baseview.ExamAnalysisViewV3) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zenvetia.course.questionbank.baseview.ExamTitleView) bindings[5]
            , (com.zenvetia.course.questionbank.baseview.QuestionTypeView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // These three views were located by their layout tags; the tags are reset to null once the
        // views are held in fields.
        this.dividingLine.setTag(null);
        this.next.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views get their day colors
        // even if no model is ever set, because a null model reads as not night.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any of the three low bits sends executeBindings down
                // the same full path, so dropping pending bits loses nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a flag set by setVModel or by a LiveData change on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.zenvetia.course.BindingVariables.vModel == variableId) {
            setVModel((com.zenvetia.course.questionbank.baseview.DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable com.zenvetia.course.questionbank.baseview.DayNightModel VModel) {
        // The field is written before the dirty bit, so the bind that requestRebind schedules
        // reads the new model; notifyPropertyChanged tells listeners on this binding that vModel
        // changed.
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvetia.course.BindingVariables.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot executeBindings passes to updateLiveDataRegistration, so it
                // always carries the isNightModel LiveData.
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
        // A change of the isNightModel LiveData arrives with the field id _all. Returning true lets
        // the base class schedule a rebind.
        if (fieldId == com.zenvetia.course.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another bind rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vModelIsNightModelGetValue = false;
        android.graphics.drawable.Drawable nextJavaLangObjectRdimenSelectorQuestionSubmitEnableStateNightCommJavaLangObjectNullNextAndroidDrawableDrawableNextAndroidGraphicsDrawableDrawableNextAndroidDrawableDrawableNext = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelIsNightModel = null;
        com.zenvetia.course.questionbank.baseview.DayNightModel vModel = mVModel;
        int dividingLineJavaLangObjectRcolorExamTikuAnalysisOptionDivideLineNightDividingLineJavaLangObjectRcolorExamTikuAnalysisOptionDivideLineDividingLineAndroidGraphicsColorNextDividingLineAndroidGraphicsColorDividingLine = 0;
        int nextJavaLangObjectRcolorSelectorQuestionSubmitEnableStateColorNightNextJavaLangObjectRcolorSelectorQuestionSubmitEnableStateColorNext = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null and the night flag stays false, so the
                // day resources are applied.
                if (vModel != null) {
                    // read vModel.isNightModel
                    vModelIsNightModel = vModel.isNightModel();
                }
                // Called on every full bind, even with null, so swapping models moves the observer
                // from the old LiveData to the new one, and a null model drops it.
                updateLiveDataRegistration(0, vModelIsNightModel);


                // safeUnbox turns a LiveData that holds no value yet into false.
                if (vModelIsNightModel != null) {
                    // read vModel.isNightModel.getValue()
                    vModelIsNightModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vModelIsNightModel.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vModelIsNightModelGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


                // read vModel.isNightModel.getValue() ? @color/exam_tiku_analysis_option_divide_line_night : @color/exam_tiku_analysis_option_divide_line
                // read vModel.isNightModel.getValue() ? @color/selector_question_submit_enable_state_color_night : @color/selector_question_submit_enable_state_color
            nextJavaLangObjectRdimenSelectorQuestionSubmitEnableStateNightCommJavaLangObjectNullNextAndroidDrawableDrawableNextAndroidGraphicsDrawableDrawableNextAndroidDrawableDrawableNext =  androidx.appcompat.content.res.AppCompatResources.getDrawable(next.getContext(), vModelIsNightModelGetValue ? com.zenvetia.course.DrawableRes.selector_question_submit_enable_state_night : com.zenvetia.course.DrawableRes.selector_question_submit_enable_state);
            dividingLineJavaLangObjectRcolorExamTikuAnalysisOptionDivideLineNightDividingLineJavaLangObjectRcolorExamTikuAnalysisOptionDivideLineDividingLineAndroidGraphicsColorNextDividingLineAndroidGraphicsColorDividingLine = androidx.databinding.ViewDataBinding.getColorFromResource(dividingLine, vModelIsNightModelGetValue ? com.zenvetia.course.CourseColors.exam_tiku_analysis_option_divide_line_night : com.zenvetia.course.CourseColors.exam_tiku_analysis_option_divide_line);
            nextJavaLangObjectRcolorSelectorQuestionSubmitEnableStateColorNightNextJavaLangObjectRcolorSelectorQuestionSubmitEnableStateColorNext = androidx.databinding.ViewDataBinding.getColorFromResource(next, vModelIsNightModelGetValue ? com.zenvetia.course.CourseColors.selector_question_submit_enable_state_color_night : com.zenvetia.course.CourseColors.selector_question_submit_enable_state_color);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isNightModel holding true gives the night submit drawable and the night
            // submit text color on next, and the night divide-line color, wrapped as a
            // ColorDrawable, as the line's background. False, or no model at all, gives the plain
            // versions.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividingLine, androidx.databinding.adapters.Converters.convertColorToDrawable(dividingLineJavaLangObjectRcolorExamTikuAnalysisOptionDivideLineNightDividingLineJavaLangObjectRcolorExamTikuAnalysisOptionDivideLineDividingLineAndroidGraphicsColorNextDividingLineAndroidGraphicsColorDividingLine));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.next, nextJavaLangObjectRdimenSelectorQuestionSubmitEnableStateNightCommJavaLangObjectNullNextAndroidDrawableDrawableNextAndroidGraphicsDrawableDrawableNextAndroidDrawableDrawableNext);
            this.next.setTextColor(nextJavaLangObjectRcolorSelectorQuestionSubmitEnableStateColorNightNextJavaLangObjectRcolorSelectorQuestionSubmitEnableStateColorNext);
        }
    }
}
