package com.bradalix.pixel.common.model.event

/**
 * The lottery ticket count changed.
 */
class LotteryChangedEvent(var count: Int)
