package usage

/**
 * The test switches of OnlyForTestActivity; each is stored as the time it was last used, under its
 * name.
 */
enum class UsageKey {
    MODIFY_USE_HTTP,
    MODIFY_USER_ID
}
