package com.zenvetia.course.ui.video.newVideo.anchor;

import com.zalrerex.sdk.module.ChapterEntity;

import java.util.List;

/** The live page's chapter tab: the class's points by time, the one playing marked; a tap seeks to it. */
public class PointVideoPositioningFragment extends PointListFragment<ChapterEntity> {
    private PointVideoListener listener;

    public void setPointListener(PointVideoListener listener) {
        this.listener = listener;
    }

    public void setChapterList(List<ChapterEntity> chapters) {
        setPoints(chapters);
    }

    @Override
    protected String label(ChapterEntity chapter) {
        long seconds = chapter.getTime() == null ? 0 : (long) Double.parseDouble(chapter.getTime());
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    protected void onPointSelected(ChapterEntity chapter) {
        if (listener != null) listener.onChapterSelected(chapter.getTime());
    }
}
