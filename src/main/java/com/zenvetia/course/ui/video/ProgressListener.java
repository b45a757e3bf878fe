package com.zenvetia.course.ui.video;

/** A player's progress as it plays (milliseconds) and the promote sequence it has reached. */
public interface ProgressListener {
    void onProgress(int position);

    void onDuration(int duration);

    void updateProgress(int duration, int position);

    void onPromoteProgress(long sequence);
}
