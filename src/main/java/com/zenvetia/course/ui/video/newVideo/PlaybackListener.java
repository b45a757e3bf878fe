package com.zenvetia.course.ui.video.newVideo;

import com.zalrerex.sdk.module.ChapterEntity;
import com.zenvetia.course.entity.KnowledgeLisEntity;

import java.util.List;

/** What VideoPresenter hands the live page: the play parameters, chapters, knowledge points, failures. */
public interface PlaybackListener {
    void startPlay(String valueData, String valueTime);

    void onPlayFailed(String msg);

    void onLoadFailed(String reason);

    void onLoadError(String error);

    void onChapterList(List<ChapterEntity> chapterEntities);

    void onPointChapterList(List<ChapterEntity> chapterEntities);

    void onKnowledgeList(List<KnowledgeLisEntity> knowledgeList);
}
