package com.bradalix.pixel.common.model.event

/**
 * The drawing colour changed; fromAdapter is true when the palette list made the change.
 */
class DrawColorChangedEvent(var fromAdapter: Boolean, var color: Int)
