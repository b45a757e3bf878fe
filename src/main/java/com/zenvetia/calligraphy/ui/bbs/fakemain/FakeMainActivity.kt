/*
 * Launcher screen that seeds a logged-in test state and then opens bbs screens from buttons.
 * onCreate writes fixed user and account ids, the login flag, painting parameters and a selected
 * course id into the stores before wiring the buttons, so each target screen opens with that state
 * already in place. Most buttons start their screen with a bare explicit Intent. The home, user
 * page and image share buttons pass extra data.
 */
package com.zenvetia.calligraphy.ui.bbs.fakemain

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.gson.JsonParser
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.mycomment.MyCommentActivity
import com.zenvetia.calligraphy.ui.bbs.mypraise.MyPraiseActivity
import com.zenvetia.calligraphy.ui.bbs.mywork.MyHomeWorkActivity
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchActivity
import com.zenvetia.calligraphy.ui.bbs.painting.frame.ImageCropActivity
import com.zenvetia.calligraphy.ui.bbs.painting.frame.ImageSaveShareActivity
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.PaintingParams
import com.zenvetia.module.bbs.databinding.ActivityFakemainBinding
import com.tencent.mmkv.MMKV
import app.page.prime.PrimePageType
import app.userinfo.AppPreferences
import app.userinfo.CacheStore
import app.userinfo.UserManager

class FakeMainActivity : BaseActivity() {

    private lateinit var binding: ActivityFakemainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so the views already
        // exist when BaseActivity's onCreate runs.
        binding = ActivityFakemainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // MMKV is initialized again here, ahead of the store writes that follow.
        MMKV.initialize(this)
        // User id and account id get the same value. onUserPageClick later reads the user id back
        // to build its intent.
        UserManager.userId().put(1608929)
        UserManager.accountId().put(1608929)
        AppPreferences.loginStatus.set(true)
        // Saves a fixed painting configuration parsed from a JSON literal. asJsonObject requires
        // the literal to be a JSON object.
        PaintingParams.saveParams(JsonParser.parseString("{\"courseType\":\"\",\"defaultBrand\":1,\"skuList\":\"15,16,10,2,24,21,12,19,18\",\"mouldName\":\"\",\"source\":\"1\",\"showMall\":1,\"skuType\":\"\"}").asJsonObject)
        CacheStore.putInt("user_selected_courseId", 4879)

        binding.homeDiscovery.setOnClickListener { onHomeClick(it) }
        binding.myHomeWork.setOnClickListener { onMyWorkClick(it) }
        binding.userPage.setOnClickListener { onUserPageClick(it) }
        binding.myPraise.setOnClickListener { onMyPraiseClick(it) }
        binding.myComment.setOnClickListener { onMyCommentClick(it) }
        binding.noAction.setOnClickListener { onNoopClick(it) }
        binding.topicDetail.setOnClickListener { onTopicClick(it) }
        binding.paintingSearch.setOnClickListener { onPaintingSearchClick(it) }
        binding.imageCrop.setOnClickListener { onImageCropClick(it) }
        binding.imageSaveShare.setOnClickListener { onImageShareClick(it) }
    }

    private fun onHomeClick(view: View) {
        // Passes PRIME_PAGE_ALL. HomeDiscoveryActivity then always shows the back button, and
        // HomeDiscoveryFragment starts on its focus tab at position 0.
        startActivity(HomeDiscoveryActivity.newIntent(this, PrimePageType.PRIME_PAGE_ALL))
    }

    private fun onNoopClick(view: View) {
    }

    private fun onUserPageClick(view: View) {
        // Uses the user id that was seeded in onCreate.
        startActivity(UserPageActivity.createIntent(this, UserManager.userId().get()))
    }

    private fun onMyWorkClick(view: View) {
        // Builds an explicit Intent with no extras. The praise, comment, topic, search and crop
        // handlers repeat this pattern.
        val intent = Intent()
        intent.setClass(this, MyHomeWorkActivity::class.java)
        startActivity(intent)
    }

    private fun onMyPraiseClick(view: View) {
        val intent = Intent()
        intent.setClass(this, MyPraiseActivity::class.java)
        startActivity(intent)
    }

    private fun onMyCommentClick(view: View) {
        val intent = Intent()
        intent.setClass(this, MyCommentActivity::class.java)
        startActivity(intent)
    }

    private fun onTopicClick(view: View) {
        val intent = Intent()
        intent.setClass(this, TopicDetailActivity::class.java)
        startActivity(intent)
    }

    private fun onPaintingSearchClick(view: View) {
        val intent = Intent()
        intent.setClass(this, PaintingSearchActivity::class.java)
        startActivity(intent)
    }

    private fun onImageCropClick(view: View) {
        val intent = Intent()
        intent.setClass(this, ImageCropActivity::class.java)
        startActivity(intent)
    }

    private fun onImageShareClick(view: View) {
        val intent = Intent()
        // ImageSaveShareActivity receives a fixed file path under the bundleData key. Nothing here
        // checks that the file exists.
        intent.putExtra("bundleData", "/storage/emulated/0/test3k.jpg")
        intent.setClass(this, ImageSaveShareActivity::class.java)
        startActivity(intent)
    }

}
