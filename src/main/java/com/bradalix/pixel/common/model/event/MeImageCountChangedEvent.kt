package com.bradalix.pixel.common.model.event

/**
 * The counts of unfinished (progressCount) and finished images changed.
 */
class MeImageCountChangedEvent(var progressCount: Int, var finishCount: Int)
