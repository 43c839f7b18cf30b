package com.bradalix.pixel.common.model.event

/**
 * The VIP state changed.
 */
class VIPStateChangedEvent
