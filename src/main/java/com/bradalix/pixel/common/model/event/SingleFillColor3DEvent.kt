package com.bradalix.pixel.common.model.event

/**
 * One cell of the colour at colorIdx was filled in the 3D editor.
 */
class SingleFillColor3DEvent(var colorIdx: Int)
