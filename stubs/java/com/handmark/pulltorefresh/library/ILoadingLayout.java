package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Android-PullToRefresh's ILoadingLayout (never published to a registry): the
 * indicator shown while a pull refreshes.
 */
public interface ILoadingLayout {

    /** The image beside the indicator's label; null for none. */
    void setLoadingDrawable(Drawable drawable);
}
