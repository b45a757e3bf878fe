package com.zenvetia.course.ui.free.lectures;

/**
 * The lecture list screen itself is not part of this app: only the event that it follows stands here,
 * which the video page's introduction posts when a course is signed up for or cancelled.
 */
public final class LecturesListActivity {

    private LecturesListActivity() {
    }

    /** A course's new sign-up state: 1 signed up, 0 cancelled. */
    public static class SignUpStatusEvent {
        public final int courseId;
        public final int applyStatus;

        public SignUpStatusEvent(int courseId, int applyStatus) {
            this.courseId = courseId;
            this.applyStatus = applyStatus;
        }
    }
}
