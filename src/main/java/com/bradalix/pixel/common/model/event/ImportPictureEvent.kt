package com.bradalix.pixel.common.model.event

/**
 * Import a picture; isFromGallery picks the gallery, else the camera.
 */
class ImportPictureEvent(var isFromGallery: Boolean)
