package com.zenvetia.course.newquestionlibrary.chapter;

import com.zenvetia.course.entity.ChapterEntity;
import com.zenvetia.course.entity.NodeEntity;

/** Taps on the chapter list (left) and on the selected chapter's nodes (right). */
public interface ChapterItemListener {
    void onChapterClick(ChapterEntity chapter, int position);

    void onNodeClick(NodeEntity node, int position);
}
