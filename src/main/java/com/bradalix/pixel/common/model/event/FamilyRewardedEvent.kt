package com.bradalix.pixel.common.model.event

/**
 * A family scene reward was received.
 */
class FamilyRewardedEvent
