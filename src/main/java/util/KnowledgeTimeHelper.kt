package util

import com.zenvetia.bf.entity.LiveKnowledgeEntity

/** Where a live lesson's knowledge point starts, in seconds, from its time ("hh:mm:ss", "mm:ss" or seconds). */
object KnowledgeTimeHelper {
    fun secondsOf(knowledge: LiveKnowledgeEntity, time: String? = knowledge.knowledgeTime): Int =
        time.orEmpty().trim().split(":").fold(0) { total, part -> total * 60 + (part.trim().toIntOrNull() ?: 0) }
}
