package com.zenvetia.dailystudy.learn.entity

import com.zenvetia.core.IKeepEntity

/**
 * Whether a class (round) asks for a study check-in.
 */
data class StudyPunchBean(val isStudyPunch: Boolean? = null) : IKeepEntity
