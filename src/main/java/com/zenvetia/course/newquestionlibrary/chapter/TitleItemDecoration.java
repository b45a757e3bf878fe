/*
 * getItemOffsets reserves titleHeight above each row that starts a group. onDraw paints a band and
 * the tag into that gap above the child. Both ask startsGroup, which reads nodes by adapter
 * position, so nodes must be in the adapter's order. setData only swaps the reference, and rows
 * already laid out keep their offsets until the RecyclerView lays out again.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.course.entity.NodeEntity;

import java.util.List;

/**
 * Draws each node group's title (its tag) above the group's first row: a row gets the title's
 * height on top when its tag differs from the row before it.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private List<NodeEntity> nodes;
    private final int titleHeight;
    private final int padding;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TitleItemDecoration(Context context, List<NodeEntity> nodes) {
        this.nodes = nodes;
        // dp values are converted to pixels once here, so the band and text keep one size for the
        // life of the decoration.
        titleHeight = (int) DisplayUtils.dip2px(context, 32f);
        padding = (int) DisplayUtils.dip2px(context, 12f);
        background.setColor(Color.parseColor("#F9F9F9"));
        text.setColor(Color.parseColor("#333333"));
        text.setTextSize(DisplayUtils.dip2px(context, 13f));
    }

    public void setData(List<NodeEntity> nodes) {
        this.nodes = nodes;
    }

    /** Whether the row at position starts a group: the first row, or a tag other than the row above's. */
    private boolean startsGroup(int position) {
        // Positions outside the list, such as the -1 returned for a child no longer in the
        // adapter, never start a group.
        if (nodes == null || position < 0 || position >= nodes.size()) return false;
        if (position == 0) return true;
        String tag = nodes.get(position).getTag();
        // A null tag never starts a group after the first row. For example, tags A, A, B, null
        // start groups only at positions 0 and 2.
        return tag != null && !tag.equals(nodes.get(position - 1).getTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rows that do not start a group keep the offsets they were given, so they sit directly
        // under the row above.
        if (startsGroup(parent.getChildAdapterPosition(view))) {
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsGroup(position)) continue;
            String tag = nodes.get(position).getTag();
            // The band fills the titleHeight gap that getItemOffsets reserved directly above this
            // child.
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
            // A first row with a null tag still gets its band, just without text.
            if (tag != null) {
                // The baseline sits at the band's middle plus a third of the text size, which
                // roughly centres the text. For example, a 96 px band with 39 px text puts it 48 -
                // 13 = 35 px above the child's top.
                c.drawText(tag, parent.getPaddingLeft() + padding, bottom - titleHeight / 2f + text.getTextSize() / 3f, text);
            }
        }
    }
}
