package download

/**
 * The download state of a recorded class. Screens and broadcasts carry it as its ordinal, and the
 * download table's nStatus 1 to 5 maps onto WAIT_DOWN ... DOWN_ERROR in this order.
 */
enum class DownloadState {
    CAN_DOWNLOAD,
    WAIT_DOWN,
    PAUSE_DOWN,
    ON_DOWN,
    FINISH_DOWN,
    DOWN_ERROR
}
