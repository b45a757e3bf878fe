package com.zenvetia.dailystudy.usercenter.ui.main.find

import com.zenvetia.dailystudy.usercenter.ui.main.find.food.EnergyRingView

/**
 * The one-letter name under which the health share card sets its energy ring's colour: the
 * health record sets the same ring, in the same branches, through setProgressColor.
 */
fun EnergyRingView.w(color: Int) = setProgressColor(color)
