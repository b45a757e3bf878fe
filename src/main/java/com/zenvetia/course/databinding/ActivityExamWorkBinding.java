/*
 * Binds the exam work page's root background to a DayNightModel's night flag through the data
 * binding library. setVModel or setVariable store the model and mark the binding dirty.
 * executeBindings then reads isNightModel, registers it as observed field 0 and paints the root.
 * onFieldChange marks the binding dirty again whenever that LiveData changes.
 */
package com.zenvetia.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.R;
import com.zenvetia.course.questionbank.baseview.DayNightModel;

/**
 * The exam work page (layout activity_exam_work): its root takes the day or the night page colour
 * from the model's isNightModel, and follows it while the lifecycle owner is active.
 * The root carries the tag "layout/activity_exam_work_0".
 */
public class ActivityExamWorkBinding extends ViewDataBinding {
  @Nullable
  protected DayNightModel mVModel;

  private boolean dirty = true;

  public ActivityExamWorkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field slot: index 0, which holds the observed isNightModel LiveData.
    super(bindingComponent, root, 1);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setVModel(@Nullable DayNightModel vModel) {
    mVModel = vModel;
    invalidateAll();
  }

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingVariables.vModel != variableId) {
      return false;
    }
    setVModel((DayNightModel) variable);
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  // a LiveData change arrives with the field id _all
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 with _all counts as a change. Returning false for anything else asks the base
    // class for no rebind.
    if (localFieldId != 0 || fieldId != BindingVariables._all) {
      return false;
    }
    synchronized (this) {
      dirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the model is read, so a change that arrives during this bind sets the flag
      // again and is not lost.
      dirty = false;
    }
    MutableLiveData<Boolean> nightModel = mVModel == null ? null : mVModel.isNightModel();
    // Swaps the LiveData observed in slot 0; a null model leaves the slot with nothing to observe.
    updateLiveDataRegistration(0, nightModel);
    // safeUnbox turns a null value into false. No model, no value or false all give
    // color_value_ffffff; only true gives color_value_2e303b.
    boolean night = nightModel != null && safeUnbox(nightModel.getValue());
    View root = getRoot();
    root.setBackgroundColor(ContextCompat.getColor(root.getContext(),
        night ? R.color.color_value_2e303b : R.color.color_value_ffffff));
  }
}
