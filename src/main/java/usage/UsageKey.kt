package usage

/** The test switches the test screen records, each stored by its name with the time it was used. */
enum class UsageKey {
    MODIFY_USE_HTTP,
    MODIFY_USER_ID
}
