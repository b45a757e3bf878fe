/*
 * Draws one nutrition button with its icon, title, padding for its type, and a red "new" dot for
 * three health types. The dot depends on UserManager flags, and NutritionHeaderView changes those
 * flags on click. The dot is reset to invisible first, so a reused holder never keeps a dot from
 * its previous item.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.appblogic.databinding.NutritionFoodKcalLayoutBgBinding

import app.common.dp2px
import app.userinfo.UserManager

class NutritionButtonHolder(private val binding: NutritionFoodKcalLayoutBgBinding)
    : RecyclerView.ViewHolder(binding.root){

    fun bind(bean: NutritionType){
        binding.ivIcon.setImageResource(bean.iconRes)
        binding.tvTitle.text = bean.title
        binding.ivRedDot.visibility = View.INVISIBLE

        // Padding is set on every bind because holders are reused. The three psychology types get
        // 26dp top and 40dp bottom; every other type gets 20dp top and none at the bottom.
        when (bean) {
            NutritionType.PSYCHOLOGY_VOICE, NutritionType.PSYCHOLOGY_MUSE , NutritionType.PSYCHOLOGY_TEST ->{
                binding.root.setPadding(0,itemView.context.dp2px(26f).toInt(),0,itemView.context.dp2px(40f).toInt())
            }
            else -> {
                binding.root.setPadding(0,itemView.context.dp2px(20f).toInt(),0,0)
            }
        }

        when(bean){
            NutritionType.HEALTH_RECORD ->{
                // The dot shows until the flag's value is exactly true, so a null value counts as
                // unseen.
                if(UserManager.healthRecordFlag.value == true){
                    binding.ivRedDot.visibility = View.INVISIBLE
                }else{
                    binding.ivRedDot.visibility = View.VISIBLE
                }
            }
            NutritionType.HEALTH_CAL ->{
                if(UserManager.healthCalFlag.value == true){
                    binding.ivRedDot.visibility = View.INVISIBLE
                }else{
                    binding.ivRedDot.visibility = View.VISIBLE
                }
            }
            NutritionType.HEALTH_TEST ->{
                // This flag works the other way: it is read with a default of true, which means
                // "still new", and the dot shows until the flag is stored as false.
                if(UserManager.healthTestFlag.getBoolean(true)){
                    binding.ivRedDot.visibility = View.VISIBLE
                }else{
                    binding.ivRedDot.visibility = View.INVISIBLE
                }
            }
            else -> {}
        }
    }
}
