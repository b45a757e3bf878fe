/*
 * Links an exam arrangement to one subject and an optional list of rounds.
 */
package com.zenvetia.course.entity

import com.zenvetia.core.IKeepEntity

data class AllotExamEntity(
        var examArrId: Long,
        var subjectId: Long,
        var subjectName: String?,
        var roundGruop: List<RoundEntity>?
): IKeepEntity
