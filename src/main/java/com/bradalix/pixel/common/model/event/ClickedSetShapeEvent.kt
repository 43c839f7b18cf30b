package com.bradalix.pixel.common.model.event

/**
 * The shape button on the result replay was clicked.
 */
class ClickedSetShapeEvent
