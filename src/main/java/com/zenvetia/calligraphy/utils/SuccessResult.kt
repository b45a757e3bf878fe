/*
 * Carries a successful value as an Option; T is covariant, so SuccessResult<String> passes as
 * Option<Any>.
 */
package com.zenvetia.calligraphy.utils

class SuccessResult<out T> (val value: T): Option<T>()
