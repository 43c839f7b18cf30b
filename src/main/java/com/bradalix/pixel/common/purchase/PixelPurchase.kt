/*
 * Starts store purchases through the shared BillingManager and applies the results of ad-removal
 * purchases. Each buy call replaces the manager's single purchaseListener, so only the latest flow
 * receives purchase events, and its callback is posted to the main thread. Lifetime ad removal can
 * be paid either through the store or with 2000 diamonds deducted locally, and both paths mark the
 * user VIP. syncVIPState queries owned in-app purchases and passes their SKUs to
 * PurchaseListVipChecker.
 */
package com.bradalix.pixel.common.purchase

import android.app.Activity
import android.widget.Toast
import app.media.SafeToast
import com.android.billingclient.api.Purchase
import app.media.MainThread
import com.fenlazo.firebase.pay.BillingManager
import com.fenlazo.firebase.pay.PurchaseListener
import com.fenlazo.firebase.pay.QueryPurchasesLambda
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.user.UserProxy
import java.lang.ref.WeakReference

object PixelPurchase {

    /**
     * Product ids passed to the billing flow; AppSetting.isEnhancedAD picks which of the two
     * remove-ads ids is sold.
     */
    const val SKU_REMOVE_ADS = "remove_ads"
    const val SKU_REMOVE_ADS2 = "remove_ads2"
    const val SKU_DIAMOND_500 = "diamond500"
    const val SKU_DIAMOND_1000 = "diamond1000"
    const val SKU_DIAMOND_7500 = "diamond7500"

    const val SKU_SUBSCRIBE_REMOVE_ADS_WEEK = "sub_7_days"
    const val SKU_SUBSCRIBE_REMOVE_ADS_MONTH = "sub_1_month"
    const val SKU_SUBSCRIBE_REMOVE_ADS_YEAR = "sub_1_year"

    /**
     * The callback runs on the main thread for each purchase reported to the listener, with no VIP
     * or toast side effects.
     */
    fun buyGoods(activity: Activity, skuId: String, callback: Runnable) {
        BillingManager.INSTANCE.apply {
            purchaseListener = object : PurchaseListener {
                override fun onPurchase(purchase: Purchase) {
                    MainThread.postOnMainThread { callback.run() }
                }
            }
            startBillingConnection(
                WeakReference(activity), skuId,
                "inapp", false, true
            )
        }
    }

    fun buyLifeTimeRemoveAds(isBuyWithRealMoney: Boolean, activity: Activity, callback: Runnable) {
        if (isBuyWithRealMoney) {
            BillingManager.INSTANCE.apply {
                purchaseListener = object : PurchaseListener {

                    // Posting to the main thread lets the toast and the caller's callback touch
                    // the UI.
                    override fun onPurchase(purchase: Purchase) {
                        MainThread.postOnMainThread { runCallback(callback) }
                    }

                    private fun runCallback(callback: Runnable) {
                        val context = App.instance
                        SafeToast.showToast(
                            context,
                            context,
                            R.string.pixel_tip_remove_ad_success,
                            Toast.LENGTH_SHORT
                        )
                        UserProxy.markVip()
                        callback.run()
                    }
                }
                startBillingConnection(
                    WeakReference(activity),
                    if (AppSetting.isEnhancedAD) SKU_REMOVE_ADS2 else SKU_REMOVE_ADS,
                    "inapp",
                    false,
                    false
                )
            }
        } else {
            // For example, 2500 diamonds leaves 500 after buying; 1999 shows the not-enough toast
            // and the callback never runs.
            if (UserProxy.diamond >= 2000) {
                UserProxy.incrementDiamond(-1 * 2000)
                UserProxy.markVip()
                // Also records that VIP was paid with diamonds, separately from the plain VIP
                // flag.
                UserProxy.markDiamondBuyVip()
                SafeToast.makeText(
                    App.instance!!,
                    R.string.pixel_tip_remove_ad_success,
                    Toast.LENGTH_SHORT
                ).show()
                callback.run()
            } else {
                val context = App.instance
                SafeToast.showToast(context, context, R.string.tip_no_enouth_coin, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * 同步VIP状态
     */
    fun syncVIPState() {
        BillingManager.INSTANCE.also {
            // connectAndRun runs the inapp purchase query on the manager; the checker can only
            // grant VIP, never revoke it.
            it.connectAndRun(App.instance!!, QueryPurchasesLambda("inapp", it, PurchaseListVipChecker))
        }
    }
}
