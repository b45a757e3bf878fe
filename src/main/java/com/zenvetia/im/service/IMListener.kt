/*
 * Login lifecycle hooks with empty defaults; subclasses override what they need.
 */
package com.zenvetia.im.service

abstract class IMListener {
    open fun onStart() {

    }

    open fun onStop() {

    }
}
