/*
 * Draws one day cell of the seven-day quest strip and handles taps on it. bind reads the
 * completed-day count and the per-day claimed flags from AppSetting.kv, then sets icon, spinning
 * and listener and invalidates, and onDraw paints only from those fields. A tap on a reached,
 * unclaimed box day (3, 5 or 7) credits diamonds, stores the claimed flag and calls bind again. A
 * tap on any other box day shows the reward amount in the parent's pop view, which all cells
 * share. bind must run before drawing or clicks give meaningful results.
 */
package com.bradalix.pixel.business.quests

import com.bradalix.pixel.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.media.ImageUtils
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import dailyquest.QuestListener

class DailyQuests7DayItemView(context: Context, attrs: AttributeSet)
    : View(context, attrs), View.OnClickListener {

    private val circleRadius = context.resources.getDimension(R.dimen.common_24)
    private val circleColor = Color.parseColor("#F3F1FE")
    private val dayTextColor = Color.parseColor("#AC9DC5")
    private val completedTextColor = Color.parseColor("#323160")
    private val pendingTextColor = Color.parseColor("#C3B5DB")
    private val dayLabel = context.getString(R.string.daily_quests_7day_day)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pixel height of "+2" in the 13-size label font; onDraw lifts the label's baseline by half of
     * it from the bottom edge, because drawText positions text by its baseline.
     */
    private val textHeight: Int
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Height of "+2" in the 18-size font, used to drop the centred day number by half its height
     * so the digits sit in the middle of the circle.
     */
    private val labelHeight: Int

    /**
     * Stays at DEFAULT_VALUE 0 until bind runs; 0 matches none of bind's day cases, so an unbound
     * cell draws a plain circle labelled 0.
     */
    private var day : Int = DailyQuests7DayView.DEFAULT_VALUE
    private var icon: Bitmap? = null
    private var completeDays: Int = 0

    private var spinAngle = 0f
    /**
     * Decoded in onDraw rather than here because width is only known after layout; the scaled copy
     * is reused on later frames.
     */
    private var spinnerBitmap: Bitmap? = null
    private var spinning: Boolean = false
    private var listener: QuestListener? = null

    init {
        val rect = Rect()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = context.resources.getDimension(R.dimen.common_13)
        textPaint.getTextBounds("+2",0,2, rect)
        textHeight = rect.height()

        iconPaint.textAlign = Paint.Align.CENTER
        iconPaint.textSize = context.resources.getDimension(R.dimen.common_18)
        iconPaint.getTextBounds("+2",0,2, rect)
        labelHeight = rect.height()
    }

    /**
     * Re-reads stored progress on every call, so calling it again after a claim refreshes the icon
     * and the halo. Example: with completeDays 4 and day 5, the outer check fails and the else
     * branch shows the unchecked box without a halo.
     */
    fun bind(day: Int, q: QuestListener?) {
        completeDays = AppSetting.kv.getInt("KEY_COMPLETE_DAYS", 0)
        spinning = false
        listener = q
        this.day = day

        // Days 3, 5 and 7 hold a reward box; a reached but unclaimed box gets a spinning halo
        if (completeDays >= this.day) {
            // Reached ordinary days show the stars icon in place of the numbered circle.
            if (intArrayOf(1, 2, 4, 6).contains(this.day)) {
                icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_stars)
            } else if (day == 3) {
                if (AppSetting.kv.getBoolean("KEY_REWARD_QUESTS_DAY_3", false)) {
                    icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_reward_bottom_checked)
                } else {
                    icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_reward_bottom_unchecked)
                    spinning = true
                }
            } else if (day == 5) {
                if (AppSetting.kv.getBoolean("KEY_REWARD_QUESTS_DAY_5", false)) {
                    icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_reward_bottom_checked)
                } else {
                    icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_reward_bottom_unchecked)
                    spinning = true
                }
            } else if (day == 7) {
                if (AppSetting.kv.getBoolean("KEY_REWARD_QUESTS_DAY_7", false)) {
                    icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_reward_big_checked)
                } else {
                    icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_reward_big_unchecked)
                    spinning = true
                }
            }
        } else {
            // Box days that are not reached still show the closed box, but without the halo.
            if (day == 3 || day == 5) {
                icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_reward_bottom_unchecked)
            } else if (day == 7) {
                icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_reward_big_unchecked)
            }
        }

        setOnClickListener(this)
        invalidate()
    }

    /**
     * Pays out only for a box day that is reached and not yet claimed, which is the same case
     * where bind turns on the halo. Other taps on box days show the reward preview, and taps on
     * days 1, 2, 4 and 6 do nothing.
     */
    override fun onClick(v: View) {
        val gift = ArrayList<ToolAndCount>()
        // tool id 5: diamonds
        if (day == 3 && completeDays >= 3) {
            if (!AppSetting.kv.getBoolean("KEY_REWARD_QUESTS_DAY_3", false)) {
                gift.add(ToolAndCount(5, UserProxy.day3Diamond))
            }
        }
        if (day == 5 && completeDays >= 5) {
            if (!AppSetting.kv.getBoolean("KEY_REWARD_QUESTS_DAY_5", false)) {
                gift.add(ToolAndCount(5, UserProxy.day5Diamond))
            }
        }
        if (day == 7 && completeDays >= 7) {
            if (!AppSetting.kv.getBoolean("KEY_REWARD_QUESTS_DAY_7", false)) {
                gift.add(ToolAndCount(5, UserProxy.day7Diamond))
            }
        }

        // At most one entry can be added because day holds a single value, so gift[0] holds the
        // whole reward.
        if (gift.size > 0) {
            UserProxy.incrementDiamond(gift[0].count)
            ImageUtils.showRewardToast(gift)

            // The claimed flag is stored before bind, so the re-bind picks the checked icon and
            // stops the spin. The flag also blocks a second payout on the next tap.
            when (day) {
                3 -> AppSetting.kv.putBoolean("KEY_REWARD_QUESTS_DAY_3", true)
                5 -> AppSetting.kv.putBoolean("KEY_REWARD_QUESTS_DAY_5", true)
                7 -> AppSetting.kv.putBoolean("KEY_REWARD_QUESTS_DAY_7", true)
            }
            bind(day, listener)
            Analyze.sendEvent("daily_dlg_quests","action", "clk_day_box")
        } else {
            val l = listener
            if (l != null) {
                // The cast relies on the listener being the DailyQuests7DayView that bound this
                // cell in onFinishInflate. popView and popAnimator live there so one popup serves
                // every cell.
                val daysView = l as DailyQuests7DayView
                // Show the reward amount above a box that cannot be claimed yet
                if (intArrayOf(3, 5, 7).contains(day)) {
                    val x = left
                    val popView = daysView.popView
                    if (popView != null) {
                        // Hiding the popup and cancelling its animator first lets a repeated tap
                        // restart the fade instead of stacking animations.
                        popView.alpha = 0f
                        daysView.popAnimator?.cancel()

                        val margin = daysView.context.resources.getDimension(R.dimen.common_20)
                        val lp = popView.layoutParams as RelativeLayout.LayoutParams
                        // left is this cell's offset within its parent, so the popup lines up over
                        // the tapped cell, shifted right by the common_20 dimension.
                        lp.leftMargin = (x + margin).toInt()
                        popView.layoutParams = lp

                        popView.count = when (day) {
                            3 -> UserProxy.day3Diamond
                            5 -> UserProxy.day5Diamond
                            else -> UserProxy.day7Diamond
                        }
                        popView.invalidate()

                        // Fades in over 200 ms, and the end action then starts a fade-out that
                        // waits 1000 ms, so the amount shows for about 1.2 s. Each animator is
                        // stored so that the next tap can cancel whichever phase is running.
                        daysView.popAnimator = popView.animate().alpha(1f).setDuration(200).setStartDelay(0)
                            .withEndAction {
                                daysView.popAnimator = popView.animate().alpha(0f)
                                    .setDuration(200).setStartDelay(1000)
                                daysView.popAnimator?.start()
                            }
                        daysView.popAnimator?.start()
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f

        if (spinning) {
            // Created on the first spinning frame and scaled to a width-by-width square; the draw
            // below centres it vertically using its width, which works because it is square.
            if (spinnerBitmap == null) {
                spinnerBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_daily_quest_spinner)
                spinnerBitmap = Bitmap.createScaledBitmap(spinnerBitmap!!, width, width, true)
            }
            canvas.save()
            canvas.rotate(spinAngle, cx, cy)
            canvas.drawBitmap(spinnerBitmap!!, width/2f - spinnerBitmap!!.width/2f, height/2f - spinnerBitmap!!.width/2f, iconPaint)
            canvas.restore()

            // Advances one degree per frame. Together with the invalidate at the end of onDraw,
            // this keeps the halo redrawing until bind clears spinning.
            spinAngle++
            if (spinAngle > 360f) spinAngle = 0f
        }

        // Without an icon the cell is a filled circle with the day number; the number's baseline
        // is lowered by half the digit height so the digits centre on cy.
        if (icon == null) {
            textPaint.color = circleColor
            canvas.drawCircle(cx, cy, circleRadius, textPaint)
            iconPaint.color = dayTextColor
            canvas.drawText("$day", cx, cy + labelHeight/2f, iconPaint)
        } else {
            canvas.drawBitmap(icon!!, cx - icon!!.width/2f, cy - icon!!.height/2f, iconPaint)
        }

        // The label is the day number followed by dayLabel, for example "3" then the label for day
        // 3. It switches to the darker colour once completeDays reaches the day.
        textPaint.color = if (day <= completeDays) completedTextColor else pendingTextColor
        canvas.drawText("$day$dayLabel",width/2f, height*1f - textHeight/2f, textPaint)
        if (spinning) invalidate()
    }
}
