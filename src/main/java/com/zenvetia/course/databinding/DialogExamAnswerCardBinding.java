/*
 * Declares the data-binding view holder for the dialog_exam_answer_card layout: ten view fields
 * set once in the constructor and one bindable DayNightModel variable whose setter a subclass
 * supplies. The inflate overloads funnel into ViewDataBinding.inflateInternal with the layout id
 * and a binding component, which defaults to DataBindingUtil's default component. bind wraps an
 * already inflated view the same way. getVmodel only reads mVmodel, so it reflects whatever the
 * concrete setVmodel stored.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvetia.core.ui.customView.MaxHeightRelativeLayout;
import com.zenvetia.course.R;
import com.zenvetia.course.questionbank.baseview.DayNightModel;

/**
 * Binding for the dialog_exam_answer_card layout; DialogExamAnswerCardBindingImpl binds its variables.
 */
public abstract class DialogExamAnswerCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExamCardClose;

  @NonNull
  public final LinearLayout llExam;

  @NonNull
  public final LinearLayout llExercise;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final MaxHeightRelativeLayout maxRv;

  @NonNull
  public final RelativeLayout rlExamCardDialog;

  @NonNull
  public final RecyclerView rvExamCard;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvUnAnswerCount;

  @Bindable
  protected DayNightModel mVmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view arguments are stored exactly as given.
   */
  protected DialogExamAnswerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExamCardClose,
      LinearLayout llExam,
      LinearLayout llExercise,
      LinearLayout llRestart,
      MaxHeightRelativeLayout maxRv,
      RelativeLayout rlExamCardDialog,
      RecyclerView rvExamCard,
      TextView tvAnswerCard,
      TextView tvRestart,
      TextView tvUnAnswerCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExamCardClose = ivExamCardClose;
    this.llExam = llExam;
    this.llExercise = llExercise;
    this.llRestart = llRestart;
    this.maxRv = maxRv;
    this.rlExamCardDialog = rlExamCardDialog;
    this.rvExamCard = rvExamCard;
    this.tvAnswerCard = tvAnswerCard;
    this.tvRestart = tvRestart;
    this.tvUnAnswerCount = tvUnAnswerCount;
  }

  public abstract void setVmodel(@Nullable DayNightModel vmodel);

  @Nullable
  public DayNightModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static DialogExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExamAnswerCardBinding>inflateInternal(inflater, R.layout.dialog_exam_answer_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut with no parent and no attachment, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  public static DialogExamAnswerCardBinding bind(@NonNull View view) {
    // ViewDataBinding.bind returns the binding created for this layout id, so the view passed in
    // must be the root of dialog_exam_answer_card.
    return (DialogExamAnswerCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_exam_answer_card);
  }
}
