package events

/** Posted on the app's event bus when a video page opens (true). */
data class VideoPageEvent(val isOpen: Boolean)
