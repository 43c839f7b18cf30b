package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.family.FamilyScenePoint

/**
 * A point of a family scene was clicked.
 */
class FamilyClickedPointEvent(var point: FamilyScenePoint?)
