/*
 * Gets a LayoutInflater either from a Context or from a ViewGroup's context. Two extension
 * functions do this, and every method of LayoutInflaterUtils delegates to one of them through
 * from. The methods take a Context or a parent group, and the group overloads use the parent's
 * context, so inflated views get the parent's theme.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

fun Context.inflaterFromContext(): LayoutInflater = LayoutInflater.from(this)

/**
 * Uses the group's own context rather than a separately passed one.
 */
fun ViewGroup.inflaterFromViewGroup(): LayoutInflater = LayoutInflater.from(context)

/**
 * The names its callers use for an inflater: from a Context takes its theme, from a ViewGroup the
 * group's.
 */
object LayoutInflaterUtils {
    fun from(context: Context): LayoutInflater = context.inflaterFromContext()
    fun from(parent: ViewGroup): LayoutInflater = parent.inflaterFromViewGroup()
    fun getInflater(context: Context): LayoutInflater = from(context)
    fun getInflater(parent: ViewGroup): LayoutInflater = from(parent)
    fun getLayoutInflate(context: Context): LayoutInflater = from(context)
    fun getLayoutInflate(parent: ViewGroup): LayoutInflater = from(parent)
    fun getLayoutInflater(context: Context): LayoutInflater = from(context)
    fun getLayoutInflater(parent: ViewGroup): LayoutInflater = from(parent)
    fun inflater(parent: ViewGroup): LayoutInflater = from(parent)
    fun inflaterFor(parent: ViewGroup): LayoutInflater = from(parent)
    fun inflaterOf(context: Context): LayoutInflater = from(context)
    fun layoutInflater(parent: ViewGroup): LayoutInflater = from(parent)
}
