package com.bradalix.pixel.common.model.event

/**
 * The watermark on the result replay was clicked.
 */
class ClickedRemoveWatermarkEvent
