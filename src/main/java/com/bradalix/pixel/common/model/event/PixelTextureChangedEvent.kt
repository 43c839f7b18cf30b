package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.pixel.PixelTexture

// 像素贴图变化
class PixelTextureChangedEvent(var pixelTexture: PixelTexture)
