/*
 * Test screen whose handlers write override flags and timestamps into CacheStore, set the user id,
 * and open a URL in a web page. The companion helpers read those stored timestamps. isRecentlyUsed
 * treats a key as active for 12 hours after its time was stored. clearUsage deletes the stored
 * entries for every UsageKey except MODIFY_USE_HTTP.
 */
package com.zenvetia.calligraphy.test

import android.os.Bundle
import android.view.View
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.core.databinding.ActivityOnlyFortestBinding
import kotlin.math.absoluteValue
import usage.UsageKey
import app.userinfo.AppPreferences
import app.userinfo.CacheStore
import app.userinfo.UserManager
import web.WebPageBuilder

class OnlyForTestActivity : BaseActivity() {

    lateinit var binding: ActivityOnlyFortestBinding
    companion object {

        fun isRecentlyUsed( type : UsageKey): Boolean {
            // The default 0 stands for "never recorded", and the check below sends that case
            // straight to false.
            val lastUsedTime = CacheStore.getLong(type.name, 0L)
            return if (lastUsedTime > 0L){
                val timelapse = System.currentTimeMillis() - lastUsedTime
                // 12 * 60 * 60 * 1000 is 43,200,000 ms, which is 12 hours. For a time stored 3
                // hours ago, the elapsed time is 10,800,000, so the result is true. absoluteValue
                // also lets a stored time later than the current clock count as recent.
                timelapse.absoluteValue < 12 * 60 * 60 * 1000
            }else{
                false
            }
        }

        fun clearUsage(){
            UsageKey.values().forEach {
                // return@forEach only skips this key, like continue, so the MODIFY_USE_HTTP
                // timestamp survives a clear.
                if (it.name == "MODIFY_USE_HTTP") return@forEach
                CacheStore.remove(it.name)
            }
        }
    }


    private fun onHttpModifyClick(view: View) {
        // The key is the same string that clearUsage skips, so this timestamp is not removed by
        // clearUsage.
        CacheStore.putLong("MODIFY_USE_HTTP", System.currentTimeMillis())
    }




    private fun onUserIdClick(view: View) {
        val text = binding.d.text.toString()
        if (text.isNotEmpty()){
            // Non-numeric text makes toInt throw NumberFormatException. Empty text is filtered out
            // above, so nothing is changed when the text is empty.
            UserManager.userId.set(text.toInt())
            AppPreferences.loginStatus.set(true)
            CacheStore.putLong("MODIFY_USER_ID", System.currentTimeMillis())
        }
    }

    private fun onUploadClick(view: View) {
        val text = binding.c.text.toString()
        if (text.isNotEmpty()){
            // Only non-empty text is passed on as the URL to navigate to.
            WebPageBuilder().setUrl(text).navigate()
        }
    }

    private fun onUseOnlineClick(view: View?) {
        CacheStore.putBoolean("UPLOAD_USE_ONLINE", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlyFortestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The current user id is shown when the screen opens; onUserIdClick does not refresh this
        // text later.
        binding.b.text = UserManager.userId.get().toString()
        binding.f.setOnClickListener {
            //点击请求标识
            onHttpModifyClick(it)
        }

        binding.g.setOnClickListener {
            //更换userId
            onUserIdClick(it)
        }

        binding.h.setOnClickListener {
            onUploadClick(it)
        }

        binding.e.setOnClickListener {
            //点击使用线上的
            onUseOnlineClick(it)
        }
    }
}
