/*
 * Exposes the nineteen child views of activity_evaluation_result, plus its FrameLayout root, as
 * typed final fields. inflate builds the tree and passes it to bind, which casts the root and
 * hands it to the private constructor. The constructor resolves each field through the shared find
 * helper, which throws on the first missing id, so a binding with unset views is never returned.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.EvaluationScoreIndicator;

/**
 * View binding of layout activity_evaluation_result: the members, the result's score, suggestions
 * and advert, the other evaluations, the fading title bar and the action buttons.
 */
public final class ActivityEvaluationResultBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ADView adView;
  @NonNull public final ImageView backButton;
  @NonNull public final RecyclerView evaluationList;
  @NonNull public final TextView foodRecommendButton;
  @NonNull public final TextView lightLabel;
  @NonNull public final RecyclerView memberList;
  @NonNull public final TextView memberName;
  @NonNull public final TextView moreEvaluationButton;
  /**
   * Held as a TextView though its name ends in Layout, so the element with this id must be a
   * TextView or a subclass of it.
   */
  @NonNull public final TextView notEvaluatedLayout;
  @NonNull public final LinearLayout otherEvaluationLayout;
  @NonNull public final TextView reEvaluateButton;
  @NonNull public final EvaluationScoreIndicator scoreIndicator;
  @NonNull public final LinearLayout scoreLayout;
  @NonNull public final TextView scoreText;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final TextView shareButton;
  @NonNull public final TextView startTestButton;
  @NonNull public final RecyclerView suggestionRecycler;
  @NonNull public final FrameLayout titleBar;

  /**
   * Lookups run in assignment order and find throws at the first missing id, so the exception
   * names the earliest absent view in this list even when several are missing.
   */
  private ActivityEvaluationResultBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    adView = find(rootView, R.id.ad_view);
    backButton = find(rootView, R.id.backButton);
    evaluationList = find(rootView, R.id.evaluationList);
    foodRecommendButton = find(rootView, R.id.foodRecommendButton);
    lightLabel = find(rootView, R.id.lightLabel);
    memberList = find(rootView, R.id.memberList);
    memberName = find(rootView, R.id.memberName);
    moreEvaluationButton = find(rootView, R.id.moreEvaluationButton);
    notEvaluatedLayout = find(rootView, R.id.notEvaluatedLayout);
    otherEvaluationLayout = find(rootView, R.id.otherEvaluationLayout);
    reEvaluateButton = find(rootView, R.id.reEvaluateButton);
    scoreIndicator = find(rootView, R.id.scoreIndicator);
    scoreLayout = find(rootView, R.id.scoreLayout);
    scoreText = find(rootView, R.id.scoreText);
    scrollView = find(rootView, R.id.scrollView);
    shareButton = find(rootView, R.id.shareButton);
    startTestButton = find(rootView, R.id.startTestButton);
    suggestionRecycler = find(rootView, R.id.suggestionRecycler);
    titleBar = find(rootView, R.id.title_bar);
  }

  /** The view with id, which the layout must hold. */
  static <T extends View> T find(View rootView, int id) {
    // T is inferred from the field being assigned. A view of the wrong class passes this check and
    // fails as ClassCastException at that assignment in the constructor.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the full resource name of the id, for example the name of
      // R.id.scoreText when that view is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_evaluation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationResultBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root other than a FrameLayout fails with
    // ClassCastException before a missing child could be reported.
    return new ActivityEvaluationResultBinding((FrameLayout) rootView);
  }
}
