package com.bradalix.pixel.common.model.event

/**
 * Switch the library to the category at position.
 */
class SwitchLibraryCategoryEvent(var position: Int)
