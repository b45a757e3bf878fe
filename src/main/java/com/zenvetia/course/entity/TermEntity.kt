package com.zenvetia.course.entity

/** A term of a package in the question library: its name and its subjects. */
data class TermEntity(
        var term: String? = null,
        var subjectList: List<SubjectItemEntity> = emptyList()
)

/** A subject of a term: the study plan's subject (SubjectListEntity), read for its id and name. */
typealias SubjectItemEntity = SubjectListEntity
