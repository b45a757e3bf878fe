package com.zenvetia.dailystudy.usercenter.ui.main.find

/**
 * One choice of the diet record's pickers: its icon, its title and the record type it stands for
 * (a meal such as "LUNCH", or "WEIGHT", "SPORT", "DRINK_WATER").
 */
data class HealthyChoiceBean(val iconRes: Int, val tittle: String, val type: String)
