package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Context
import android.view.View

/**
 * The month grid that the recipe's date picker hands to the record calendar by class name
 * (ChoiceDateView), for a calendar that shows one week's days. The calendar here draws its own
 * grid and only has the class looked up; the days it accepts are checked by ChoiceDateView.
 */
class CustomMonthView(context: Context) : View(context)
