package app.list

import com.bradalix.pixel.business.library.LibraryFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The banner turns only while some of it is on screen: it stops once the app bar has scrolled it
 * away and starts again when it comes back.
 */
class OffsetChangedListener(private val fragment: LibraryFragment) : AppBarLayout.OnOffsetChangedListener {
    private var bannerHidden = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val hidden = abs(verticalOffset) >= appBarLayout.totalScrollRange
        if (hidden == bannerHidden) return
        bannerHidden = hidden
        if (hidden) fragment.banner?.banner?.stop() else fragment.banner?.banner?.start()
    }
}
