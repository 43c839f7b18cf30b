package com.bradalix.pixel.common.model.event

/**
 * The 3D renderer failed; the 3D editor closes.
 */
class Pixel3DThrowExceptionEvent
