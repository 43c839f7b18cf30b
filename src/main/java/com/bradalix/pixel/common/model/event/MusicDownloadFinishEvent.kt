package com.bradalix.pixel.common.model.event

/**
 * The background music finished downloading.
 */
class MusicDownloadFinishEvent
