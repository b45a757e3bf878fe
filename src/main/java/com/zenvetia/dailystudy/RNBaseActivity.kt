package com.zenvetia.dailystudy

import androidx.appcompat.app.AppCompatActivity

/**
 * The React Native page host. No JavaScript engine runs on this host, so it opens as an empty
 * page (a plain stand-in, like the Flutter page container).
 */
class RNBaseActivity : AppCompatActivity()
