package com.zenvetia.course.ui.video.newVideo.anchor;

/**
 * The page that plays a recorded class with chapter points: a chosen point (its time in seconds,
 * as text) moves the video there; the chapter panel hands its choice on the same way.
 */
public interface PointVideoListener extends PointVideoPositionContact {
    void onChapterSelected(String time);

    @Override
    default void onPositionSelected(String position) {
        onChapterSelected(position);
    }

    @Override
    default void onShow() {
    }

    @Override
    default void onDismiss() {
    }
}
