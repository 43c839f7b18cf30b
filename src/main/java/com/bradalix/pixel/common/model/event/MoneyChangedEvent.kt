package com.bradalix.pixel.common.model.event

/**
 * The diamond count changed.
 */
class MoneyChangedEvent
