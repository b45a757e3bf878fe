/*
 * Fills one family-member row of a RecyclerView list from a FamilyMemberEntity. bindEntity is the
 * only entry point, and it sets the text or visibility of each view it touches on every call, so a
 * recycled holder does not show the previous member's values. Missing fields hide their views or
 * fall back to defaults instead of failing.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import resources.DrawableResources
import app.res.StringResources
import app.common.TimeUtils2
import com.zenvetia.appblogic.databinding.ItemFamilyArchivesBinding
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.BMIDataHolder

class FamilyArchivesHolder(val binding: ItemFamilyArchivesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindEntity(familyEntity: FamilyMemberEntity) {
        binding.familyMemberAvatar.setImageURI(familyEntity.photo)
        binding.familyMemberName.text = familyEntity.name
        // Builds the body line from whichever of height and weight are present. Height is
        // truncated by toInt, so height 172.6 with weight 60.5 gives "172cm  60.5kg", and height
        // alone gives "172cm". When both are missing the text is cleared so a reused row shows
        // nothing stale.
        if (familyEntity.height == null && familyEntity.weight == null) {
            binding.familyMemberBody.text = ""
        } else if (familyEntity.height == null) {
            binding.familyMemberBody.text = familyEntity.weight.toString() + "kg"
        } else if (familyEntity.weight == null) {
            binding.familyMemberBody.text = (familyEntity.height?.toInt() ?: 0).toString() + "cm"
        } else {
            binding.familyMemberBody.text = (familyEntity.height?.toInt() ?: 0).toString() + "cm" + "  " + familyEntity.weight + "kg"
        }

        // A null updateTime is formatted as 0L instead of being skipped.
        binding.familyMemberAge.text = binding.root.context.getString(
            StringResources.al_family_last_update,
            TimeUtils2.formatUpdateTime(familyEntity.updateTime ?: 0L)
        )
        // The edit button is hidden only for the user's own entry, which is found by comparing the
        // name with the localized self label.
        if (familyEntity.name == binding.root.context.getString(StringResources.al_my_selft)) {
            binding.familyMemberEdit.visibility = View.GONE
        } else {
            binding.familyMemberEdit.visibility = View.VISIBLE
        }
        // A gender of 0 picks the female icon, and any other value, null included, picks the male
        // icon. A null gender then hides the icon on the next line.
        binding.familyMemberGender.setImageResource(if (familyEntity.gender == 0) {
            DrawableResources.family_female_icon
        } else {
            DrawableResources.family_male_icon
        })
        binding.familyMemberGender.visibility = if (familyEntity.gender == null) View.GONE else View.VISIBLE
        "年龄 ： ${TimeUtils2.getAge(TimeUtils2.toBirthDate(familyEntity.birth ?: 0L))}"
        // The BMI title, value and label are shown or hidden together. They appear only when the
        // age computed from birth is at least 14 and bmi is present, so age 13 with a BMI hides
        // all three.
        if (TimeUtils2.getAge(TimeUtils2.toBirthDate(familyEntity.birth ?: 0L)) >= 14 && familyEntity.bmi != null) {
            binding.familyMemberBmiTitle.visibility = View.VISIBLE
            binding.familyMemberBmi.visibility = View.VISIBLE
            binding.familyMemberBmiLabel.visibility = View.VISIBLE
            BMIDataHolder.bindBmiLabel(binding.familyMemberBmiLabel, familyEntity.bmi ?: 0f)
            binding.familyMemberBmi.text = familyEntity.bmi.toString()
        } else {
            binding.familyMemberBmi.visibility = View.GONE
            binding.familyMemberBmiLabel.visibility = View.GONE
            binding.familyMemberBmiTitle.visibility = View.GONE
        }
    }
}
