package com.zenvetia.course.ui.video;

/** Moves a player to a position (milliseconds). */
public interface VideoSeekListener {
    void seekPlayer(int millis);
}
