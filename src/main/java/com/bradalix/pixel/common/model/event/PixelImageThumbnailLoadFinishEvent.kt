/*
 * Identifies the image only by its String id, carrying no image data.
 */
package com.bradalix.pixel.common.model.event

class PixelImageThumbnailLoadFinishEvent(var imageId: String)
