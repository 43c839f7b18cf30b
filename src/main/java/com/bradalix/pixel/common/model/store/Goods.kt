/*
 * Describes one store offer, binds it to a row view and handles its purchase. fillData shows the
 * tool icon, count and price, stores the Goods on the buy button's tag and sends clicks to
 * onBuyClick. That handler reads the Goods back from the tag. It then starts a dollar purchase
 * through PixelPurchase or spends diamonds held by UserProxy, and shows a reward toast.
 */
package com.bradalix.pixel.common.model.store

import android.app.Activity
import android.content.ContextWrapper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.purchase.PixelPurchase
import com.bradalix.pixel.common.widget.CenterAlignImageSpan

import app.media.ImageUtils
import app.media.SafeToast

import org.greenrobot.eventbus.EventBus

/**
 * onBuyClick treats any priceType other than PRICE_TYPE_USD as diamonds. fillData shows dollars
 * for any priceType other than PRICE_TYPE_DIAMOND.
 */
class Goods(
        var toolType: Int,
        /**
         * 数量
         */
        var count: Int,
        /**
         * 售价
         */
        var price: Float,
        /**
         * 支付类型
         */
        var priceType: Int) {

    companion object {
        /**
         * 美元
         */
        const val PRICE_TYPE_USD = 1
        /**
         * 钻石
         */
        const val PRICE_TYPE_DIAMOND = 2

        fun onBuyClick(self: Goods, view: ViewGroup, clicked: View?) {
            // The clicked view must be the buy button whose tag fillData set, or the cast throws.
            val goods = clicked!!.tag as Goods

            if (goods.priceType == PRICE_TYPE_USD) {
                // The product id comes from an exact float match on the price: 0.99 gives
                // diamond500, 1.99 gives diamond1000 and any other price gives diamond7500.
                val goodsId = when (self.price) {
                    0.99f -> {
                        "diamond500"
                    }
                    1.99f -> {
                        "diamond1000"
                    }
                    else -> {
                        "diamond7500"
                    }
                }
                // Looks for the Activity in the context itself or one wrapper level down. Anything
                // deeper yields null.
                val activity = if (view.context is Activity) {
                    view.context as Activity
                } else if ((view.context as ContextWrapper).baseContext is Activity) {
                    (view.context as ContextWrapper).baseContext as Activity
                } else {
                    null
                }
                PixelPurchase.buyGoods(activity!!, goodsId) {
                    // The purchase callback credits count diamonds whatever the toolType is.
                    UserProxy.incrementDiamond(goods.count)
                    ImageUtils.showRewardToast(listOf(ToolAndCount(goods.toolType, goods.count)))
                }
            } else {
                //钻石
                if (UserProxy.diamond >= goods.price) {
                    // The price is negated and then truncated, so 30.0 costs 30 diamonds and 30.5
                    // also costs 30. The check above compares against the untruncated price.
                    UserProxy.incrementDiamond((-goods.price).toInt())
                    UserProxy.incrementByToolType(goods.toolType, goods.count)

                    ImageUtils.showRewardToast(listOf(ToolAndCount(goods.toolType, goods.count)))

                    // Posted only on the diamond path, so listeners can refresh the counter for
                    // this toolType.
                    EventBus.getDefault().post(ToolCountChangedEvent(goods.toolType))
                } else {
                    // With too few diamonds nothing is deducted, and only the toast is shown.
                    SafeToast.makeText(App.instance, R.string.goods_msg_sorry, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun fillData(view: ViewGroup) {
        val ivItem = view.findViewById<ImageView>(R.id.iv_item)
        val tvCount = view.findViewById<TextView>(R.id.tv_count)
        val tvBuy = view.findViewById<TextView>(R.id.tv_buy)
        // A tool type outside 1 to 6 leaves whatever image the view already held.
        when (toolType) {
            1 -> {
                ivItem.setImageResource(R.drawable.ic_store_bubble)
            }
            2 -> {
                ivItem.setImageResource(R.drawable.ic_store_hand)
            }
            3 -> {
                ivItem.setImageResource(R.drawable.ic_store_color)
            }
            4 -> {
                ivItem.setImageResource(R.drawable.ic_store_tip)
            }
            5 -> {
                ivItem.setImageResource(R.drawable.ic_store_hammer)
            }
            6 -> {
                ivItem.setImageResource(R.drawable.ic_store_brush)
            }
        }
        tvCount.text = "x$count"
        if (priceType != PRICE_TYPE_DIAMOND) {
            // The raw float follows a dollar sign, so 0.99 shows as $0.99.
            tvBuy.text = "$$price"
        } else {
            // Bounds at the drawable's minimum size are required, because a drawable with empty
            // bounds draws nothing.
            val imgSpan = CenterAlignImageSpan(App.instance!!.resources.getDrawable(R.drawable.ic_diamond).apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            })
            val sb = SpannableStringBuilder()
            // The two leading spaces give the span a character to cover, so a price of 500.0 shows
            // as the diamond icon, a space, then 500.
            sb.append("  ${price.toInt()}")
            sb.setSpan(imgSpan, 0, 1, 1)
            tvBuy.text = sb
        }

        // The tag carries this Goods to onBuyClick, which reads it back from the clicked view.
        tvBuy.tag = this
        tvBuy.setOnClickListener { clicked -> onBuyClick(this, view, clicked) }
    }
}
