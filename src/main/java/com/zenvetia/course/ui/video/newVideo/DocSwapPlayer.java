package com.zenvetia.course.ui.video.newVideo;

import android.view.ViewGroup;

/** A player that swaps its document and teacher window itself (document first). */
public interface DocSwapPlayer {
    void swapDocument(ViewGroup document, ViewGroup window);
}
