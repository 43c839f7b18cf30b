package com.bradalix.pixel.common.model.event

/**
 * Switch the main screen to the tab at position.
 */
class GotoMainTabEvent(var position: Int)
