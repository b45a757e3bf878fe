package api

/** The kind of build the app runs as; it picks release or test services. */
enum class BuildType {
    DEBUG,
    RELEASE
}
