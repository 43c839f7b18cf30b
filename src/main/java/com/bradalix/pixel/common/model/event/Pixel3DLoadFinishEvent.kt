/*
 * Wraps a whole list of PixelColor3D values in one mutable property.
 */
package com.bradalix.pixel.common.model.event

import app.three.data.PixelColor3D

class Pixel3DLoadFinishEvent(var pixelColor3DList: List<PixelColor3D>)
