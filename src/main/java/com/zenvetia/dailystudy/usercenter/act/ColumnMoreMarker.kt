package com.zenvetia.dailystudy.usercenter.act

/**
 * Has no members; SingleValueProvider.getValue takes it as its parameter type.
 */
interface ColumnMoreMarker
