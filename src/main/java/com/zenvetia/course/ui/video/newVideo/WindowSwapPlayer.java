package com.zenvetia.course.ui.video.newVideo;

import android.view.ViewGroup;

/** A player that swaps its teacher window and document itself (window first). */
public interface WindowSwapPlayer {
    void swapWindow(ViewGroup window, ViewGroup document);
}
