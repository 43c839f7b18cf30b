package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.active.ActiveItemImage

/**
 * 道具图片翻转项目
 */
class ActiveImageFlipEvent(activeImage: ActiveItemImage)
