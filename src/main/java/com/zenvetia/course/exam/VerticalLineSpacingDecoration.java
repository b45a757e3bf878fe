/*
 * Adds a bottom gap between RecyclerView rows through getItemOffsets, which RecyclerView calls for
 * each child during layout; the gap height is fixed when the decoration is built.
 */
package com.zenvetia.course.exam;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A gap of the given height in pixels below every row but the last. */
public class VerticalLineSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public VerticalLineSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A row being removed reports NO_POSITION and gets no gap. With 3 items, positions 0 and 1
        // get the spacing and position 2 gets none, so the list ends flush with its bottom.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
