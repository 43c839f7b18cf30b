/*
 * Describes one discover collection whose fields start null, and derives colouring progress and
 * purchase state from its image ids. The finished-image count is computed lazily and cached, so
 * recalculateFinishImageCount must be called after an image is finished for the label and
 * isAllFillFinish to change. Pricing spreads price evenly over the images and charges only for
 * those not yet bought.
 */
package com.bradalix.pixel.common.model.discover

import app.ui2.UnfinishedImages
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.manager.ImageBuyManager

class DiscoverCollection {
    val cover: String? = null
    val name: String? = null
    val desc: String? = null
    val id: String? = null
    val color: String? = null
    val imageIds: ArrayList<String>? = null
    private val price: Int = 0

    /**
     * A value of -1 marks the cached count as stale, and any value of 0 or more is reused as is.
     */
    private var finisImageCount = -1

    fun getFinishImageCount(): Int {
        if (finisImageCount < 0) {
            finisImageCount = 0

            imageIds?.let {
                for (imageId in it) {
                    if (UnfinishedImages.containsFinished(imageId)) {
                        finisImageCount++
                    }
                }
            }
        }

        return finisImageCount
    }

    fun getImageCountLabel(): String {
        val finishCount = getFinishImageCount()

        if (finishCount <= 0) {
            // With nothing finished the label is just the total, such as "12"; otherwise it reads
            // like "3/12".
            return "${imageIds!!.size}"
        }

        return "$finishCount/${imageIds!!.size}"
    }

    /**
     * 是否已经完全涂色完成
     */
    val isAllFillFinish: Boolean get() {
        return imageIds != null && getFinishImageCount() == imageIds.size
    }

    /**
     * 是否需要购买
     */
    val isNeedBuy: Boolean get() {
        return price > 0
    }

    /**
     * 是否已经购买完成
     */
    val isBuyFinished: Boolean get() {
        return getBuyFinishImageCount() == imageIds!!.size
    }

    /**
     * 获取单张的价格
     */
    val singlePrice: Int get() {
        // Integer division drops any remainder, so a price of 100 over 3 images gives 33 each.
        return price / imageIds!!.size
    }

    /**
     * 获取价差 = 单张价格 * 剩下未购买的数量
     */
    fun getPrice(): Int {
        return if (isNeedBuy) {
            // For example, a price of 100 with 4 images and 1 bought gives 25 * 3 = 75.
            singlePrice * (imageIds!!.size - getBuyFinishImageCount())
        } else {
            0
        }
    }

    fun getBuyFinishImageCount(): Int {
        // Free collections and installs older than version code 25 count every image as bought
        if (price == 0 || AppSetting.firstInstallVersionCode < 25) {
            return imageIds!!.size
        }

        var count = 0
        for (imageId in imageIds!!) {
            if (ImageBuyManager.isBuyFinish(imageId)) {
                count++
            }
        }

        return count
    }

    fun recalculateFinishImageCount() {
        finisImageCount = -1
    }

}
