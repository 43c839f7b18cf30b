package com.bradalix.pixel.common.model.event

/**
 * The editor was left before the image was finished.
 */
class EditMidExitEvent
