package com.melsanor.live.presenter

/** The SDK names the live room's presenter LivePresenter and the replay's VodPresenter. */
typealias LivePresenter = LiveRoomPresenter

typealias VodPresenter = DanmuPresenter
