package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.pixel.PixelColor

/**
 * 选择颜色变化
 */
class EditColorChangedEvent(var pixelColor: PixelColor)
