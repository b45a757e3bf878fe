/*
 * Binds layout dialog_audio_list, keeping its LinearLayout root and the RecyclerView rv_audio.
 * inflate creates the views without attaching them and hands the root to bind. bind fails with a
 * NullPointerException naming rv_audio when that child is absent.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for the audio list dialog (layout dialog_audio_list).
 */
public final class DialogAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAudio;

  private DialogAudioListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAudio) {
    this.rootView = rootView;
    this.rvAudio = rvAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, while parent, if given, only
    // shapes its layout params. With attachToParent true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_audio;
      // findChildViewById searches below rootView, so an rv_audio id on the root view itself would
      // not match.
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      // bind needs a LinearLayout root; any other view type throws ClassCastException here.
      return new DialogAudioListBinding((LinearLayout) rootView, rvAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
