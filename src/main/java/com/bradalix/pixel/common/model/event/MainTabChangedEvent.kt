package com.bradalix.pixel.common.model.event

/**
 * The main screen switched to tab.
 */
class MainTabChangedEvent(var tab: Int)
