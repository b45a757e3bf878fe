package com.zenvetia.course.ui.video.newVideo;

/** A player that holds resources to give back when the page goes. */
public interface ReleasablePlayer {
    void release();
}
