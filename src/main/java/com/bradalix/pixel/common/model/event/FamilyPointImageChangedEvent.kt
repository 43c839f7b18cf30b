package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.family.FamilyScenePoint

/**
 * 家园系统数字放置完成
 */
class FamilyPointImageChangedEvent(var scenePoint: FamilyScenePoint)
