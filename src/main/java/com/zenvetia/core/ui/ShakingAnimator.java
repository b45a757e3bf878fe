package com.zenvetia.core.ui;

import android.os.SystemClock;

/**
 * Keeps a screen's taps apart: a tap that comes within the interval of the last one that went
 * through counts as a fast repeat.
 */
public class ShakingAnimator {
    private final long intervalMillis;
    private long lastClickTime;

    public ShakingAnimator(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /** True for a repeat within the interval; otherwise the tap goes through and is remembered. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
