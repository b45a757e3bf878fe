/*
 * A single shared object stands for the empty Option, with Nothing as its type argument.
 */
package com.zenvetia.calligraphy.utils

object None : Option<Nothing>()
