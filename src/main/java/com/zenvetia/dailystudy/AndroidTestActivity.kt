/*
 * Provides a test screen that feeds fixed advertisement JSON into an ad view so banner rendering
 * can be checked by hand. Each of three buttons parses one embedded JSON array into
 * AdvertiseDataObject items and passes them to renderBanners. renderBanners shows the ad container
 * and trims the list to a count chosen by the first item's style.
 */
package com.zenvetia.dailystudy

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import app.common.JsonUtils
import com.zenvetia.appblogic.databinding.ActivityForTestBinding
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject

class AndroidTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForTestBinding

    /**
     * Six entries, all with style "2", so renderBanners shows all six, since that is within the
     * limit of 12.
     */
    private val testOne = """
[{
		"directType": 2,
		"experienceCourseId": null,
		"h5Url": null,
		"id": 551,
		"pageParam": {},
		"pagePath": "creditPage",
		"positionPic": "https://files.example/images/6da7f15886964297969a966f64c31014.jpeg",
		"style": "2"
	}, {
		"directType": 2,
		"experienceCourseId": null,
		"h5Url": null,
		"id": 552,
		"pageParam": {},
		"pagePath": "indexOfMall",
		"positionPic": "https://files.example/images/c8143f7faf7a4b62b67dd52fc83adb5a.jpeg",
		"style": "2"
	}, {
		"directType": 2,
		"experienceCourseId": null,
		"h5Url": null,
		"id": 552,
		"pageParam": {},
		"pagePath": "indexOfMall",
		"positionPic": "https://files.example/images/c8143f7faf7a4b62b67dd52fc83adb5a.jpeg",
		"style": "2"
	}, {
		"directType": 2,
		"experienceCourseId": null,
		"h5Url": null,
		"id": 552,
		"pageParam": {},
		"pagePath": "indexOfMall",
		"positionPic": "https://files.example/images/c8143f7faf7a4b62b67dd52fc83adb5a.jpeg",
		"style": "2"
	} ,{
		"directType": 2,
		"experienceCourseId": null,
		"h5Url": null,
		"id": 552,
		"pageParam": {},
		"pagePath": "indexOfMall",
		"positionPic": "https://files.example/images/c8143f7faf7a4b62b67dd52fc83adb5a.jpeg",
		"style": "2"
	}, {
		"directType": 2,
		"experienceCourseId": null,
		"h5Url": null,
		"id": 552,
		"pageParam": {},
		"pagePath": "indexOfMall",
		"positionPic": "https://files.example/images/c8143f7faf7a4b62b67dd52fc83adb5a.jpeg",
		"style": "2"
	}]
""".trimIndent()

    /**
     * Three entries with style "1", within the limit of 6, so all three are shown.
     */
    private val testTwo = """ 
[{
 		"directType": 2,
 		"experienceCourseId": null,
 		"h5Url": null,
 		"id": 691,
 		"pageParam": {
 			"skuId": "1"
 		},
 		"pagePath": "memberPage",
 		"positionPic": "https://files.example/images/3b1c8c4074ac46a3b93c7076cf8512d7.png",
 		"style": "1"
 	},{
 		"directType": 2,
 		"experienceCourseId": null,
 		"h5Url": null,
 		"id": 691,
 		"pageParam": {
 			"skuId": "1"
 		},
 		"pagePath": "memberPage",
 		"positionPic": "https://files.example/images/3b1c8c4074ac46a3b93c7076cf8512d7.png",
 		"style": "1"
 	},{
 		"directType": 2,
 		"experienceCourseId": null,
 		"h5Url": null,
 		"id": 691,
 		"pageParam": {
 			"skuId": "1"
 		},
 		"pagePath": "memberPage",
 		"positionPic": "https://files.example/images/3b1c8c4074ac46a3b93c7076cf8512d7.png",
 		"style": "1"
 	}
 	]
""".trimIndent()

    /**
     * Five entries; the first has style "2" and the rest "1". Only the first item's style picks
     * the limit, so 12 applies and all five are shown.
     */
    private val testThree = """
[{
	"directType": 2,
	"experienceCourseId": null,
	"h5Url": null,
	"id": 672,
	"pageParam": {
		"productSpuId": "734"
	},
	"pagePath": "actualProductDetail",
	"positionPic": "https://files.example/images/71732d22168f486d90244eb2f5f7e280.jpeg",
	"style": "2"
}, {
	"directType": 2,
	"experienceCourseId": null,
	"h5Url": null,
	"id": 693,
	"pageParam": {},
	"pagePath": "indexOfMall",
	"positionPic": "https://files.example/images/4496bce6cbca46bd9132ab8e77798282.jpg",
	"style": "1"
}, {
	"directType": 2,
	"experienceCourseId": null,
	"h5Url": null,
	"id": 694,
	"pageParam": {},
	"pagePath": "indexOfMall",
	"positionPic": "https://files.example/images/3c5c0b3fdff34fad836215a998057b0d.jpg",
	"style": "1"
}, {
	"directType": 2,
	"experienceCourseId": null,
	"h5Url": null,
	"id": 695,
	"pageParam": {},
	"pagePath": "indexOfMall",
	"positionPic": "https://files.example/images/4ca6f0f01a1e4b42af200aa79e706cee.jpg",
	"style": "1"
}, {
	"directType": 2,
	"experienceCourseId": null,
	"h5Url": null,
	"id": 696,
	"pageParam": {},
	"pagePath": "indexOfMall",
	"positionPic": "https://files.example/images/1aee49be3a37425fb05ae7d70c1916da.jpg",
	"style": "1"
}]
""".trimIndent()

    /**
     * A null parse result returns early, leaving the ad container as it was.
     */
    private fun onTestOneClicked(view: View) {
        val advertiseList = (JsonUtils.jsonToList(testOne, object : TypeToken<List<AdvertiseDataObject>>() {}))
        renderBanners(advertiseList ?: return)
    }

    private fun onTestTwoClicked(view: View) {
        val advertiseList = (JsonUtils.jsonToList(testTwo, object : TypeToken<List<AdvertiseDataObject>>() {}))
        renderBanners(advertiseList ?: return)
    }

    private fun onTestThreeClicked(view: View) {
        val advertiseList = (JsonUtils.jsonToList(testThree, object : TypeToken<List<AdvertiseDataObject>>() {}))
        renderBanners(advertiseList ?: return)
    }

    /**
     * Clicks on the three refresh layouts run the matching test case, and the ad view's three
     * action setters are given null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutRefresh.setOnClickListener(::onTestOneClicked)
        binding.layoutRefreshTwo.setOnClickListener(::onTestTwoClicked)
        binding.layoutRefreshThree.setOnClickListener(::onTestThreeClicked)
        binding.adView.setActionH5(null)
        binding.adView.setActionNative(null)
        binding.adView.setActionSign(null)
    }

    /**
     * Needs at least one item, since the first element's style is read before any size check. The
     * cap is 12 when that style is 2 and 6 when it is 1; other styles, or lists within their cap,
     * are shown whole. For example, eight items led by style 1 show items 0 to 5, and eight items
     * led by style 2 show all eight.
     */
    fun renderBanners(
        dataList: List<AdvertiseDataObject>
    ) {
        binding.flAd.visibility = View.VISIBLE
        val showCount = when {
            (dataList[0].style == 2 && dataList.size > 12) -> {
                12
            }
            (dataList[0].style == 1 && dataList.size > 6) -> {
                6
            }
            else -> dataList.size
        }
        // subList returns a view over dataList rather than a copy, covering indexes 0 up to
        // showCount minus one.
        binding.adView.showAdvertiseList(dataList.subList(0, showCount))
    }
}
