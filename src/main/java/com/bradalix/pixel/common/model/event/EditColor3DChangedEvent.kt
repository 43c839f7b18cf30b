package com.bradalix.pixel.common.model.event

import app.three.data.PixelColor3D

/**
 * 三维颜色点击
 */
class EditColor3DChangedEvent(var pixelColor: PixelColor3D)
