package com.bradalix.pixel.common.model.event

/**
 * A bonus image was received.
 */
class ReceiveBonusImageEvent
