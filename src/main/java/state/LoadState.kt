package state

/** Where a screen's load stands: running, failed, or done with data or with none. */
enum class LoadState {
    RUNNING, FAILED, SUCCESS, SUCCESS_EMPTY
}
