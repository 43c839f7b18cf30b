package com.bradalix.pixel.common.model.event

/**
 * A boutique picture was opened in the editor; the boutique list screens close.
 */
class BoutiqueIntoEditEvent
