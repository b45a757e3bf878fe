package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.HealthyRecordViewModel

/** The record page's food records are kept by the day's record model. */
typealias FoodRecordViewModel = HealthyRecordViewModel
