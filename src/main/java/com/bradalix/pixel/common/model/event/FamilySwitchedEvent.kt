package com.bradalix.pixel.common.model.event

/**
 * The current family scene changed (posted sticky).
 */
class FamilySwitchedEvent
