package com.bradalix.pixel.common.model.event

/**
 * Background music was switched on or off.
 */
class MusicStateChangedEvent
