package com.bradalix.pixel.common.model.event

/**
 * Exit was clicked on the edit screen.
 */
class EditClickExitEvent
