package app.ui2

import com.bradalix.pixel.business.me.MeItemFragment

/**
 * A Me page waiting for the loaded lists of my pictures; index is the adapter slot they go in.
 */
class ImageListCallback(val fragment: MeItemFragment, val index: Int = 0)
