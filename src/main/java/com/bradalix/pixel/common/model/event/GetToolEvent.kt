package com.bradalix.pixel.common.model.event

/**
 * A tool reward finished; watchVideoFinish is true when the reward video was watched to the end.
 */
class GetToolEvent(var toolType: Int, var watchVideoFinish: Boolean)
