package com.bradalix.pixel.common.model.event

/**
 * An image purchase finished; lists showing buy state refresh.
 */
class BuyImageFinishEvent
