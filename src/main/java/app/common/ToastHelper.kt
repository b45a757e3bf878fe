package app.common

/** Short messages to the user; the one helper is app.common.ToastUtils. */
typealias ToastHelper = app.common.ToastUtils
