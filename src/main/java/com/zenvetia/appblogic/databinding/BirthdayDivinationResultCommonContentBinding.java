/*
 * Binds one text section of the result, a root that holds one content text, and keeps both in
 * final fields. inflate creates the view and then calls bind, and bind can also wrap a view that
 * was inflated elsewhere. When the content text is absent, bind throws a NullPointerException
 * naming its id, so tvContent is never null.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for a text section of the divination result (layout birthday_divination_result_common_content).
 */
public final class BirthdayDivinationResultCommonContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private BirthdayDivinationResultCommonContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayDivinationResultCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayDivinationResultCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach the view, but a non-null parent still supplies its
    // layout params; attachToParent true then adds the view below and requires that parent.
    View root = inflater.inflate(R.layout.birthday_divination_result_common_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayDivinationResultCommonContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, where id, still holding tv_content's
    // id, is resolved to a resource name for the message.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BirthdayDivinationResultCommonContentBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
