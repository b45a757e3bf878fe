/*
 * Declares an ActivityChoiceHomeMemberBinding view binding through ViewBindingDelegate, while
 * onCreate only defers to BaseActivity and reads neither the binding nor the intent.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.os.Bundle
import com.zenvetia.appblogic.databinding.ActivityChoiceHomeMemberBinding
import com.zenvetia.core.ui.base.BaseActivity
import viewbinding.ViewBindingDelegate

class VipDescriptionActivity : BaseActivity() {

    private val binding: ActivityChoiceHomeMemberBinding by ViewBindingDelegate(
        ActivityChoiceHomeMemberBinding::class.java,
        this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
