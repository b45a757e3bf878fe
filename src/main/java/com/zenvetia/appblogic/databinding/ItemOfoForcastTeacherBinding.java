/*
 * Data binding base for one counselor row: it keeps the seven views the row's adapter reads and
 * the teacher bean that a subclass displays. Inflate and bind go through ViewDataBinding with the
 * default component and this layout's id, so the object returned is whichever concrete binding the
 * mapper builds for the layout. Callers then hand that binding a bean through setTeacher.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.dailystudy.ofo.bean.OfoForecastTeacherBean;

import app.res.LayoutIds;

/**
 * Binding for the item_ofo_forcast_teacher layout (a counselor row of the one-for-one forecast);
 * ItemOfoForcastTeacherBindingImpl binds its teacher. The fields keep the names the forecast list
 * reads (avatar, intro, teacherTag) and those the Impl binds.
 */
public abstract class ItemOfoForcastTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView counselorText;

  @NonNull
  public final TextView intro;

  @NonNull
  public final LinearLayout teacherSubmit;

  @NonNull
  public final RecyclerView teacherTag;

  @NonNull
  public final TextView jobTimeText;

  @Bindable
  protected OfoForecastTeacherBean teacher;

  protected ItemOfoForcastTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SimpleDraweeView avatar, TextView counselorText, TextView intro,
      LinearLayout teacherSubmit, RecyclerView teacherTag, TextView jobTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.counselorText = counselorText;
    this.intro = intro;
    this.teacherSubmit = teacherSubmit;
    this.teacherTag = teacherTag;
    this.jobTimeText = jobTimeText;
  }

  /**
   * Abstract so the concrete binding decides how the bean reaches the views; the annotation allows
   * null.
   */
  public abstract void setTeacher(@Nullable OfoForecastTeacherBean teacher);

  @Nullable
  public OfoForecastTeacherBean getTeacher() {
    // Reads the protected field directly, so it reflects whatever the subclass last stored.
    return teacher;
  }

  @NonNull
  public static ItemOfoForcastTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unlike the other data binding classes in this package, this one has no overload taking a
    // component, so the default component is always used.
    return ViewDataBinding.<ItemOfoForcastTeacherBinding>inflateInternal(inflater, LayoutIds.item_ofo_forcast_teacher,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfoForcastTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not applied until the row is put in a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemOfoForcastTeacherBinding bind(@NonNull View view) {
    // The view must come from item_ofo_forcast_teacher; the cast assumes the mapper returns this
    // binding's type for it.
    return (ItemOfoForcastTeacherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        LayoutIds.item_ofo_forcast_teacher);
  }
}
