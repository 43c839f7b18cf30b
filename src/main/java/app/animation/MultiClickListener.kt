/*
 * Runs one of many small click actions, chosen by the integer kind, and casts the untyped target
 * and extra to whatever that kind expects. Each caller builds the listener with a kind and two
 * matching objects, so a mismatch shows up only at click time as a ClassCastException. Many kinds
 * close a dialog or panel and then save a setting, post an EventBus event, open an activity, or
 * start a purchase or reward flow. The higher kinds only forward the clicked view to a static
 * handler on the owning class. The state they share lives elsewhere, in PixelSaveLauncher's
 * palette fields, AppSetting.kv and ImageUtils.lastDialogTime.
 */
package app.animation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.active.CollectionViewHolder
import app.media.AppUtils
import app.media.ImageUtils
import app.media.SafeToast
import app.pixel.create.DispatchRunnable
import app.texture.AdRewardListener
import app.ui2.UnfinishedImages
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.draw.PalettesAdapter
import com.bradalix.pixel.business.main.tab.BottomBarItemView
import com.bradalix.pixel.business.quests.QVSFragment
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.ads.BackgroundRewardDialog
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.AutoPaintDialog
import com.bradalix.pixel.common.dialog.ConfirmDialog
import com.bradalix.pixel.common.dialog.DownloadMusicDialog
import com.bradalix.pixel.common.dialog.ReceiveDiamondDialog
import com.bradalix.pixel.common.dialog.SetShapeDialog
import com.bradalix.pixel.common.dialog.ShareOrDownloadDialog
import com.bradalix.pixel.common.model.active.ActiveItemImage
import com.bradalix.pixel.common.model.draw.Palettes
import com.bradalix.pixel.common.model.event.ActiveImageFlipEvent
import com.bradalix.pixel.common.model.event.FamilyPointImageChangedEvent
import com.bradalix.pixel.common.model.event.PalettesChangedEvent
import com.bradalix.pixel.common.model.store.Goods
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.music.MusicManager
import com.bradalix.pixel.common.purchase.PixelPurchase
import com.bradalix.pixel.common.ui.SecondActivity
import com.google.android.gms.internal.measurement.a_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.inmobi.media.b8
import com.inmobi.media.n8
import com.youth.banner.adapter.BannerAdapter
import dailyquest.CheckInDialog
import dailyquest.RemoveAdsCallback
import org.greenrobot.eventbus.EventBus
import dialog.ConfirmDialog2
import dialog.PointImageChooserDialog
import ui.MusicSettingDialog
import discoverlist.ImagePurchaser
import app.widget.PanelController

/**
 * Kind selects the branch, and every kind above 20 or below 0 falls to the else branch. That
 * branch looks up the private method by name through reflection on every click and forces it
 * accessible. Any exception thrown by the handler comes back wrapped in an
 * InvocationTargetException.
 */
