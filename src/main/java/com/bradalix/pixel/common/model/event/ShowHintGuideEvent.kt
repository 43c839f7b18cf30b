package com.bradalix.pixel.common.model.event

/**
 * Show the guide of the hint tool.
 */
class ShowHintGuideEvent
