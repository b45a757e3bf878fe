package com.zenvetia.core.ui

/** Posted on the EventBus to close the open question screens. */
class FinishEvent
