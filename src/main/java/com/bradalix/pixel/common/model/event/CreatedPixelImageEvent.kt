package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * 创建完成pixel图片
 */
class CreatedPixelImageEvent(var pixelImage: PixelImage)
