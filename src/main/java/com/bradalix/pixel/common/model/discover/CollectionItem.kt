package com.bradalix.pixel.common.model.discover

/**
 * A page of collections, as a discover row or as the answer of the collection list.
 */
class CollectionItem {
    val collectionList: ArrayList<DiscoverCollection>? = null
}
