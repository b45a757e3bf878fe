/*
 * Gives a term subject row access to its go-to arrow, container, subject name, term number and
 * spacer, and carries two bindable values: the row's SubjectEntity and the
 * ExtraSubjectListActivity showing the list. Instances come from the inflate overloads, which
 * reach inflateInternal with item_term_subject, or from bind on an existing root. The concrete
 * subclass implements setSubjectItem and setActivity, and the getters return the stored fields.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.course.R;
import com.zenvetia.course.entity.AfterAllTermEntity;
import com.zenvetia.course.newquestionlibrary.extra.ExtraSubjectListActivity;

/**
 * Binding for the item_term_subject layout; ItemTermSubjectBindingImpl binds its variables.
 */
public abstract class ItemTermSubjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final RelativeLayout rlItemSubject;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTermSequence;

  @NonNull
  public final View viewSpace;

  /**
   * Written by the subclass's setSubjectItem. It is null until that is called.
   */
  @Bindable
  protected AfterAllTermEntity.SubjectEntity mSubjectItem;

  /**
   * Keeps a reference to the activity for as long as this binding lives. Clearing it with
   * setActivity(null) drops that reference.
   */
  @Bindable
  protected ExtraSubjectListActivity mActivity;

  protected ItemTermSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoto,
      RelativeLayout rlItemSubject,
      TextView tvSubject,
      TextView tvTermSequence,
      View viewSpace) {
    // The base class takes the component, root and observed-field count before the five views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoto = ivGoto;
    this.rlItemSubject = rlItemSubject;
    this.tvSubject = tvSubject;
    this.tvTermSequence = tvTermSequence;
    this.viewSpace = viewSpace;
  }

  /**
   * Abstract so the concrete binding can also mark its bindings dirty when the item changes.
   */
  public abstract void setSubjectItem(@Nullable AfterAllTermEntity.SubjectEntity subjectItem);

  @Nullable
  public AfterAllTermEntity.SubjectEntity getSubjectItem() {
    return mSubjectItem;
  }

  /**
   * Set alongside setSubjectItem. The two are independent, so the call order does not matter.
   */
  public abstract void setActivity(@Nullable ExtraSubjectListActivity activity);

  @Nullable
  public ExtraSubjectListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ItemTermSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTermSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding, and the result is cast to this abstract type.
    return ViewDataBinding.<ItemTermSubjectBinding>inflateInternal(inflater, R.layout.item_term_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTermSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemTermSubjectBinding bind(@NonNull View view) {
    // The view must be the root of an item_term_subject layout for the runtime to return a binding
    // of this type.
    return (ItemTermSubjectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_term_subject);
  }
}
