/*
 * Holds the in-memory badge list, which is parsed from the bundled badges asset on first access,
 * trimmed for older installs, and then merged with progress saved in badgesFile. Each progress
 * event finds a badge by type and increments it. When incrementProgress returns true, it queues an
 * achievement dialog through PixelTipPopup, and it then calls saveBadges. Saving runs
 * BadgesCacheWriter on a single-thread scheduler off the main thread, and each write serializes
 * the list as it stands when it runs.
 */
package app.badges

import android.content.Context
import app.io.FileUtils
import app.media.JsonHelper
import app.quests.tip.PixelTipPopup
import com.bradalix.pixel.App
import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.dialog.BadgesAchieveDialog
import com.bradalix.pixel.common.model.badges.Badges
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Executors

object BadgesStore {
    val badgesFile = File(App.instance!!.filesDir, "badges")
    /**
     * A single worker thread runs cache writes one at a time in submission order, so two quick
     * saves cannot interleave their writes to badgesFile.
     */
    private val saveScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    var badges: ArrayList<Badges>
        private set

    init {
        this.badges = ArrayList()
        // Any exception during loading, including a null asset string reaching badgesStr!!, is
        // printed and leaves badges as far as it got, at worst the empty list set above.
        try {
            val context: Context = App.instance!!
            val badgesStr: String? = try {
                FileUtils.readText(context.assets.open("badges"))
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            val list = JsonHelper.gson.fromJson<ArrayList<Badges>>(
                badgesStr!!,
                object : TypeToken<ArrayList<Badges>>() {}.type
            ) as ArrayList<Badges>
            badges = list
            // Installs older than version code 43 do not get the category badges
            if (AppSetting.firstInstallVersionCode < 43) {
                // Types 2007 to 2011 are the badges advanced by category in onPixelImageUnlocked.
                val deprecatedTypes = ArrayList<Int>()
                deprecatedTypes.add(2007)
                deprecatedTypes.add(2008)
                deprecatedTypes.add(2009)
                deprecatedTypes.add(2010)
                deprecatedTypes.add(2011)
                val tmpList= ArrayList<Badges>()
                for (badge in list) {
                    if(!deprecatedTypes.contains(badge.type)) {
                        tmpList.add(badge)
                    }
                }
                // badges and list are the same object, so the kept badges are first copied to
                // tmpList and not removed while list is being iterated.
                badges.clear()
                badges.addAll(tmpList)


            }
            val localBadges: ArrayList<Badges?>? = readLocalCache()
            if (localBadges != null) {
                for (localBadge in localBadges) {
                    // indexOf matches a cached badge to an asset badge through Badges.equals.
                    // Cached badges with no match are skipped, and matches update the asset object
                    // through copyFrom.
                    val index: Int = badges.indexOf(localBadge)
                    if (index < 0) {
                        continue
                    }
                    val remoteBadge: Badges = badges[index]!!
                    remoteBadge.copyFrom(localBadge!!)
                }
            } else {
                // No local cache yet: the first-launch badge is achieved right away
                val firstLaunchBadge =
                    findBadge(2002)
                if (firstLaunchBadge != null) {
                    firstLaunchBadge.progress = 1
                    // Level 0 gets the current time and state 3003, and that time also becomes
                    // AppSetting.lastOpenTime. saveBadges then writes the cache that later
                    // launches read instead of taking this branch.
                    firstLaunchBadge.levelList[0].achieveTime = System.currentTimeMillis()
                    firstLaunchBadge.levelList[0].state = 3003
                    AppSetting.lastOpenTime = firstLaunchBadge.levelList[0].achieveTime
                    saveBadges()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queues the dialog without showing it, and drops it when PixelTipPopup has no live activity
     * reference.
     */
    fun showAchievedDialog(badges: Badges, i: Int) {
        val activity = PixelTipPopup.activityRef?.get() as MainActivity?
        if (activity != null) {
            PixelTipPopup.pendingTips.add(BadgesAchieveDialog(activity, badges, i))
        }
    }

    fun onPixelImageUnlocked(pixelImage: PixelImage) {
        val unlockImageBadge =
            findBadge(2001)
        if (unlockImageBadge == null) {
            return
        }
        if (unlockImageBadge.incrementProgress()) {
            showAchievedDialog(unlockImageBadge, unlockImageBadge.getMaxLevel())
        }
        // Each category check runs on its own, so an image tagged both GLI and ANI advances badges
        // 2007 and 2010 in one call.
        if (!pixelImage.categories.isNullOrEmpty()) {
            incrementBadgeIfCategory(pixelImage, 2007, "GLI")
            incrementBadgeIfCategory(pixelImage, 2008, "COLORED")
            incrementBadgeIfCategory(pixelImage, 2009, "FIG")
            incrementBadgeIfCategory(pixelImage, 2010, "ANI")
            incrementBadgeIfCategory(pixelImage, 2011, "FOO")
        }
        saveBadges()
    }

    private fun incrementBadgeIfCategory(pixelImage: PixelImage, badgeType: Int, category: String) {
        val badge = findBadge(badgeType)
        if (badge == null) {
            return
        }
        if (pixelImage.categories.contains(category) && badge.incrementProgress()) {
            showAchievedDialog(badge, badge.getMaxLevel())
        }
    }

    fun incrementBadgeByIndex(i: Int) {
        // Index 2 maps to 2005, 3 to 2004 and 4 to 2006; any other index returns without saving.
        val badgeType: Int = when (i) {
            2 -> {
                2005
            }

            3 -> {
                2004
            }

            4 -> {
                2006
            }

            else -> {
                return
            }
        }
        val indexBadge = findBadge(badgeType)
        if (indexBadge == null) {
            return
        }
        if (indexBadge.incrementProgress()) {
            showAchievedDialog(indexBadge, indexBadge.getMaxLevel())
        }
        saveBadges()
    }

    /**
     * Builds a new list on each call, in list order, of badges whose isAchieveMinLevel is true.
     */
    fun getAchievedMinLevelBadges(): ArrayList<Badges> {
        val list = ArrayList<Badges>()
        for (badge in this.badges) {
            if (badge.isAchieveMinLevel) {
                list.add(badge)
            }
        }
        return list
    }

    fun saveBadges() {
        // The empty string only starts the chain. ActionObserver(0) has no case for 0, so it
        // passes both the result and any error to SimpleObserver.
        Observable.just("")
            .subscribeOn(saveScheduler)
            .map(BadgesCacheWriter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionObserver(0))
    }

    /**
     * Returns null when badgesFile is not a regular file or cannot be opened, and the init treats
     * that as a first launch.
     */
    private fun readLocalCache(): ArrayList<Badges?>? {
        try {
            val badges = badgesFile
            var cached: ArrayList<Badges?>? = null
            if (badges.isFile) {
                cached = JsonHelper.gson.fromJson<ArrayList<Badges?>?>(
                    FileUtils.readText(
                        FileInputStream(
                            badges
                        )
                    ),
                    object : TypeToken<ArrayList<Badges?>?>() {}.type
                )
            }
            return cached
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun findBadge(type: Int): Badges? {
        for (badge in this.badges) {
            if (badge.type == type) {
                return badge
            }
        }
        return null
    }
}
