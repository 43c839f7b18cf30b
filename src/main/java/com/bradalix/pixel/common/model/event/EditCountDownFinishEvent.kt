package com.bradalix.pixel.common.model.event

/**
 * The edit count-down finished.
 */
class EditCountDownFinishEvent
