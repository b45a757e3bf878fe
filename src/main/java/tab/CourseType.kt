package tab

/** The home screen's tabs. An ordinal travels in intents as "targetIndex", so the order is fixed. */
enum class CourseType {
    LEARN,
    FIND,
    BBS,
    MALL,
    MINE,
    QUALITY_COURSE,
    QUIZ,
    PAINTING,
    CATEGORY,
    ADDRESS_BOOK
}
