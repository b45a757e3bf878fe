package com.zenvetia.course.entity

/**
 * One row of the mistake / favourite lists: a titled group with the courses (subjects) under it.
 * A list scoped to one package holds its terms (MistakeClassifyBySubject), the home lists hold the
 * learner's packages (MistakeClassifyByTeam).
 */
interface MistakeCourseUIInterface {
    val title: String?
    val courseList: List<CurrentTermItemEntity>?
}

/** A package (order detail) of the learner with its subjects. */
class MistakeClassifyByTeam(
    var ordDetailId: Int? = null,
    override var title: String? = null,
    override var courseList: List<CurrentTermItemEntity>? = null
) : MistakeCourseUIInterface

/** A term of one package with its subjects. */
class MistakeClassifyBySubject(
    override var title: String? = null,
    override var courseList: List<CurrentTermItemEntity>? = null
) : MistakeCourseUIInterface

/** One subject with the number of questions it holds in the list (mistakes or favourites). */
class CurrentTermItemEntity(
    var subjectId: Int = 0,
    var subjectName: String? = null,
    var questionCollectionCount: Int = 0
)
