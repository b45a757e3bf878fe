/*
 * Shows the image at a fetched resumeUrl for the class id carried in the intent. createIntent
 * stores the id under bundleDataExt, and onCreate reads it back under the same key, defaulting to
 * 0. It then starts the view model's fetch and loads each published resumeUrl into ivResume with
 * Glide.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.ActivityTeacherIntroductionBinding
import app.resources.StringResourceIds

class TeacherIntroductionActivity : BaseActivity() {
    private val pageName = "shequ_laoshihome"

    private lateinit var binding: ActivityTeacherIntroductionBinding
    private val viewModel: TeacherIntroViewModel by viewModels {
        ViewModelFactories.createFactory(this)
    }

    companion object {
        fun createIntent(context: Context, classId: Int) = Intent().apply {
            setClass(context, TeacherIntroductionActivity::class.java)
            putExtra("bundleDataExt", classId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityTeacherIntroductionBinding.inflate(LayoutInflater.from(this)).also {
            setContentView(it.root)
        }
        super.onCreate(savedInstanceState)
        setPageTitle(AppContextHolder.getAppContext().getString(StringResourceIds.TeacherIntroductionActivity_string_title))

        viewModel.detailLiveData.observe(this) {
            Glide.with(this).load(it.resumeUrl).into(binding.ivResume)
        }

        // Runs on every onCreate, so a recreated activity fetches again. The observer is
        // registered above first, though LiveData would still hand it the latest value.
        viewModel.start(intent.getIntExtra("bundleDataExt", 0))
        StatisticsHelper.trackEvent("shequ_laoshihome_show", pageName)
    }
}
