package com.zenvetia.calligraphy.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose view is the layout its builder names. A subclass hands its builder back
 * through provideBuilder (the one it was made with, unless it says otherwise).
 */
abstract class CommonDialog(private val initialBuilder: Builder) : DialogFragment() {

    open fun provideBuilder(): Builder = initialBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(provideBuilder().layoutId, container, false)

    class Builder {
        var layoutId = 0
            private set

        fun setLayoutId(layoutId: Int) = apply { this.layoutId = layoutId }
    }
}
