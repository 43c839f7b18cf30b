package com.bradalix.pixel.common.model.event

/**
 * A region upload (debug tool) finished.
 */
class UploadFinishRegionEvent
