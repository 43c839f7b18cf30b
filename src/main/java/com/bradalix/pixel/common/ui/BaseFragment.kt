package com.bradalix.pixel.common.ui

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the app's fragments. The main pagers use FragmentStatePagerAdapter, which marks the
 * current page through setUserVisibleHint; onVisible/onInvisible report when a page is shown to
 * or hidden from the user while resumed (a fragment outside a pager is visible while resumed).
 */
open class BaseFragment : Fragment() {

    /**
     * Key presses the host activity passes on; true when this fragment consumed the key.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    /** Requests whose answers go to the fragment's view; they are dropped when the view goes. */
    protected val viewDisposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
    }

    open fun onVisible() {
    }

    open fun onInvisible() {
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        val changed = userVisibleHint != isVisibleToUser
        super.setUserVisibleHint(isVisibleToUser)
        if (changed && isResumed) {
            if (isVisibleToUser) onVisible() else onInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        @Suppress("DEPRECATION")
        if (userVisibleHint) onVisible()
    }

    override fun onPause() {
        super.onPause()
        @Suppress("DEPRECATION")
        if (userVisibleHint) onInvisible()
    }
}
