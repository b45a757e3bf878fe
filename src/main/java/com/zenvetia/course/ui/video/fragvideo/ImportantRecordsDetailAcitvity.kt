/*
 * Shows the marked records of one teaching unit, which arrive through the launching intent as a
 * parcelable list, and opens a full-screen image gallery when a record is tapped. start packs the
 * list and the unit name into the intent. onCreate builds the adapter before initData reads the
 * extras, fills the list or shows the empty view, and registers the tap handler. Image URLs are
 * collected in this activity's own ImportantRecordsViewModel instance and handed to the gallery
 * together with the tapped position.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.ui.gallery.ImageGalleryActivity
import app.common.StatisticsHelper as StatisticsManager
import com.zenvetia.course.databinding.ActivityImportantRecordsDetailBinding
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsDetailEntity

class ImportantRecordsDetailAcitvity : BaseActivity() {
    companion object {
        /**
         * The list must be an ArrayList whose elements are Parcelable at runtime, because it is
         * cast before being put into the intent; with a null context nothing is started.
         */
        fun start(context: Context?, list: List<ImportantRecordsDetailEntity>?, teachUnitName: String?) {
            val intent = Intent(context, ImportantRecordsDetailAcitvity::class.java)
            intent.putParcelableArrayListExtra("dataList",list as ArrayList<out Parcelable>)
            intent.putExtra("teachUnitName",teachUnitName)
            context?.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityImportantRecordsDetailBinding

    val viewModel by lazy {
        ViewModelProvider(this).get(ImportantRecordsViewModel::class.java)
    }

    private var dataList:ArrayList<ImportantRecordsDetailEntity>? = null
    /**
     * Empty when the extra is missing; it is used only as the label for the click statistics
     * event.
     */
    private var teachUnitName:String=""
    private  lateinit var adapter: ImportantRecordsDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityImportantRecordsDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
        setToolbarTitle("重点标记详情")
        // initViews must run first because initData uses the lateinit adapter.
        initViews()
        initData()
    }

    private fun initData() {
        dataList = intent.getParcelableArrayListExtra("dataList")
        teachUnitName = intent.getStringExtra("teachUnitName").orEmpty()
       // A null or empty list shows the no-data view. Otherwise the image URLs are cached in the
       // view model before the rows are bound.
       dataList.let {
            if (it.isNullOrEmpty()){
                binding.recyclerView.visibility = View.GONE
                binding.noData.visibility = View.VISIBLE
            }else{
                binding.recyclerView.visibility = View.VISIBLE
                binding.noData.visibility = View.GONE
                viewModel.cacheImageUrls(it)
                adapter.setItems(it)
            }

        }
        adapter.setOnItemClickListener(object : ImportantRecordsDetailAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Taps do nothing until the view model holds at least one URL. The tapped row's
                // position becomes the gallery's starting index, and a null intent from
                // createIntent is skipped.
                if (!viewModel.imageUrls.isNullOrEmpty()) {
                    val vehiclesIntent=
                        ImageGalleryActivity.createIntent(
                            this@ImportantRecordsDetailAcitvity,
                            viewModel.imageUrls, position
                        )
                    vehiclesIntent?.let { startActivity(it) }
                    StatisticsManager.logEvent("click_screenshot_pic","screenshot_page",teachUnitName)

                }

            }
        })
    }

    private fun initViews() {
        adapter = ImportantRecordsDetailAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
