/*
 * Inflates the seven-day layout into this container once the XML has been inflated, collects the
 * seven cells in day order and binds each one. It also holds popView and popAnimator, which every
 * cell reads and replaces, so a tap on any cell can cancel the popup animation started by another.
 */
package com.bradalix.pixel.business.quests

import com.bradalix.pixel.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.RelativeLayout
import dailyquest.QuestListener

class DailyQuests7DayView(context: Context?, set: AttributeSet?): RelativeLayout(context, set), QuestListener {
    companion object {
        /**
         * Day value of a cell that has not been bound yet.
         */
        const val DEFAULT_VALUE = 0
    }
    private lateinit var rootView: ViewGroup
    var itemViews = emptyList<DailyQuests7DayItemView>()
    var popView: DailyQuestsPopView? = null
    var popAnimator: ViewPropertyAnimator? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.dialog_daily_quests_7days, null, false) as ViewGroup
        addView(rootView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        itemViews = listOf<DailyQuests7DayItemView>(
            rootView.findViewById(R.id.day1View),
            rootView.findViewById(R.id.day2View),
            rootView.findViewById(R.id.day3View),
            rootView.findViewById(R.id.day4View),
            rootView.findViewById(R.id.day5View),
            rootView.findViewById(R.id.day6View),
            rootView.findViewById(R.id.day7View)
        )

        // index + 1 gives days 1 to 7, the numbers that bind and onClick test for.
        itemViews.forEachIndexed { index, v ->
            v.bind(index + 1, this)
        }

        popView = rootView.findViewById(R.id.popView)
    }
}
