/*
 * Binds a cloze practice screen's views and switches two drawables between day and night versions,
 * based on a DayNightModel. setVModel and changes to the model's isNightModel LiveData set bits in
 * mDirtyFlags and lead to a rebind. executeBindings then takes and clears those bits, reads the
 * LiveData value, registers to observe it, and applies the matching divider line image and divider
 * background. Every flag read and write is done under the instance lock.
 */
package com.zenvetia.course.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.exam.SplitView;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.questionbank.ExamControlViewPager;
import com.zenvetia.course.questionbank.baseview.DayNightModel;
import com.zenvetia.course.questionbank.baseview.ExamTitleView;
import com.zenvetia.course.questionbank.baseview.QuestionTypeView;

public class FragmentPracticeClozeBindingImpl extends FragmentPracticeClozeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array filled by mapBindings; slots 0 to 2 are
   * not listed here and are found through their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(CourseIds.nest_comprehensive, 3);
    sViewsWithIds.put(CourseIds.questionNumber, 4);
    sViewsWithIds.put(CourseIds.questionContentView, 5);
    sViewsWithIds.put(CourseIds.clozeDivider, 6);
    sViewsWithIds.put(CourseIds.viewpager, 7);
  }

  /**
   * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x4 before
   * the first binding.
   */
  private long mDirtyFlags = -1L;

  public FragmentPracticeClozeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentPracticeClozeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; index 0 is the isNightModel LiveData handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[6]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (NestedScrollView) bindings[3]
        , (ExamTitleView) bindings[5]
        , (QuestionTypeView) bindings[4]
        , (SplitView) bindings[0]
        , (ExamControlViewPager) bindings[7]
        );
    // Clears the binding tags that mapBindings used to locate these three views.
    this.examSynthesiseQuestionSlidingImage.setTag(null);
    this.examWorkDivider.setTag(null);
    this.splitView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the drawables are applied on the first pass, even before a model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit meanings: 0x1 means the isNightModel LiveData changed, 0x2 means a new model was set,
      // and 0x4 means everything; executeBindings acts when any of the three (mask 0x7) is set.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.vModel == variableId) {
      setVModel((DayNightModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVModel(@Nullable DayNightModel VModel) {
    this.mVModel = VModel;
    synchronized (this) {
      // Sets the model bit so that executeBindings re-reads isNightModel from the new model and
      // re-registers its observer.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.vModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVModelIsNightModel((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVModelIsNightModel(MutableLiveData<Boolean> LVModelIsNightModel, int fieldId) {
    // Only the general change id marks the LiveData dirty; returning true tells the base class to
    // schedule a rebind.
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags atomically, so a change arriving during this pass sets fresh bits
    // and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable vModelIsNightModelBooleanExamWorkDividerAndroidDrawableExamWorkDividerBgExamWorkDividerAndroidDrawableExamWorkDividerBgNight = null;
    DayNightModel vModel = mVModel;
    Drawable vModelIsNightModelBooleanExamWorkDividerAndroidDrawableExamWorkDividerLineExamWorkDividerAndroidDrawableExamWorkDividerLineNight = null;
    boolean vModelIsNightModelBoolean = false;
    LiveData<Boolean> vModelIsNightModel = null;
    Boolean vModelIsNightModelValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



            // With no model, the LiveData stays null and the registration below drops any observer
            // on a previous model's LiveData.
            if (vModel != null) {
                // read vModel.isNightModel
                vModelIsNightModel = vModel.isNightModel();
            }
            updateLiveDataRegistration(0, vModelIsNightModel);


            if (vModelIsNightModel != null) {
                // read vModel.isNightModel.getValue()
                vModelIsNightModelValue = vModelIsNightModel.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(vModel.isNightModel.getValue())
            vModelIsNightModelBoolean = ViewDataBinding.safeUnbox(vModelIsNightModelValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(vModelIsNightModelBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vModel.isNightModel.getValue()) ? @drawable/exam_work_divider_bg_night : @drawable/exam_work_divider_bg
            vModelIsNightModelBooleanExamWorkDividerAndroidDrawableExamWorkDividerBgExamWorkDividerAndroidDrawableExamWorkDividerBgNight = AppCompatResources.getDrawable(examWorkDivider.getContext(), vModelIsNightModelBoolean ? DrawableRes.exam_work_divider_bg_night : DrawableRes.exam_work_divider_bg);


            // read androidx.databinding.ViewDataBinding.safeUnbox(vModel.isNightModel.getValue()) ? @drawable/exam_work_divider_line_night : @drawable/exam_work_divider_line
            vModelIsNightModelBooleanExamWorkDividerAndroidDrawableExamWorkDividerLineExamWorkDividerAndroidDrawableExamWorkDividerLineNight = AppCompatResources.getDrawable(examSynthesiseQuestionSlidingImage.getContext(), vModelIsNightModelBoolean ? DrawableRes.exam_work_divider_line_night : DrawableRes.exam_work_divider_line);
    }
    // Same mask as above, so the drawables resolved in this pass are always the ones applied; each
    // was loaded with the context of the view it is set on.
    if ((dirtyFlags & 0x7L) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.examSynthesiseQuestionSlidingImage, vModelIsNightModelBooleanExamWorkDividerAndroidDrawableExamWorkDividerLineExamWorkDividerAndroidDrawableExamWorkDividerLineNight);
        ViewBindingAdapter.setBackground(this.examWorkDivider, vModelIsNightModelBooleanExamWorkDividerAndroidDrawableExamWorkDividerBgExamWorkDividerAndroidDrawableExamWorkDividerBgNight);
    }
  }
}
