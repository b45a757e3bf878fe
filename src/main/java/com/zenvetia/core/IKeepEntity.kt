package com.zenvetia.core

/**
 * Marks a bean that JSON is read into or written from, so that its fields keep their names.
 */
interface IKeepEntity
