package com.zenvetia.calligraphy.base;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ConstraintLayout of the comment and painting-info dialogs that hold the soft keyboard. It tells
 * its listener when the soft keyboard shows (-3: the layout shrank) or hides (-2: it grew back).
 */
public class KeyboardConstraintLayout extends ConstraintLayout {

    public interface OnKbdStateListener {
        void onKeyBoardStateChange(int state);
    }

    private OnKbdStateListener kbdStateListener;

    public void setOnkbdStateListener(OnKbdStateListener listener) {
        kbdStateListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (kbdStateListener != null && oldh != 0 && h != oldh) {
            kbdStateListener.onKeyBoardStateChange(h < oldh ? -3 : -2);
        }
    }

    public KeyboardConstraintLayout(Context context) {
        super(context);
    }

    public KeyboardConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
