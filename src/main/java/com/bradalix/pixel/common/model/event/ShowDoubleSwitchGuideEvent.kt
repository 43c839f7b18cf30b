package com.bradalix.pixel.common.model.event

/**
 * Show the guide of the double-tap switch.
 */
class ShowDoubleSwitchGuideEvent
