package com.zenvetia.calligraphy.ui.bbs.send

/**
 * What a send screen publishes: class homework (trial or paid), an article, a topic post, a
 * question, a course note, a check-in or a friends post. The name is the value that the screens'
 * intents carry and that keys their drafts.
 */
enum class TopicType {
    TRIAL_CLASS_TYPE,
    NORMAL_CLASS_TYPE,
    INFO_TYPE,
    TOPIC_TYPE,
    ASK_TYPE,
    NOTE_TYPE,
    CHECKIN_TYPE,
    FRIENDS_TYPE
}

/** A send screen, told apart by what it publishes. */
interface ClassTypeProvider {
    val type: TopicType
}
