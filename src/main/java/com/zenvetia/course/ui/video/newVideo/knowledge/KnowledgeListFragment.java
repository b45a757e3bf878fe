package com.zenvetia.course.ui.video.newVideo.knowledge;

import com.zenvetia.course.entity.KnowledgeLisEntity;
import com.zenvetia.course.ui.video.newVideo.anchor.PointListFragment;

import java.util.List;

/** The live page's knowledge-point tab: the class's points by name, the one playing marked; a tap seeks to it. */
public class KnowledgeListFragment extends PointListFragment<KnowledgeLisEntity> {
    private KnowledgeSelectListener listener;

    public void setKnowledgeListener(KnowledgeSelectListener listener) {
        this.listener = listener;
    }

    public void setKnowledgeList(List<KnowledgeLisEntity> knowledgeList) {
        setPoints(knowledgeList);
    }

    @Override
    protected String label(KnowledgeLisEntity entity) {
        return entity.getKnowledgeNodeName();
    }

    @Override
    protected void onPointSelected(KnowledgeLisEntity entity) {
        if (listener != null) listener.onKnowledgeSelected(entity.getStartTime());
    }
}
