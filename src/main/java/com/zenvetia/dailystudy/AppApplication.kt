/*
 * Declares the app's application class, adding nothing to BaseApplication.
 */
package com.zenvetia.dailystudy

class AppApplication : BaseApplication() {
}
