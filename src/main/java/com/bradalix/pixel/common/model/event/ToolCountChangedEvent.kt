/*
 * Carries an integer tool type, which is 0 when constructed without arguments.
 */
package com.bradalix.pixel.common.model.event

class ToolCountChangedEvent(var toolType: Int = 0)
