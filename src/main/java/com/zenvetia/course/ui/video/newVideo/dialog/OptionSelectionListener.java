package com.zenvetia.course.ui.video.newVideo.dialog;

import com.zenvetia.core.greendao.entity.FeedBackLabelsEntity;

/**
 * What the video page's option lists report: the feedback sheet's rows every checked flag at once
 * after each change, the evaluation sheet's rows each label as it is checked.
 */
public interface OptionSelectionListener {
    default void onSelectionChanged(boolean[] selected) {
    }

    default void onLabelSelected(FeedBackLabelsEntity label) {
    }
}
