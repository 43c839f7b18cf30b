/*
 * Carries a Palettes instance in one mutable property for receivers.
 */
package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.draw.Palettes

class PalettesChangedEvent(var palettes: Palettes)
