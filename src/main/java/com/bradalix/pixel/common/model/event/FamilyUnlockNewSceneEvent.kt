package com.bradalix.pixel.common.model.event

/**
 * A new family scene was unlocked.
 */
class FamilyUnlockNewSceneEvent
