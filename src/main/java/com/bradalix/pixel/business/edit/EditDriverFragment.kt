/*
 * Chooses and hosts the editor fragment for a picture passed as JSON in the arguments. The
 * picture, source and category key move from the arguments into fields in onCreate, then into the
 * child editor's arguments in onViewCreated. setFrom must therefore run before the view is created
 * for its values to reach the editor. Between onCreate and onDestroy the fragment listens on
 * EventBus for the editor's init event, which places the banner.
 */
package com.bradalix.pixel.business.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.media.JsonHelper
import app.pixel.create.DispatchRunnable
import com.bradalix.pixel.business.edit.mirror.EditMirrorFragment
import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.business.edit.three.Edit3DFragment
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the editor that fits the picture: Edit3DFragment for 3D, EditMirrorFragment for mirror,
 * EditNormalFragment for every other type. Passes the picture, source and category on, shows the
 * banner once the editor reports where it goes, and lets the back key reach the editor while
 * resumed.
 */
class EditDriverFragment : BaseFragment() {

    private var pixelImage: PixelImage? = null
    /**
     * This default source applies when neither setFrom nor the arguments supply one.
     */
    private var from: String = "me"
    private var categoryKey: String? = null

    fun setFrom(from: String, categoryKey: String?) {
        this.from = from
        this.categoryKey = categoryKey
        // The values are also written into the arguments so they survive recreation. If arguments
        // is null, they are held only in the fields.
        arguments?.putString(PARAM_FROM, from)
        arguments?.putString(PARAM_CATEGORY_KEY, categoryKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pixelImage = JsonHelper.gson.fromJson(it.getString(PARAM_PIXEL_IMAGE), PixelImage::class.java)
            // A missing PARAM_FROM keeps the current value, while a missing category key becomes
            // null.
            from = it.getString(PARAM_FROM) ?: from
            categoryKey = it.getString(PARAM_CATEGORY_KEY)
        }
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(inflater.context)
        // The generated id gives the child transaction's replace a container to target.
        layout.id = View.generateViewId()
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = pixelImage ?: return
        // After recreation the child fragment manager restores the editor itself, so adding
        // another would stack a second one.
        if (childFragmentManager.findFragmentByTag(TAG_EDITOR) != null) {
            return
        }
        val editor: Fragment = when {
            image.is3D() -> Edit3DFragment()
            image.isMirror -> EditMirrorFragment()
            else -> EditNormalFragment()
        }
        val args = Bundle()
        args.putString(PARAM_PIXEL_IMAGE, JsonHelper.gson.toJson(image))
        args.putString(PARAM_FROM, from)
        args.putString(PARAM_CATEGORY_KEY, categoryKey)
        editor.arguments = args
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of losing it on restore.
        childFragmentManager.beginTransaction().replace(view.id, editor, TAG_EDITOR).commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        (activity as? EditImageActivity)?.resumed = true
    }

    override fun onPause() {
        super.onPause()
        (activity as? EditImageActivity)?.resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** The editor reports where the banner goes once it is set up. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditImageInitComplete(event: EditImageInitComplete) {
        val host = activity as? EditImageActivity ?: return
        if (event.isFinish() && event.bannerLayout != null) {
            DispatchRunnable(3, host, event).run()
        }
    }

    companion object {
        const val PARAM_PIXEL_IMAGE = "param_pixel_image"
        const val PARAM_FROM = "param_from"
        const val PARAM_CATEGORY_KEY = "param_category_key"
        const val TAG_EDITOR = "editor"

        /** [index] is kept with the arguments; [event] is the finished load. */
        fun newInstance(pixelImage: PixelImage?, event: EditImageInitComplete, index: Int): EditDriverFragment {
            // Only the picture and the index are stored here; source and category are added later
            // through setFrom.
            val fragment = EditDriverFragment()
            val args = Bundle()
            args.putString(PARAM_PIXEL_IMAGE, JsonHelper.gson.toJson(pixelImage))
            args.putInt("param_index", index)
            fragment.arguments = args
            return fragment
        }
    }
}
