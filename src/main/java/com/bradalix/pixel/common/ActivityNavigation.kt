/*
 * Starts the app's image screens from a calling Activity. Each launcher builds an explicit Intent,
 * puts the PixelImage in as JSON under "param_pixel_image" (the jigsaw result gets only an image
 * id), starts the screen and replaces the default transition with a fade. The PARAM_FROM_* values
 * are what callers pass as "from", and they are forwarded as "param_from" to the edit and result
 * screens. startForPixelImage uses the image's fill state to choose between those two screens.
 * toQuestActivity clears the quests red-dot flag in AppSetting before opening the quests tab.
 */
package com.bradalix.pixel.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.media.JsonHelper
import com.bradalix.pixel.business.create.draw.DrawActivity
import com.bradalix.pixel.business.discover.jigsaw.JigsawResultActivity
import com.bradalix.pixel.business.edit.EditImageActivity
import com.bradalix.pixel.business.result.PreviewImageActivity
import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.SecondActivity

/**
 * 根据from参数判断从哪里开始的编辑
 */
object ActivityNavigation {

    /**
     * active
     */
    const val PARAM_FROM_ACTIVE = "active"

    /**
     * collection
     */
    const val PARAM_FROM_COLLECTION = "collection"
    /**
     * create
     */
    const val PARAM_FROM_CREATE = "create"

    /**
     * discovery
     */
    const val PARAM_FROM_DISCOVERY = "discovery"

    /**
     * discovery - family
     */
    const val PARAM_FROM_FAMILY = "family"

    /**
     * discovery - jigsaw
     */
    const val PARAM_FROM_JIGSAW = "jigsaw"

    /**
     * discovery - library - category
     */
    const val PARAM_FROM_LIBRARY_CATEGORY = "library"

    /**
     * discovery - library - daily
     */
    const val PARAM_FROM_LIBRARY_DAILY = "library_daily"

    /**
     * Me
     */
    const val PARAM_FROM_ME = "me"

    /**
     * 首页
     */
    const val PARAM_FROM_RECOMMEND = "recommend"

    /**
     * 重画
     */
    const val PARAM_FROM_RESTART = "restart"

    /**
     * Wall-clock milliseconds of the latest startEditActivity call, or 0 until the first call. It
     * lives in an object, so it is shared across the whole process and is lost when the process
     * ends.
     */
    var lastEnterEditTime: Long = 0

    /**
     * Sends only the serialized image, with no "from" or category extras.
     */
    fun startPreviewActivity(activity: Activity, pixelImage: PixelImage) {
        val targetIntent = Intent(activity, PreviewImageActivity::class.java)
        targetIntent.putExtra("param_pixel_image", JsonHelper.toJson(pixelImage))
        activity.startActivity(targetIntent)
        // Called right after startActivity so the fade applies to this launch instead of the
        // default animation.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * 开始编辑界面
     * @param pixelImage 当前传递的图片
     * @param from 从哪里进入的
     * @param categoryKey 从哪个分类进行选择的Draw
     */
    fun startEditActivity(
        activity: Activity,
        pixelImage: PixelImage,
        from: String,
        categoryKey: String? = null
    ) {
        // Set on every call, before the Intent is even built.
        lastEnterEditTime = System.currentTimeMillis()
        val targetIntent = Intent(activity, EditImageActivity::class.java)
        targetIntent.putExtra("param_pixel_image", JsonHelper.toJson(pixelImage))
        // When no category is given, the extra is left out entirely rather than stored as null, so
        // the edit screen sees it as absent.
        if (categoryKey != null) {
            targetIntent.putExtra("param_category_key", categoryKey)
        }
        // Unlike the category, "from" is always sent.
        targetIntent.putExtra("param_from", from)
        activity.startActivity(targetIntent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Like the preview launcher, passes only the serialized image.
     */
    fun startDrawActivity(activity: Activity, pixelImage: PixelImage) {
        val targetIntent = Intent(activity, DrawActivity::class.java)
        targetIntent.putExtra("param_pixel_image", JsonHelper.toJson(pixelImage))
        activity.startActivity(targetIntent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    /**
     * 开始结果界面
     * @param pixelImage 当前传递的图片
     * @param categoryKey 从哪个分类进行选择的Draw
     */
    fun startResultActivity(
        activity: Activity,
        pixelImage: PixelImage,
        from: String,
        categoryKey: String? = null
    ) {
        // Carries the same image, "from" and optional category extras as the edit launcher, plus a
        // flag describing the caller.
        val targetIntent = Intent(activity, ResultImageActivity::class.java)
        targetIntent.putExtra("param_pixel_image", JsonHelper.toJson(pixelImage))
        targetIntent.putExtra("param_from", from)
        if (categoryKey != null) {
            targetIntent.putExtra("param_category_key", categoryKey)
        }
        // True only when the calling Activity is an EditImageActivity (or a subclass). A finished
        // image opened from any other screen through startForPixelImage gets false.
        targetIntent.putExtra("param_start_from_edit", activity is EditImageActivity)
        activity.startActivity(targetIntent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * 如果是绘制完成的，那么直接进入Result界面
     * 否则进入Edit界面
     */
    fun startForPixelImage(
        activity: Activity,
        pixelImage: PixelImage,
        from: String,
        paramCategory: String ?= null
    ) {
        // Routes on isFillFinish and passes the same from and category to either screen. For
        // example, a fully filled image opened with PARAM_FROM_LIBRARY_DAILY goes to the result
        // screen, and a partly filled one goes to the edit screen.
        if (pixelImage.isFillFinish) {
            startResultActivity(activity, pixelImage, from, paramCategory)
        } else {
            startEditActivity(activity, pixelImage, from, paramCategory)
        }
    }

    /**
     * The jigsaw result screen receives only the id string, with no serialized image.
     */
    fun startJigsawResultActivity(activity: Activity, imageId: String) {
        val targetIntent = Intent(activity, JigsawResultActivity::class.java)
        targetIntent.putExtra("param_image_id", imageId)
        activity.startActivity(targetIntent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The quests screen (tab 0 of quests / VIP / shop); the quests red dot is cleared.
     */
    fun toQuestActivity(context: Context) {
        // The flag is cleared first, so the red dot goes away even when no Activity is found below
        // and nothing opens.
        AppSetting.kv.putBoolean(AppSetting.KEY_RED_DOT_QUESTS, false)
        // Walks down the ContextWrapper chain, such as a themed wrapper around an Activity, until
        // it reaches an Activity or a context that is not a wrapper. The latter ends the loop with
        // no Activity.
        var base: Context? = context
        while (base !is Activity && base is ContextWrapper) {
            base = base.baseContext
        }
        // Without an Activity the call only clears the flag and returns.
        if (base is Activity) {
            SecondActivity.toQVSActivity(base, 0)
        }
    }
}
