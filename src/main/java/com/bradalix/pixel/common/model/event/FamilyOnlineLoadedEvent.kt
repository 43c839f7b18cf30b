package com.bradalix.pixel.common.model.event

/**
 * The family data finished loading from the server; showRedDot when new scenes arrived.
 */
class FamilyOnlineLoadedEvent(var showRedDot: Boolean)
