/*
 * Shared state for collection events: a cache of loaded items keyed by collection id, the list of
 * ids whose reward was claimed, and countdown fields. loadCollectionDetails fetches an item on an
 * IO thread and passes the result on the main thread to CollectionDetailsHandler or
 * CollectionDetailsErrorHandler, which fill the cache and bind the fragment. isRewardCollected
 * reads the claimed ids from AppSetting on first use; code that adds ids writes the list back
 * itself.
 */
package app.active

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.time.TimestampManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

object CollectionRewards {

    /**
     * Values are stored as Any? and cast back to ActiveItem by readers; the HashMap has no
     * synchronization.
     */
    val activeItemCache: HashMap<String, Any?> = HashMap<String, Any?>()

    @JvmField
    var currentDayIndex: Int = -1
    var rewardStore: Disposable? = null
    /** Ticker of the event pinned in the library (see TickConsumer). */
    var countdownDisposable: Disposable? = null
    /** Seconds left of the pinned event; counted down by TickConsumer. */
    var closeIn: Int = 0
    /**
     * Stays null until first read from the KEY_LC_REWARD_IDS setting.
     */
    var rewardIds: ArrayList<String>? = null
    val secondsUntilExpiry: Int
        /**
         * 距首次打开当天零点起 8 天的剩余时间（秒）
         */
        get() {
            val firstOpenTime: Long = AppSetting.firstOpenTime
            // Calendar.getInstance() uses the default time zone, so the window starts at local
            // midnight.
            val firstOpenCalender: Calendar = Calendar.getInstance()
            firstOpenCalender.setTimeInMillis(firstOpenTime)
            firstOpenCalender.set(Calendar.HOUR_OF_DAY, 0)
            firstOpenCalender.set(Calendar.MINUTE, 0)
            firstOpenCalender.set(Calendar.SECOND, 0)
            firstOpenCalender.set(Calendar.MILLISECOND, 0)

            // 首次打开当天零点 + 8 天
            val weekEndTimeInMill: Long =
                firstOpenCalender.getTimeInMillis() + 691200000L


            // Example: midnight of the first-open day plus 691200000 ms (8 × 86400 × 1000); if
            // server time is two days past that midnight, the result is 6 × 86400 = 518400
            // seconds. After the eighth day it goes negative.
            return ((weekEndTimeInMill - TimestampManager.getCurrentServerTimeMillis()) / 1000).toInt()
        }

    fun loadCollectionDetails(
        callback: ActiveLoadCallback,
        id: String,
        adjustImages: Boolean
    ) {
        val observable = PixelApiFactory.getApi()
            .getCollectionDetails(id)
        // With no observable, nothing is requested and neither handler runs, so the fragment is
        // not bound.
        if (observable != null) {
            // The request runs on the IO scheduler, while both handlers run on the main thread,
            // where they touch the fragment and the cache.
            observable.subscribeOn(
                Schedulers.io()
            )
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    CollectionDetailsHandler(
                        callback,
                        id,
                        adjustImages
                    ),
                    CollectionDetailsErrorHandler(callback)
                )
        }
    }

    fun isRewardCollected(collectId: String): Boolean {
        if (rewardIds == null) {
            rewardIds = AppSetting.readList("KEY_LC_REWARD_IDS")
        }
        // Returns false when the stored list could not be read.
        return rewardIds != null && rewardIds!!.contains(collectId)
    }
}
