package com.zenvetia.calligraphy.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

fun Context.inflaterFromContext(): LayoutInflater = LayoutInflater.from(this)

/**
 * Uses the group's context, so inflated views get its theme.
 */
fun ViewGroup.inflaterFromViewGroup(): LayoutInflater = LayoutInflater.from(context)
