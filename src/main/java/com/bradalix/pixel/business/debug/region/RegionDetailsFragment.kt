package com.bradalix.pixel.business.debug.region

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageUtils
import app.media.JsonHelper
import app.region.callback.RegionBitmapWriter
import app.region.callback.RegionTaskObserver
import app.registry.CallbackRegistry
import com.applovin.mediation.nativeAds.DispatchingClickListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelColor
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.LottieLoadingView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Debug tool that makes the region data of one 2D image: the coloured picture is shown with its
 * palette; the palette rows are dragged into the wanted order, and the upload sends a PNG whose
 * red channel is each pixel's position in that order (plus one) together with the order itself.
 */
class RegionDetailsFragment : BaseFragment() {

    var pixelImage: PixelImage? = null
    var rootView: ViewGroup? = null
    var imageView: RegionImageView? = null
    var adapter: RegionColorAdapter? = null
    var loadingView: LottieLoadingView? = null

    /** The palette in the dragged order; region n of the upload is its n-th colour. */
    val regionSortList: List<PixelColor>
        get() = adapter!!.items

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pixelImage = JsonHelper.gson.fromJson(it.getString("params_extra"), PixelImage::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_region_details, null, false) as ViewGroup
        val root = rootView!!
        imageView = root.findViewById(R.id.region_image)
        adapter = RegionColorAdapter().apply {
            imageView = this@RegionDetailsFragment.imageView!!
            items = arrayListOf()
            infoView = root.findViewById<TextView>(R.id.region_info)
        }
        val recyclerView = root.findViewById<RecyclerView>(R.id.rv_region)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // Rows are dragged sideways to change the region order.
        ItemTouchHelper(ItemTouchCallBack().apply { adapter = this@RegionDetailsFragment.adapter })
            .attachToRecyclerView(recyclerView)
        loadingView = root.findViewById(R.id.loadingView)
        loadingView?.setRetryClickListener(DispatchingClickListener(this, 8))
        root.findViewById<View>(R.id.region_upload).setOnClickListener { uploadRegion() }
        loadRegionDetails()
        return rootView
    }

    /** Makes sure the image's files are here, then shows the picture and its palette. */
    fun loadRegionDetails() {
        loadingView?.visibility = View.VISIBLE
        loadingView?.showProgressLayout()
        CallbackRegistry.loadImage(pixelImage!!, Consumer { loaded ->
            if (!loaded || !showRegion()) {
                loadingView?.showRetryLayout()
            }
        })
    }

    private fun showRegion(): Boolean {
        val image = pixelImage!!
        val data = try {
            ImageUtils.loadPixelData(image, PixelImage.FN_COLORED)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        image.width = data.width
        image.height = data.height
        // Every colour of the picture (transparent left out) in order of first appearance.
        val colors = ArrayList<PixelColor>()
        val seen = HashSet<Int>()
        for (color in data.pixels) {
            if (color != 0 && seen.add(color)) {
                colors.add(PixelColor(colors.size + 1, color))
            }
        }
        val view = imageView!!
        view.image = image
        view.pixels = data.pixels
        view.cachedBitmap = Bitmap.createBitmap(data.pixels, data.width, data.height, Bitmap.Config.ARGB_8888)
        // The view's content is measured in cells of backgroundSideLength.
        val side = image.backgroundSideLength
        view.setSourceBitmap(Bitmap.createBitmap(data.width * side, data.height * side, Bitmap.Config.ALPHA_8))
        adapter!!.items.clear()
        adapter!!.items.addAll(colors)
        adapter!!.notifyDataSetChanged()
        loadingView?.visibility = View.GONE
        return true
    }

    /** Writes the region PNG on the IO scheduler; RegionTaskObserver kind 0 uploads it. */
    fun uploadRegion() {
        val pixels = imageView?.pixels ?: return
        ImageUtils.showLoadingDialog(activity, false)
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .map(RegionBitmapWriter(this, pixelImage!!.width, pixels))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegionTaskObserver(this, 0))
    }
}
