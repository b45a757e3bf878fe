/*
 * Binds the header view layout. inflate builds it from LayoutIds.zhou_yi_header_view and passes
 * the root to bind, which finds twelve child views and wraps them with the root LinearLayout. The
 * ids come from two sources: the four group layouts from ViewIds and the other eight views from
 * com.zenvetia.appblogic.R.id. All must exist in the inflated tree, or bind throws naming the
 * first one missing. The binding sets no text or visibility itself; callers fill the views through
 * the public fields.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout zhou_yi_header_view.
 */
public final class ZhouYiHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kaiyunEntry;

  /**
   * todayLuckGroup and todayLuckEmptyGroup are separate views, and bind requires both. The binding
   * keeps both and changes neither.
   */
  @NonNull
  public final LinearLayout todayLuckGroup;

  @NonNull
  public final TextView todayLuckFortune;

  @NonNull
  public final TextView todayLuckRomantic;

  @NonNull
  public final LinearLayout todayLuckEmptyGroup;

  @NonNull
  public final TextView huangliEntry;

  @NonNull
  public final LinearLayout todayHuangliGroup;

  @NonNull
  public final TextView todayYiFirst;

  @NonNull
  public final TextView todayYiMore;

  @NonNull
  public final LinearLayout todayHuangliEmptyGroup;

  @NonNull
  public final TextView baziEntry;

  @NonNull
  public final RecyclerView toolRecyclerView;

  /**
   * Parameters arrive in the order bind finds the views. All fields are final, so a binding keeps
   * these references for its lifetime.
   */
  private ZhouYiHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView kaiyunEntry, @NonNull LinearLayout todayLuckGroup, @NonNull TextView todayLuckFortune, @NonNull TextView todayLuckRomantic, @NonNull LinearLayout todayLuckEmptyGroup, @NonNull TextView huangliEntry, @NonNull LinearLayout todayHuangliGroup, @NonNull TextView todayYiFirst, @NonNull TextView todayYiMore, @NonNull LinearLayout todayHuangliEmptyGroup, @NonNull TextView baziEntry, @NonNull RecyclerView toolRecyclerView) {
    this.rootView = rootView;
    this.kaiyunEntry = kaiyunEntry;
    this.todayLuckGroup = todayLuckGroup;
    this.todayLuckFortune = todayLuckFortune;
    this.todayLuckRomantic = todayLuckRomantic;
    this.todayLuckEmptyGroup = todayLuckEmptyGroup;
    this.huangliEntry = huangliEntry;
    this.todayHuangliGroup = todayHuangliGroup;
    this.todayYiFirst = todayYiFirst;
    this.todayYiMore = todayYiMore;
    this.todayHuangliEmptyGroup = todayHuangliEmptyGroup;
    this.baziEntry = baziEntry;
    this.toolRecyclerView = toolRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhouYiHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root's XML layout params unresolved until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhouYiHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the layout params match its type. With attachToParent true it must
    // be non-null, because addView below is called on it.
    View root = inflater.inflate(LayoutIds.zhou_yi_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhouYiHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. On the first null, the break leaves the block with id still
    // naming that view, whichever of the two id sources it came from.
    missingId: {
      id = com.zenvetia.appblogic.R.id.kaiyun_entry;
      TextView kaiyunEntry = ViewBindings.findChildViewById(rootView, id);
      if (kaiyunEntry == null) {
        break missingId;
      }
      // This id is read from ViewIds rather than the module's R.id, as are the other group ids
      // below. A view with that id must still be under the root for bind to succeed.
      id = ViewIds.today_luck_group;
      LinearLayout todayLuckGroup = ViewBindings.findChildViewById(rootView, id);
      if (todayLuckGroup == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.today_luck_fortune;
      TextView todayLuckFortune = ViewBindings.findChildViewById(rootView, id);
      if (todayLuckFortune == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.today_luck_romantic;
      TextView todayLuckRomantic = ViewBindings.findChildViewById(rootView, id);
      if (todayLuckRomantic == null) {
        break missingId;
      }
      id = ViewIds.today_luck_empty_group;
      LinearLayout todayLuckEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (todayLuckEmptyGroup == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.huangli_entry;
      TextView huangliEntry = ViewBindings.findChildViewById(rootView, id);
      if (huangliEntry == null) {
        break missingId;
      }
      id = ViewIds.today_huangli_group;
      LinearLayout todayHuangliGroup = ViewBindings.findChildViewById(rootView, id);
      if (todayHuangliGroup == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.today_yi_first;
      TextView todayYiFirst = ViewBindings.findChildViewById(rootView, id);
      if (todayYiFirst == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.today_yi_more;
      TextView todayYiMore = ViewBindings.findChildViewById(rootView, id);
      if (todayYiMore == null) {
        break missingId;
      }
      id = ViewIds.today_huangli_empty_group;
      LinearLayout todayHuangliEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (todayHuangliEmptyGroup == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.bazi_entry;
      TextView baziEntry = ViewBindings.findChildViewById(rootView, id);
      if (baziEntry == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tool_recycler_view;
      // Only the RecyclerView itself is bound; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView toolRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolRecyclerView == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ZhouYiHeaderViewBinding((LinearLayout) rootView, kaiyunEntry, todayLuckGroup, todayLuckFortune, todayLuckRomantic, todayLuckEmptyGroup, huangliEntry, todayHuangliGroup, todayYiFirst, todayYiMore, todayHuangliEmptyGroup, baziEntry, toolRecyclerView);
    }
    // getResourceName turns the failed id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
