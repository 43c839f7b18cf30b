package com.bradalix.pixel.common.model.event

/**
 * The "hide completed images" setting changed.
 */
class HideCompleteEvent
