package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * 删除本地的pixel图片状态 pixelImageDeleted
 */
class PixelImageDeletedFinishEvent(var pixelImage: PixelImage)
