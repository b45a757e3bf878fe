package com.zenvetia.course.entity

import com.zenvetia.core.IKeepEntity

/** One round of an allotted exam's round group (AllotExamEntity.roundGruop); nothing reads its fields. */
class RoundEntity : IKeepEntity
