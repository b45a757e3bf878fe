/*
 * Wraps a RecyclerView with a LinearLayoutManager in a FrameLayout and turns each of its
 * onScrolled callbacks into one summary of visible positions. dispatchScroll reads the manager's
 * first and last visible positions and hands the derived counts to the registered listeners in the
 * order they were added.
 */
package com.zenvetia.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that tells its scroll listeners, after each scroll, which rows are visible: the first
 * visible row, how many are visible, how many there are, and how many lie above the last visible one.
 */
public class PostRecyclerView extends FrameLayout {
    public interface OnPostScrollListener {
        void onScroll(PostRecyclerView postView, int firstVisibleItem, int visibleItemCount, int totalItemCount,
                      int pastVisibleCount);
    }

    private final RecyclerView refreshableView;
    /**
     * Call order is registration order; duplicates are kept, so a listener added twice is called
     * twice per scroll.
     */
    private final List<OnPostScrollListener> listeners = new ArrayList<>();

    public PostRecyclerView(Context context) {
        this(context, null);
    }

    public PostRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = new RecyclerView(context);
        // dispatchScroll reads positions only from a LinearLayoutManager, so this manager is what
        // makes the summaries work.
        refreshableView.setLayoutManager(new LinearLayoutManager(context));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshableView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                dispatchScroll();
            }
        });
    }

    public RecyclerView getRefreshableView() {
        return refreshableView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void addPostScrollListener(OnPostScrollListener listener) {
        listeners.add(listener);
    }

    /** Replaces the listeners with [listener]. */
    public void setOnPostScrollListener(OnPostScrollListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    private void dispatchScroll() {
        RecyclerView.LayoutManager manager = refreshableView.getLayoutManager();
        // A different manager set through getRefreshableView silences every listener.
        if (!(manager instanceof LinearLayoutManager)) return;
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        // An empty list reports -1 (RecyclerView.NO_POSITION); clamping keeps first at 0.
        int first = Math.max(linear.findFirstVisibleItemPosition(), 0);
        int last = linear.findLastVisibleItemPosition();
        // Example: first 3 and last 7 give visible 5 and pastVisibleCount 8, one past the last
        // visible position; with no rows all three are 0.
        int visible = last < 0 ? 0 : last - first + 1;
        int total = linear.getItemCount();
        // Iterating a copy lets a listener add or replace listeners during its callback without a
        // ConcurrentModificationException.
        for (OnPostScrollListener listener : new ArrayList<>(listeners)) {
            listener.onScroll(this, first, visible, total, first + visible);
        }
    }
}
