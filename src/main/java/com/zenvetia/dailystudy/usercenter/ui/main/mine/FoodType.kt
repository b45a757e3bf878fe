package com.zenvetia.dailystudy.usercenter.ui.main.mine

/** A meal of the food recommendation page's tabs (breakfast, morning snack, lunch ...): its id and name. */
data class FoodType(val id: String = "", val chineseName: String = "")
