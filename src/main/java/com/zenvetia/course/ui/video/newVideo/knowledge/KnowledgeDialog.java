/*
 * Always laid out as a portrait panel, with one row per knowledge point in list order. rows keeps
 * those rows by position so that setSelectedPosition can recolour them.
 */
package com.zenvetia.course.ui.video.newVideo.knowledge;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zenvetia.course.entity.KnowledgeLisEntity;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoPanelDialog;

import java.util.List;

/** The knowledge points of a recorded class as a panel: the one playing marked; a tap seeks to it (the page is the listener). */
public class KnowledgeDialog extends VideoPanelDialog {
    private final TextView[] rows;

    public KnowledgeDialog(Context context, int themeResId, List<KnowledgeLisEntity> knowledgeList, int supplier,
                           int selectedPosition) {
        super(context, themeResId, 0);
        rows = new TextView[knowledgeList.size()];
        for (int i = 0; i < rows.length; i++) {
            final KnowledgeLisEntity entity = knowledgeList.get(i);
            rows[i] = addRow(entity.getKnowledgeNodeName(), v -> {
                // Only a context that is a KnowledgeSelectListener hears the tap, with the point's
                // start time; the panel stays open, and the marked row changes only through
                // setSelectedPosition.
                if (context instanceof KnowledgeSelectListener) {
                    ((KnowledgeSelectListener) context).onKnowledgeSelected(entity.getStartTime());
                }
            });
        }
        setSelectedPosition(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < rows.length; i++) {
            // The row at position turns red and every other row grey; a position outside the list,
            // e.g. -1, leaves every row grey.
            rows[i].setTextColor(Color.parseColor(i == position ? "#ce0000" : "#333333"));
        }
    }
}
