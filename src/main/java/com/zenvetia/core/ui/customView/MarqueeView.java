package com.zenvetia.core.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The notice line of the video screens: a single line that scrolls its text once across the view,
 * from the right edge until it has left on the left, and then tells its listener.
 */
public class MarqueeView extends AppCompatTextView {

    /** Scroll speed in pixels a second. */
    private static final float SPEED = 120f;

    public interface OnFinishListener {
        /** Called when the text has scrolled out; by default hands on to onMarqueeFinish. */
        default void onFinish() {
            onMarqueeFinish();
        }

        default void onMarqueeFinish() {
        }
    }

    private OnFinishListener onFinishListener;
    private ValueAnimator animator;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /** Shows the text and scrolls it across once. */
    public void setContent(String content) {
        setText(content);
        if (animator != null) {
            animator.cancel();
        }
        post(this::startScroll);
    }

    /** Scrolls the text it shows across once. */
    public void startMarquee() {
        if (animator != null) {
            animator.cancel();
        }
        post(this::startScroll);
    }

    private void startScroll() {
        int from = -getWidth();
        int to = (int) getPaint().measureText(getText().toString());
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration((long) ((to - from) * 1000 / SPEED));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scrollTo(0, 0);
                if (!cancelled && onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
