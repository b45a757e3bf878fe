package com.zenvetia.dailystudy.usercenter.ui.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityFullScreenPlayerBinding

/**
 * The landscape player that AppRouter.openFullScreenPlayer opens (extras "url", the stream, and
 * "title", the name shown above it); the back image closes it. No stream player runs on this host,
 * so the player frame stays empty.
 */
@Route(path = "/app/FullScreenPlayerActivity")
class FullScreenPlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val binding = ActivityFullScreenPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.playerTitle.text = intent.getStringExtra("title")
        binding.playerBackImg.setOnClickListener { finish() }
    }
}
