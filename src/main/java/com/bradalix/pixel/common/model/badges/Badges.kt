/*
 * Tracks one badge: a type code, a progress counter and an ordered list of levels, each with a
 * limit that progress must reach. The reached level is the highest index whose limit progress
 * meets, and the icon, subtitle and text are derived from it. copyFrom merges saved state into a
 * freshly built level list, incrementProgress advances the counter and stamps a newly crossed
 * level, and badges compare equal by type alone.
 */
package com.bradalix.pixel.common.model.badges

import android.content.Context
import android.graphics.Color
import android.text.Html
import com.bradalix.pixel.App
import com.bradalix.pixel.R

class Badges(
    var type: Int,
    var progress: Int = 0,
    var levelList: ArrayList<BadgesLevel>,
) {
    companion object {
        const val TYPE_ARTIST = 2001
        const val TYPE_LOYAL_FANS = 2002
        const val TYPE_SHARER = 2003
        const val TYPE_USE_BOMB = 2004
        const val TYPE_USE_BUCKET = 2005
        const val TYPE_USE_MAGIC_WAND = 2006
        const val TYPE_CATEGORY_GLITTER = 2007
        const val TYPE_CATEGORY_COLORED = 2008
        const val TYPE_CATEGORY_FIGURE = 2009
        const val TYPE_CATEGORY_ANIMAL = 2010
        const val TYPE_CATEGORY_FOOD = 2011

        const val TC_GLITTER_KEY = "GLI"
        const val TC_COLORED_KEY = "COLORED"
        const val TC_FIGURE_KEY = "FIG"
        const val TC_ANIMAL_KEY = "ANI"
        const val TC_FOOD_KEY = "FOO"
    }

    /**
     * Takes progress as is, but copies level state only at indices present in both lists whose
     * limits are equal, so a level whose limit differs keeps its own state instead of inheriting
     * an old achievement.
     */
    fun copyFrom(localItem: Badges) {
        progress = localItem.progress
        var i = 0
        val size1 = levelList.size
        while (i < size1 && i < localItem.levelList.size) {
            if (levelList[i].limit == localItem.levelList[i].limit) {
                levelList[i].copyFrom(localItem.levelList[i])
            }
            i++
        }
    }

    /**
     * Goes by the stamped achieveTime, not progress, so a level passed but never marked counts as
     * not achieved; an index outside the list throws.
     */
    fun isAchieveLevel(level: Int): Boolean {
        return levelList[level].achieveTime > 0L
    }

    /**
     * Passes -1 as the fallback so that no level reached is told apart from level 0.
     */
    val isAchieveMinLevel: Boolean get() {
        return getMaxLevel(-1) >= 0
    }

    fun getMaxLevel(defaultRet: Int = 0): Int {
        // Scans from the top so the first hit is the highest index reached, e.g. limits [5, 20,
        // 50] with progress 25 skip 50 and return 1; with an empty list or progress below every
        // limit the fallback is returned.
        for (i in levelList.size - 1 downTo 0) {
            if (progress >= levelList[i].limit) {
                return i
            }
        }
        return defaultRet
    }

    fun getIconResId(level: Int = getMaxLevel()): Int {
        val icons = when (type) {
            TYPE_CATEGORY_COLORED -> intArrayOf(
                R.drawable.ic_badge_colored_1,
                R.drawable.ic_badge_colored_2,
                R.drawable.ic_badge_colored_3,
                R.drawable.ic_badge_colored_4,
            )

            TYPE_ARTIST -> intArrayOf(
                R.drawable.ic_badge_artist_1,
                R.drawable.ic_badge_artist_2,
                R.drawable.ic_badge_artist_3,
                R.drawable.ic_badge_artist_4
            )

            TYPE_USE_BOMB -> intArrayOf(
                R.drawable.ic_badge_collector_1,
                R.drawable.ic_badge_collector_2,
                R.drawable.ic_badge_collector_3,
                R.drawable.ic_badge_collector_4
            )

            TYPE_USE_BUCKET -> intArrayOf(
                R.drawable.ic_badge_decorator_1,
                R.drawable.ic_badge_decorator_2,
                R.drawable.ic_badge_decorator_3,
                R.drawable.ic_badge_decorator_4
            )

            TYPE_SHARER -> intArrayOf(
                R.drawable.ic_badge_sharer_1,
                R.drawable.ic_badge_sharer_2,
                R.drawable.ic_badge_sharer_3,
                R.drawable.ic_badge_sharer_4,
            )

            TYPE_CATEGORY_GLITTER -> intArrayOf(
                R.drawable.ic_badge_glitter_1,
                R.drawable.ic_badge_glitter_2,
                R.drawable.ic_badge_glitter_3,
                R.drawable.ic_badge_glitter_4,
            )

            TYPE_CATEGORY_FIGURE -> intArrayOf(
                R.drawable.ic_badge_shapes_1,
                R.drawable.ic_badge_shapes_2,
                R.drawable.ic_badge_shapes_3,
                R.drawable.ic_badge_shapes_4,
            )

            TYPE_LOYAL_FANS -> intArrayOf(
                R.drawable.ic_badge_supporter_1,
                R.drawable.ic_badge_supporter_2,
                R.drawable.ic_badge_supporter_3,
                R.drawable.ic_badge_supporter_4,
            )

            TYPE_CATEGORY_ANIMAL -> intArrayOf(
                R.drawable.ic_badge_animal_1,
                R.drawable.ic_badge_animal_2,
                R.drawable.ic_badge_animal_3,
                R.drawable.ic_badge_animal_4,
            )

            TYPE_CATEGORY_FOOD -> intArrayOf(
                R.drawable.ic_badge_food_1,
                R.drawable.ic_badge_food_2,
                R.drawable.ic_badge_food_3,
                R.drawable.ic_badge_food_4,
            )

            // TYPE_USE_MAGIC_WAND and unknown types
            else -> intArrayOf(
                R.drawable.ic_badge_explorer_1,
                R.drawable.ic_badge_explorer_2,
                R.drawable.ic_badge_explorer_3,
                R.drawable.ic_badge_explorer_4
            )
        }
        // Levels map to icons three at a time: 0-2 the first, 3-5 the second, 6-8 the third, and
        // anything else, 9 and up or negative, the fourth; level 4 gives icons[1].
        return if (level in 0..2) {
            icons[0]
        } else if (level in 3..5) {
            icons[1]
        } else if (level in 6..8) {
            icons[2]
        } else {
            icons[3]
        }
    }

    fun getLevelTextColor(level: Int): Int {
        // Uses the same groups of three as the icons but only three colors, so every level from 6
        // up, and any negative level, gets the last one.
        return if (level in 0..2) Color.parseColor("#C1805A")
        else if (level in 3..5) Color.parseColor("#706F94")
        else Color.parseColor("#EA7B20")
    }

    val subTitle: String get() {
        // Shows the not-obtained text when no limit is reached; otherwise the reached level's
        // date, which getAchieveTimeStr also turns into the not-obtained text if that level was
        // never stamped.
        return if (getMaxLevel(-1) < 0) {
            App.getInstance()!!.getString(R.string.badges_not_obtained)
        } else {
            levelList[getMaxLevel()].getAchieveTimeStr()
        }
    }

    val badgesNameResId: Int get() {
        return when (type) {
            TYPE_CATEGORY_COLORED -> R.string.sheetC_item_tit_col
            TYPE_CATEGORY_FIGURE -> R.string.sheetC_item_tit_shapes
            TYPE_CATEGORY_FOOD -> R.string.sheetC_item_tit_food
            TYPE_CATEGORY_ANIMAL -> R.string.sheetC_item_tit_animal
            TYPE_ARTIST -> R.string.achievement_item_tit_artist
            TYPE_CATEGORY_GLITTER -> R.string.achievement_item_tit_glitter
            TYPE_LOYAL_FANS -> R.string.achievement_item_tit_loyalfans
            TYPE_SHARER -> R.string.achievement_item_tit_sharer
            TYPE_USE_BOMB -> R.string.back_item_tit_bomb
            TYPE_USE_BUCKET -> R.string.back_item_tit_bucket
            else -> R.string.back_item_tit_magicwand
        }
    }

    /**
     * Wraps the count in a colored font tag, passes it as the argument of the type's string
     * resource and parses the result as HTML; with limit 20, progress 7 gives 7/20 and progress 25
     * gives just 20.
     */
    fun getBadgesLevelAchieveText(context: Context, levelIndex: Int): CharSequence {
        val str = StringBuilder().apply {
            append("<font color='#FF76B8'>")
            val limit = levelList[levelIndex].limit
            if (progress >= limit) {
                append(limit)
            } else {
                append("${progress}/${limit}")
            }
            append("</font>")
        }

        val resId = when (type) {
            TYPE_CATEGORY_COLORED -> R.string._n_col
            TYPE_CATEGORY_FIGURE -> R.string._n_shapes
            TYPE_CATEGORY_FOOD -> R.string._n_food
            TYPE_CATEGORY_ANIMAL -> R.string._n_animal
            TYPE_ARTIST -> R.string._n_artist
            TYPE_CATEGORY_GLITTER -> R.string._n_glitter
            TYPE_USE_BOMB -> R.string._n_bomb_used
            TYPE_USE_BUCKET -> R.string._n_bucket_used
            TYPE_SHARER -> R.string._n_sharer
            TYPE_LOYAL_FANS -> R.string._n_loyalfans
            else -> R.string._n_usedmagicwand
        }

        return Html.fromHtml(context.getString(resId, str))
    }

    /**
     * Hash and equality use only type, so progress and levels are ignored and a set holds at most
     * one badge per type.
     */
    override fun hashCode(): Int {
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Badges
        return type == other.type
    }

    /**
     * Returns true and stamps a level only when the increment moves the reached index: with limits
     * [5, 20], going from 4 to 5 moves it from -1 to 0 and marks level 0, while 5 to 6 returns
     * false.
     */
    fun incrementProgress(): Boolean {
        val oldMaxLv = getMaxLevel(-1)
        progress++
        val newMaxLv = getMaxLevel(-1)

        if (newMaxLv > -1 && oldMaxLv != newMaxLv && newMaxLv < levelList.size) {
            levelList[newMaxLv].markAchieve()
            return true
        }
        return false
    }
}
