package com.bradalix.pixel.common.model.request

/**
 * Body of the 3D block upload (PUT /cms/v1/bulk/{imageId}), sent as JSON.
 */
class Region3DRequest(
    var data: Any?
)
