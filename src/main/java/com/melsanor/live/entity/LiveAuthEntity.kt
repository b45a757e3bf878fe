package com.melsanor.live.entity

/** The room data of an auth response. */
class LiveAuthEntity
