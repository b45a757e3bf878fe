package com.melsanor.live.entity

/**
 * What a live or replay session is authorised with; the presenters connect on it.
 */
class LiveAuthReqParam
