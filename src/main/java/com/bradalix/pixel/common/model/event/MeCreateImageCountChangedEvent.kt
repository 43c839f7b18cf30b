package com.bradalix.pixel.common.model.event

/**
 * The count of own created images changed.
 */
class MeCreateImageCountChangedEvent(var count: Int)
