package com.zenvetia.course.ui.video.newVideo.knowledge;

/** Told of the knowledge point the viewer chose, by its start time in seconds. */
public interface KnowledgeSelectListener {
    void onKnowledgeSelected(float time);
}
