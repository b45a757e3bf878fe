/*
 * Makes every observe() call deliver values only while AudioPlayService reports that it is
 * registered. The check runs on each delivery, so values sent while it reports false never reach
 * that observer.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology.play

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class AudioLiveData<T> : MutableLiveData<T>() {

    // Passes values on to the observer only while AudioPlayService reports it is registered
    class ObserverWrapper<T>(private val observer: Observer<in T>):(T) -> Unit {

        private fun dispatchIfEnabled(value:T){
            if(AudioPlayService.isServiceRegistered()){
                observer.onChanged(value)
            }
        }

        override fun invoke(value:T) {
            dispatchIfEnabled(value)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        // LiveData holds the wrapping Observer, not the caller's, so removeObserver with the
        // caller's instance will not match it.
        super.observe(owner, Observer<T> { wrapper(it) })
    }
}
