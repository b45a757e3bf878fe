package com.zenvetia.calligraphy.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of this context, as inflaterFromContext gives it. */
fun Context.getLayoutInflate(): LayoutInflater = inflaterFromContext()

/** The inflater of the group's context, so inflated rows get its theme. */
fun ViewGroup.getLayoutInflate(): LayoutInflater = inflaterFromViewGroup()

/** The same, as the shop's rows call it. */
fun ViewGroup.getLayoutInflater(): LayoutInflater = inflaterFromViewGroup()

fun layoutInflater(parent: ViewGroup): LayoutInflater = parent.inflaterFromViewGroup()
