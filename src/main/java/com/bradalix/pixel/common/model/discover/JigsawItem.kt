package com.bradalix.pixel.common.model.discover

/**
 * A page of jigsaws, as a discover row or as the answer of the jigsaw list; each has 4 images.
 */
class JigsawItem {
    val jigsawList: ArrayList<DiscoverCollection>? = null
}
