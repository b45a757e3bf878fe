package app.common

/** Keys of the values the app keeps in its local stores. */
object SpKeys {
    /** Prefix of a lesson's played position, followed by ";userId;taskDetailId". */
    const val VIDEO_PROGRESS = "video_progress"

    /** The SKU label last chosen on the quality-course tab. */
    const val LEARN_LABEL_SKU = "learn_label_sku"
}
