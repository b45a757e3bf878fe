package com.zenvetia.core.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The course and user-centre screens' activity.
 */
open class BaseActivity : AppCompatActivity()
