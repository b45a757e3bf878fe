// Stand-in for PhotoView's OnViewTapListener (com.github.chrisbanes:PhotoView, served only by JitPack): told a
// single tap on the view, with where it landed.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
