package com.zenvetia.calligraphy.ui.bbs

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Creates the community's view models through their constructor: a BbsApiService parameter gets
 * bbsManager, a SavedStateHandle the owner's state, an Application the app; a Boolean flag is false and a number 0, as the
 * constructors' defaults are. Of a constructor's overloads, the one that leaves the fewest flags and numbers to fill is taken.
 */
class BBSViewModelFactory(
    private val bbsManager: BbsApiService,
    owner: SavedStateRegistryOwner,
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val constructor = modelClass.constructors.filter { c -> c.parameterTypes.all { argument(it, handle) != null || it == java.lang.Boolean.TYPE || it == Integer.TYPE } }
            .maxByOrNull { c -> c.parameterCount - 2 * c.parameterTypes.count { argument(it, handle) == null } }
            ?: throw IllegalArgumentException("no constructor of ${modelClass.name} takes what the BBS factory holds")
        val args = constructor.parameterTypes.map { argument(it, handle) ?: if (it == java.lang.Boolean.TYPE) false else 0 }
        return modelClass.cast(constructor.newInstance(*args.toTypedArray()))!!
    }

    private fun argument(type: Class<*>, handle: SavedStateHandle): Any? = when {
        type == BbsApiService::class.java -> bbsManager
        type == SavedStateHandle::class.java -> handle
        type == android.app.Application::class.java -> com.zenvetia.calligraphy.base.AppContextHolder.get()
        else -> null
    }
}
