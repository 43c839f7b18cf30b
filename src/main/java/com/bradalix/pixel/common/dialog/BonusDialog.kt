/*
 * Shows a non-cancelable reward dialog in one of two modes. With a tool list, it shows one icon
 * per reward tool and credits the user's counts while the dialog is being built. Without a tool
 * list, it fetches an image by id in the background and shows it. The companion entry points first
 * turn away rewards that were already claimed: images are checked in the database and tools
 * against a stored id list. Both buttons go through the same steps, which pass any tool list to
 * the helper and post an event only while the shared pending-image field is set.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.business.main.widget.BonusToolView
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.db.PixelDao
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.ReceiveBonusImageEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import app.dispatch.PixelCallback
import util.BonusToolHelper
import app.media.SafeToast
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * id is the image id in image mode and the reward id in tool mode; a null toolList is what selects
 * image mode.
 */
class BonusDialog(
        var context: Activity,
        var id: String,
        var toolList: ArrayList<ToolAndCount>?) : BaseDialog(context) {

    init {
        setNeedShowAnim(false)
    }

    /**
     * Puts the layout in a loading state with the confirm button disabled. It then requests the
     * image data on an IO thread and hands the result, on the main thread, to a consumer that
     * receives the views it must update. Errors go to a PixelCallback built with this dialog.
     */
    private fun initViewForImageLayout(root: ViewGroup) {
        val loadingLayout = root.findViewById<ViewGroup>(R.id.fl_loading_layout)
        val confirmBtn = root.findViewById<Button>(R.id.btn_confirm)
        val itView = root.findViewById<ThumbnailView>(R.id.bitmap_view)
        val loadingView = root.findViewById<LottieAnimationView>(R.id.loading_view)

        loadingLayout.visibility = View.VISIBLE
        confirmBtn.isEnabled = false
        confirmBtn.text = root.context.getString(R.string.attach_to_canvas)
        confirmBtn.setBackgroundResource(R.drawable.bg_dialog_left_link_bw)

        PixelApiFactory.getApi()
                .getPixelData(id)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(BonusImageResultConsumer(loadingView, itView, confirmBtn, root),
                        PixelCallback(this, 4))

    }

    /**
     * Only called from show when toolList is non-null, which the !! relies on. Each entry becomes
     * a square view sized by a dimension resource. Types 3, 4 and 5 pick bomb, magic and diamond
     * icons, and any other type still gets a view, just with no icon.
     */
    private fun initViewForToolLayout(root: ViewGroup) {
        val toolLayout = root.findViewById<ViewGroup>(R.id.fl_layout_outside)
        val iconSize = root.context.resources.getDimension(R.dimen.btn_dialog_text_size).toInt()
        for (tool in toolList!!) {
            val toolView = BonusToolView(root.context)

            // 配置图标
            when (tool.toolType) {
                3 -> {
                    toolView.setImageResource(R.drawable.icon_bonus_bomb)
                }
                4 -> {
                    toolView.setImageResource(R.drawable.icon_bonus_magic)
                }
                5 -> {
                    toolView.setImageResource(R.drawable.icon_bonus_diamond)
                }
            }
            // 设置道具数量
            toolView.count = tool.count

            // 内部间距
            val padding = toolView.context.resources.getDimension(R.dimen.padding_5).toInt()
            toolView.setPadding(padding, padding, padding, padding)

            toolLayout.addView(toolView, LinearLayout.LayoutParams(iconSize, iconSize))

            // Counts are credited here, as the dialog is built, not when a button is pressed; an
            // unlisted type is shown but credits nothing.
            when (tool.toolType) {
                3 -> {
                    // 自增
                    UserProxy.incrementBombCount(tool.count)
                }
                4 -> {
                    UserProxy.incrementMagicWandCount(tool.count)
                }
                5 -> {
                    UserProxy.incrementDiamond(tool.count)
                }
            }
        }

        toolLayout.visibility = View.VISIBLE
    }

    override fun show() {
        val root = LayoutInflater.from(this.context)
                .inflate(R.layout.dialog_bonus_image, null) as ViewGroup
        setContentView(root)

        val dialogContainer = root.findViewById<View>(R.id.contentLL)
        resetDialogWidth(10, dialogContainer)
        // Not cancelable, so the dialog is left only through the confirm or close buttons.
        setCancelable(false)

        val confirmBtn = root.findViewById<Button>(R.id.btn_confirm)

        if (toolList != null) {
            initViewForToolLayout(root)
        } else {
            initViewForImageLayout(root)

            // Image mode only: the confirm button gets an extra top margin taken from a dimension
            // resource.
            var layoutParams = confirmBtn.layoutParams as LinearLayout.LayoutParams
            layoutParams.apply {
                topMargin = root.context.resources.getDimension(R.dimen.dp_35).toInt()
            }
            confirmBtn.layoutParams = layoutParams
        }

        confirmBtn.setOnClickListener { onReceiveClick(this, it) }

        // 关闭弹窗
        root.findViewById<View>(R.id.iv_dialog_close).setOnClickListener { onOkClick(this, it) }

        super.show()
    }

    companion object {
        @JvmStatic
        fun onReceiveClick(dialog: BonusDialog, view: View?) {
            dialog.dismiss()
            dialog.toolList?.let { list -> BonusToolHelper.onToolsReceived(list) }
            if (waitInsertBonusImage != null) {
                EventBus.getDefault().post(ReceiveBonusImageEvent())
            }
        }

        @JvmStatic
        fun onOkClick(dialog: BonusDialog, view: View?) {
            dialog.dismiss()
            dialog.toolList?.let { list -> BonusToolHelper.onToolsReceived(list) }
            if (waitInsertBonusImage != null) {
                EventBus.getDefault().post(ReceiveBonusImageEvent())
            }
        }

        /**
         * Shared by every dialog instance; both click handlers post the receive event only while
         * this is non-null.
         */
        var waitInsertBonusImage: PixelImage? = null

        /**
         * If the database already holds a bonus image with this id, a toast is shown and the
         * return inside run exits showForImage. When the DAO is null, the check is skipped and the
         * dialog is shown.
         */
        fun showForImage(activity: Activity, imageId: String) {
            // 重复过滤规则
            val realmDao: PixelDao? =
                    PixelDatabase.getInstance(App.instance)?.getPixelDao()
            realmDao?.findBonusImageById(imageId)?.run {
                SafeToast.showToast(App.instance, App.instance, R.string.bonus_receive_already, Toast.LENGTH_LONG)
                return
            }

            BonusDialog(activity, imageId, null).show()
        }

        /**
         * An id already in the stored list only gets a toast. Otherwise the id is added and
         * written back before the dialog is shown, so any later call with the same id is refused.
         */
        fun showForTool(activity: Activity, id: String, toolList: ArrayList<ToolAndCount>) {

            val bonusList = AppSetting.readList("KEY_BONUS_TOOL")
            val filter = bonusList.filter { it == id }

            if (filter.isNotEmpty()) {
                SafeToast.showToast(App.instance, App.instance, R.string.bonus_receive_already, Toast.LENGTH_LONG)
                return
            }

            bonusList.add(id)
            // 写入
            AppSetting.writeCollection("KEY_BONUS_TOOL", bonusList)

            BonusDialog(activity, id, toolList).show()
        }

    }

}
