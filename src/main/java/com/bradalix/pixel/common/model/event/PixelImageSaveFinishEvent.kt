package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * 保存当前的PixelImage图片状态 pixelImage save finish
 */
class PixelImageSaveFinishEvent(var pixelImage: PixelImage)
