/*
 * Fills the ExamAnalysisViewV3Binding fields by id and keeps two of its views in step with the
 * bound question and day/night model. Each setter and each change of the model's isNightModel
 * LiveData sets a single dirty flag, and invalidateAll also calls requestRebind, which schedules
 * executeBindings. executeBindings clears the flag, re-registers the LiveData in slot 0 and
 * recomputes the night flag. It then updates the result image and the score colour.
 */
package com.zenvetia.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.R;
import com.zenvetia.course.exam.ExamQuestionEntity;
import com.zenvetia.course.questionbank.baseview.DayNightModel;
import com.zenvetia.course.questionbank.baseview.ExamAnalysisViewV3;

/**
 * Binds the exam analysis layout (exam_analysis_view_v3) to its question and day/night model: the
 * result icon and the result text's colour follow the question's mark and the model's isNightModel
 * (through ExamAnalysisViewV3's binding adapters "imgRes"/"textRes" with "entity"). The views are
 * found by their ids.
 */
public class ExamAnalysisViewV3BindingImpl extends ExamAnalysisViewV3Binding {
  /**
   * One flag covers both variables and the LiveData, because executeBindings updates both views on
   * every pass. It starts true so the first pass runs.
   */
  private boolean dirty = true;

  public ExamAnalysisViewV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the local field count: slot 0 is the isNightModel LiveData that executeBindings
    // registers.
    super(bindingComponent, root, 1,
        root.findViewById(R.id.answer_bottom_layout),
        root.findViewById(R.id.answer_whole_layout),
        root.findViewById(R.id.etv_analysis_content),
        root.findViewById(R.id.etv_correct_answer),
        root.findViewById(R.id.etv_reference_answer),
        root.findViewById(R.id.etv_student_answer),
        root.findViewById(R.id.exam_tiku_analysis_play_video_layout),
        root.findViewById(R.id.iv_analysis_useful),
        root.findViewById(R.id.iv_analysis_useless),
        root.findViewById(R.id.iv_exam_analysis_result),
        root.findViewById(R.id.iv_see_short_video),
        root.findViewById(R.id.layout_score_answer),
        root.findViewById(R.id.layout_student_answer),
        root.findViewById(R.id.line_score_point),
        root.findViewById(R.id.ll_exam_analysis),
        root.findViewById(R.id.reference_answer_layout),
        root.findViewById(R.id.relevant_place),
        root.findViewById(R.id.scorePointRecyclerView),
        root.findViewById(R.id.tv_analysis_error),
        root.findViewById(R.id.tv_analysis_line),
        root.findViewById(R.id.tv_analysis_title),
        root.findViewById(R.id.tv_correct_answer),
        root.findViewById(R.id.tv_exam_analysis),
        root.findViewById(R.id.tv_exam_analysis_result_score),
        root.findViewById(R.id.tv_reference_answer),
        root.findViewById(R.id.tv_relevant_frequency),
        root.findViewById(R.id.tv_relevant_name),
        root.findViewById(R.id.tv_see_short_video),
        root.findViewById(R.id.tv_student_answer),
        root.findViewById(R.id.view_line_divider),
        root.findViewById(R.id.view_line_divider2),
        root.findViewById(R.id.view_line_divider3));
    // The root's tag is cleared first, then setRootTag stores this binding on the root so the
    // binding can be recovered from the view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setEntity(@Nullable ExamQuestionEntity entity) {
    mEntity = entity;
    invalidateAll();
  }

  @Override
  public void setVModel(@Nullable DayNightModel vModel) {
    mVModel = vModel;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for entity and vModel. A wrong object type for either id throws a
    // ClassCastException at the cast.
    if (BindingVariables.entity == variableId) {
      setEntity((ExamQuestionEntity) variable);
    } else if (BindingVariables.vModel == variableId) {
      setVModel((DayNightModel) variable);
    } else {
      return false;
    }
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
    // Any slot other than 0, or any field id other than _all, returns false, so no rebind is
    // requested.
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
    // The flag is cleared before the values are read, so a change that arrives during the pass
    // sets it again and triggers another rebind.
    synchronized (this) {
      dirty = false;
    }
    MutableLiveData<Boolean> nightModel = mVModel == null ? null : mVModel.isNightModel();
    // Registering on each pass moves the observer to the current model's LiveData. A null argument
    // drops the observer when the model is unset.
    updateLiveDataRegistration(0, nightModel);
    // A missing model, LiveData or value all count as day, because safeUnbox turns a null Boolean
    // into false.
    boolean night = nightModel != null && safeUnbox(nightModel.getValue());
    ExamAnalysisViewV3.setResultImage(ivExamAnalysisResult, night, mEntity);
    ExamAnalysisViewV3.setResultTextColor(tvExamAnalysisResultScore, night, mEntity);
  }
}
