package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.family.FamilyScenePoint

/**
 * 家园点击正确的图片
 */
class FamilyClickedPointImageEvent(var point: FamilyScenePoint)
