package com.zenvetia.course.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's window for the soft keyboard: when the part of the window it hides grows
 * past a fifth of the screen the keyboard counts as shown, when it shrinks back as hidden.
 */
public final class KeyboardHeightUtils {
    public interface KeyboardListener {
        void onHide(int keyboardHeight);

        void onShow(int keyboardHeight);
    }

    private KeyboardHeightUtils() {
    }

    public static void observe(Activity activity, KeyboardListener listener, boolean notifyNow) {
        final View root = activity.getWindow().getDecorView();
        final boolean[] shown = {false};
        final boolean[] pending = {notifyNow};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getRootView().getHeight() - visible.bottom;
            boolean isShown = height > root.getRootView().getHeight() / 5;
            if (isShown != shown[0] || pending[0]) {
                pending[0] = false;
                shown[0] = isShown;
                if (isShown) listener.onShow(height); else listener.onHide(height);
            }
        });
    }
}
