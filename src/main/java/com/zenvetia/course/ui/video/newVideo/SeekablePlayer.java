package com.zenvetia.course.ui.video.newVideo;

/** A player that can start its video over from the beginning. */
public interface SeekablePlayer {
    void playFromBeginning();
}
