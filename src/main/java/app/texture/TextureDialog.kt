/*
 * Dialog for picking a texture for a PixelImage from a three-column grid. refreshButtons decides,
 * for the checked item, whether the use button or the watch button shows, and wires each to a
 * DialogClickListener code. A rewarded ad unlocks the texture through AdRewardListener, and
 * applySelection dismisses the dialog and posts the change. The constructor registers with
 * EventBus and the dismiss listener unregisters it, so VIP changes arrive only between those two
 * points.
 */
package app.texture

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.helper.widget.DispatchRunnable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.normal.widget.RandomTextureDialog.PixelTextureAdapter
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.BaseDialog
import com.bradalix.pixel.common.model.event.PixelTextureChangedEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.pixel.PixelTexture
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.widget.ScrollableRecyclerView
import com.bradalix.pixel.common.widget.VideoUnlockButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 纹理选择弹窗
 */
class TextureDialog(val activity: Activity, val pixelImage: PixelImage) : BaseDialog(activity) {

    val rootView: ViewGroup
    val watchButton: VideoUnlockButton
    val buyButton: TextView
    val useButton: Button
    val textureAdapter: PixelTextureAdapter
    /**
     * Set once a delayed ad retry is scheduled, so later refreshButtons calls do not schedule
     * another.
     */
    var loadingAd = false

    init {
        setNeedShowAnim(false)
        rootView = LayoutInflater.from(context).inflate(2131558517, null) as ViewGroup
        watchButton = rootView.findViewById(R.id.watchBtn)
        buyButton = rootView.findViewById(R.id.buyBtn)
        useButton = rootView.findViewById(R.id.useBtn)

        val recyclerView = rootView.findViewById<ScrollableRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        textureAdapter = PixelTextureAdapter(this)
        recyclerView.adapter = textureAdapter
        recyclerView.isEnabled = false

        // refreshButtons reads the adapter's checked item, so it must run after textureAdapter is
        // assigned.
        refreshButtons()
        setContentView(rootView)
        resetDialogWidth()
        // The close icon and the root view both use code 4, which falls to the listener's dismiss
        // branch.
        rootView.findViewById<View>(R.id.closeIV).setOnClickListener(DialogClickListener(this, 4))
        rootView.setOnClickListener(DialogClickListener(this, 4))
        setOnDismissListener(DialogDismissListener(this, 0))
        EventBus.getDefault().register(this)
        // Back press cannot cancel the dialog. Every exit goes through dismiss(), which still runs
        // the dismiss listener and its EventBus unregister.
        setCancelable(false)
        Analyze.sendEvent("texture_dlg", "action", "show")
    }

    fun refreshButtons() {
        val isVip = UserProxy.isVip()
        buyButton.visibility = if (isVip) View.GONE else View.VISIBLE
        buyButton.setOnClickListener(DialogClickListener(this, 0))

        val texture = textureAdapter.items[textureAdapter.currentCheckPosition] as PixelTexture
        // The watch button appears only for a non-VIP user on a non-empty texture that is still
        // locked; every other case shows the use button with code 1.
        if (!UserProxy.isVip() && !texture.isEmpty() && !pixelImage.isUnlockTexture(texture.textureID)) {
            // The day's first locked texture is free: the watch button is enabled and applies the
            // texture directly through code 2. applySelection then marks the free use as spent.
            if (!AppSetting.isTodayUsedFreeTexture) {
                useButton.visibility = View.GONE
                watchButton.visibility = View.VISIBLE
                watchButton.setTypeAndEnable(1011, true)
                watchButton.setSubTitle(context.getString(R.string.texture_free))
                watchButton.setOnClickListener(DialogClickListener(this, 2))
            } else {
                useButton.visibility = View.GONE
                watchButton.visibility = View.VISIBLE
                // The button is enabled only while a "texture" ad is loaded. If none is loaded, a
                // DispatchRunnable with code 20 is posted once after 1000 ms.
                val isAdLoaded = AdsManager.isLoaded("texture")
                watchButton.setTypeAndEnable(1011, isAdLoaded)
                if (!isAdLoaded && !loadingAd) {
                    loadingAd = true
                    rootView.postDelayed(DispatchRunnable(this, 20), 1000)
                }
                watchButton.setOnClickListener(DialogClickListener(this, 3))
            }
        } else {
            useButton.visibility = View.VISIBLE
            watchButton.visibility = View.GONE
            useButton.setOnClickListener(DialogClickListener(this, 1))
        }
    }

    /**
     * 应用选中的纹理
     */
    fun applySelection() {
        Analyze.sendEvent("texture_dlg", "action", "click")
        dismiss()
        // The change is posted only when the checked position differs from the adapter's
        // initialIndex. Confirming the starting texture therefore marks nothing, while any other
        // pick marks the free use even for VIP users.
        if (textureAdapter.initialIndex != textureAdapter.currentCheckPosition) {
            AppSetting.markTodayUsedFreeTexture()
            EventBus.getDefault().post(
                PixelTextureChangedEvent(textureAdapter.items[textureAdapter.currentCheckPosition] as PixelTexture)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent) {
        // Only a change to VIP refreshes the buttons and grid; leaving VIP leaves them as they
        // were.
        if (UserProxy.isVip()) {
            refreshButtons()
            textureAdapter.notifyDataSetChanged()
        }
    }

}
