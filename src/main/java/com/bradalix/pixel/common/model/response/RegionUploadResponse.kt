package com.bradalix.pixel.common.model.response

/**
 * Data of the region and bulk uploads; callers read only the response status.
 */
class RegionUploadResponse