class MultiClickListener(val kind: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 is the palette dialog's confirm button. The dialog is dismissed first,
                // and the shared index is updated, saved and broadcast only if the adapter's
                // selection differs from it, so confirming the current palette posts nothing.
                val dialog = target as PalettesDialog
                val adapter = extra as PalettesAdapter
                dialog.dismiss()
                if (adapter.selectedIndex != PixelSaveLauncher.paletteIndex) {
                    // The shared index is assigned before the encode and post calls, so both of
                    // them read the new value.
                    PixelSaveLauncher.paletteIndex = adapter.selectedIndex
                    AppSetting.kv.encode("KEY_DRAW_PALETTES_INDEX", PixelSaveLauncher.paletteIndex)
                    // The event carries the palette at the new index; the cast fails if that list
                    // entry is not a Palettes.
                    EventBus.getDefault().post(PalettesChangedEvent(PixelSaveLauncher.palettes[PixelSaveLauncher.paletteIndex] as Palettes))
                }
            }
            1 -> {
                // Kind 1 hides the keyboard for both size fields and does not read their text.
                val widthEditText = target as EditText
                val heightEditText = extra as EditText
                AppUtils.hideKeyboard(widthEditText)
                AppUtils.hideKeyboard(heightEditText)
            }
            2 -> {
                val item = target as ActiveItemImage
                val holder = extra as CollectionViewHolder

                // Kind 2 handles a collection card in one of three ways. A card with unlockDay
                // above zero shows a toast. A flipped or already finished card opens a screen. Any
                // other card flips over.
                if (item.unlockDay > 0) {
                    val text = App.getInstance()!!.getString(R.string.tips_unlock_day, item.unlockDay)
                    val drawable = ImageUtils.createRoundRectDrawable("#000000", 178)
                    // Toasts are throttled through the shared lastDialogTime. For example, a tap
                    // 1000 ms after the last toast shows nothing and leaves the time unchanged,
                    // while a tap 1800 ms or more later shows the toast and resets the time.
                    if (System.currentTimeMillis() - ImageUtils.lastDialogTime >= 1800L) {
                        ImageUtils.lastDialogTime = System.currentTimeMillis()
                        val view: ViewGroup = LayoutInflater.from(App.getInstance()).inflate(R.layout.toast_layout, null) as ViewGroup
                        (view.findViewById<View>(R.id.content) as TextView).text = text
                        val toast = SafeToast(App.getInstance()!!)
                        (view as View).background = drawable // 设置背景为圆角矩形
                        toast.view = view
                        toast.duration = Toast.LENGTH_SHORT
                        toast.show()
                    }
                } else if (item.isFlip || UnfinishedImages.containsFinished(item.id)) {

                    // The activity is taken either from the context itself or from the base
                    // context of a ContextWrapper one level deep. If neither is an Activity, the
                    // result is null.
                    val mContext = if (holder.itemView.context is Activity) {
                        holder.itemView.context as Activity
                    } else if ((holder.itemView.context as ContextWrapper).baseContext is Activity) {
                        (holder.itemView.context as ContextWrapper).baseContext as Activity
                    } else {
                        null
                    }
                    // Finished images open the result screen, and flipped but unfinished ones open
                    // the editor, both tagged "active".
                    if (UnfinishedImages.containsFinished(item.id)) {
                        ActivityNavigation.startResultActivity(mContext!!, item.convertToPixelImage(), "active")
                    } else {
                        ActivityNavigation.startEditActivity(mContext!!, item.convertToPixelImage(), "active")
                    }
                } else {
                    // The first tap on an unlocked card flips it and schedules DispatchRunnable
                    // kind 1 on the title view after 300 ms. It also marks the item flipped, so
                    // the next tap takes the navigation branch instead.
                    holder.flipLayout.flipToBack()
                    holder.titleText.postDelayed(DispatchRunnable(1, holder, item), 300L)
                    item.isFlip = true
                    EventBus.getDefault().post(ActiveImageFlipEvent(item))
                }
            }
            3 -> {
                a_2.n(target)
                extra as Activity
                // The owning dialog is never present on this path, so the click always fails.
                throw NullPointerException()
            }
            4 -> {
                val dialog = target as MusicSettingDialog
                val context = extra as Context
                // Kind 4 toggles music only when it is already downloaded, and both option rows
                // follow the switch's new checked state. Otherwise the click opens the download
                // dialog and closes the settings dialog.
                if (MusicManager.isDownloadedMusic()) {
                    val musicSwitch = dialog.musicSwitch!!
                    musicSwitch.isChecked = !musicSwitch.isChecked
                    val optionsLabel = dialog.firstOptionRow
                    val optionsView = dialog.secondOptionRow
                    if (musicSwitch.isChecked) {
                        optionsView!!.visibility = View.VISIBLE
                        optionsLabel!!.visibility = View.VISIBLE
                    } else {
                        optionsView!!.visibility = View.GONE
                        optionsLabel!!.visibility = View.GONE
                    }
                } else {
                    DownloadMusicDialog(context).show()
                    dialog.dismiss()
                }
            }
            5 -> {
                // Kind 5 dismisses the chooser first. An image that is fully filled is applied to
                // the scene point, with point.bitmap cleared before the change event is posted. An
                // unfilled image goes to the purchase flow instead.
                val dialog = target as PointImageChooserDialog
                val activity = extra as Activity
                dialog.dismiss()
                val point = dialog.scenePoint
                val pixelImage = point.getPixelImageByPosition(dialog.selectedPosition)
                if (pixelImage.isFillFinish) {
                    point.setCheckedPosition(dialog.selectedPosition)
                    point.bitmap = null
                    EventBus.getDefault().post(FamilyPointImageChangedEvent(point))
                } else {
                    ImagePurchaser.purchase(activity, pixelImage)
                }
            }
            6 -> {
                val activity = target as Activity
                val dialog = extra as ReceiveDiamondDialog
                // The reward dialog is closed only when showRewardVideo returns true, so if no
                // video is shown the dialog stays open; AdRewardListener kind 1 receives the
                // dialog.
                if (AdsManager.showRewardVideo(activity, "diamond", AdRewardListener(dialog, 1))) {
                    dialog.dismiss()
                }
            }
            7 -> {
                // The dialog is dismissed before the callback runs, so the callback always runs
                // with the dialog already closed.
                val dialog = target as ConfirmDialog2
                val callback = extra as Runnable
                dialog.dismiss()
                callback.run()
            }
            8 -> {
                // The click is forwarded with the bottom bar item as its view rather than v, and
                // the !! throws if no listener was given.
                val listener = target as View.OnClickListener?
                val itemView = extra as BottomBarItemView
                listener!!.onClick(itemView)
            }
            9 -> {
                // The panel is closed before the QVS activity is opened with argument 0.
                val popup = target as PanelController
                val activity = extra as Activity
                popup.close()
                SecondActivity.toQVSActivity(activity, 0)
            }
            10 -> {
                // The callback is optional and receives the checkbox state. The analytics event is
                // sent even when there is no callback.
                val dialog = target as CheckInDialog
                val agreeCheckBox = extra as CheckBox
                dialog.dismiss()
                dialog.callback?.onFinish(agreeCheckBox.isChecked)
                Analyze.sendEvent("check_in_dlg", "action", "goto")
            }
            11 -> {
                // Only users who are not VIP start the lifetime remove-ads purchase, which is
                // passed adapter.enabled and a RemoveAdsCallback kind 0 over the adapter. For VIP
                // users the click does nothing.
                val adapter = target as QVSFragment.DQVPagerAdapter
                val fragment = extra as QVSFragment
                if (!UserProxy.isVip()) {
                    PixelPurchase.buyLifeTimeRemoveAds(
                        adapter.enabled,
                        fragment.requireActivity(),
                        RemoveAdsCallback(adapter, 0)
                    )
                }
            }
            // Kinds 12 to 19 pass the clicked view v to a static handler, with target and extra
            // cast in the order that handler takes them. Kind 16 is the exception: it passes v
            // first and extra before target.
            12 -> BackgroundRewardDialog.onWatchVideoClick(target as Activity, extra as BackgroundRewardDialog,v)
            13 -> AutoPaintDialog.onActionClicked(target as Activity, extra as AutoPaintDialog,v)
            14 -> ConfirmDialog.onLeftButtonClick(target as ConfirmDialog, extra as View.OnClickListener,v)
            15 -> ConfirmDialog.onConfirmClick(target as ConfirmDialog, extra as Runnable,v)
            16 -> DownloadMusicDialog.startLoadingAnimation(v,extra as DownloadMusicDialog,target as ProgressBar)
            17 -> SetShapeDialog.onConfirmClick(target as SetShapeDialog,extra as BottomSheetDialog,v)
            18 -> ShareOrDownloadDialog.onOptionClick(target as ShareOrDownloadDialog,extra as BottomSheetDialog,v)
            19 -> Goods.onBuyClick(target as Goods,extra as ViewGroup,v)
            20 -> n8.a(target as n8,extra as b8,v)
            // The body of BannerAdapter's item click lambda, which is private there.
            else -> BannerAdapter::class.java.getDeclaredMethod("lambda\$onCreateViewHolder\$1", RecyclerView.ViewHolder::class.java, View::class.java)
                .apply { isAccessible = true }.invoke(target as BannerAdapter<*, *>, extra as RecyclerView.ViewHolder, v)
        }

    }
}
