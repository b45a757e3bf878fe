package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (never published to a registry): a
 * vertical frame around the refreshable view. Pulling down while that view is at its top (or up
 * while it is at its end) by more than a threshold and letting go starts a refresh: the label of
 * that end shows and the OnRefreshListener2 is told; onRefreshComplete hides the label again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** The end a pull starts from. */
    public enum Mode {
        PULL_FROM_START,
        PULL_FROM_END
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView startLabel;
    private final TextView endLabel;
    private final int touchSlop;
    private OnRefreshListener2<T> listener;
    private float downY;
    private Mode pulling;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        startLabel = createLabel(context);
        endLabel = createLabel(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(startLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(endLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void setRefreshingLabel(CharSequence label, Mode mode) {
        (mode == Mode.PULL_FROM_START ? startLabel : endLabel).setText(label);
    }

    /** The indicator at the start and/or the end. */
    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLoadingDrawable(Drawable drawable) {
                if (includeStart) {
                    startLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                if (includeEnd) {
                    endLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
        };
    }

    public void onRefreshComplete() {
        refreshing = false;
        startLabel.setVisibility(GONE);
        endLabel.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = null;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            follow(event);
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A gesture that no child took, or one taken from the list, is followed here to its end.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                follow(event);
                break;
            case MotionEvent.ACTION_UP:
                // A pull of at least a fifth of the frame's height refreshes.
                if (pulling != null && Math.abs(event.getY() - downY) >= getHeight() / 5f) {
                    refresh(pulling);
                }
                pulling = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = null;
                break;
            default:
                break;
        }
        return true;
    }

    /** A move past the touch slop away from an end that the list cannot scroll further to pulls from that end. */
    private void follow(MotionEvent event) {
        float dy = event.getY() - downY;
        if (pulling == null && !refreshing && Math.abs(dy) > touchSlop) {
            if (dy > 0 && !refreshableView.canScrollVertically(-1)) {
                pulling = Mode.PULL_FROM_START;
            } else if (dy < 0 && !refreshableView.canScrollVertically(1)) {
                pulling = Mode.PULL_FROM_END;
            }
        }
    }

    private void refresh(Mode mode) {
        refreshing = true;
        (mode == Mode.PULL_FROM_START ? startLabel : endLabel).setVisibility(VISIBLE);
        if (listener != null) {
            if (mode == Mode.PULL_FROM_START) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        return label;
    }
}
