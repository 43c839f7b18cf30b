package com.bradalix.pixel.common.model.event

/**
 * The result screen closed; fromEdit is true when it was opened from the editor.
 */
class ResultActivityFinishedEvent(var fromEdit: Boolean)
