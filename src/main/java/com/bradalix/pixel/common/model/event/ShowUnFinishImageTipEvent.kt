package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * 展示未完成的图片
 */
class ShowUnFinishImageTipEvent(var pixelImage: PixelImage)
