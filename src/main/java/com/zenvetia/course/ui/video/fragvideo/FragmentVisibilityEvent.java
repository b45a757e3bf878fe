package com.zenvetia.course.ui.video.fragvideo;

/** Posted on the event bus when a video page comes up (true) or goes (false). */
public class FragmentVisibilityEvent {
    private final boolean visible;

    public FragmentVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
