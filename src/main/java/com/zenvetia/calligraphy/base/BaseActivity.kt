package com.zenvetia.calligraphy.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The community and user screens' activity.
 */
open class BaseActivity : AppCompatActivity()
