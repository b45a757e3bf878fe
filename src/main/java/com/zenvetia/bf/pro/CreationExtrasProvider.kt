/*
 * Supplies ViewModel creation extras: the producer's result when a producer exists and returns
 * non-null, otherwise the activity's default extras.
 */
package com.zenvetia.bf.pro

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
