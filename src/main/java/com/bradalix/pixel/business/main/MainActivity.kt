/*
 * Hosts the app's four-tab home screen: a view pager with swiping turned off, fed by
 * MainPagerAdapter and switched by the bottom bar's MainTabListener callback or by a
 * GotoMainTabEvent. onCreate wires the views, adds the daily badge progress, shows pending badge
 * dialogs, makes a one-time UMP consent request, sets up the push token, syncs VIP state and
 * music, and then handles any deep link; onNewIntent sends later links to the same handler.
 * EventBus subscriptions are registered in onCreate and removed in onDestroy. They queue post-edit
 * dialogs on PixelTipPopup.pendingTips, slide in the unfinished-image tip and start ad work.
 */
package com.bradalix.pixel.business.main

import adsdk.AdSdkInitEvent
import tip.CheckInCallback
import app.quests.tip.PixelTipPopup
import dailyquest.CheckInDialog
import app.consent.ConsentManager
import app.badges.BadgesStore
import app.family.FamilyDataManager
import app.push.FirebaseReporter
import app.media.SafeToast
import app.active.ThumbnailBitmapTarget
import app.push.FcmTokenCallback
import app.tab.MainTabListener
import app.ui2.UnfinishedImages
import app.widget.TipAutoHider
import permission.PermissionRequester
import familyguide.FamilyGuideDialog
import app.activity.ActivityStack
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenlazo.MmkvStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.fenlazo.EventLogger
import com.fenlazo.ad.AdConfigManager
import com.fenlazo.DateUtils2
import com.fenlazo.DeviceIdProvider
import com.fenlazo.ad.UmpConsentCallback
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.main.tab.BottomBarItemView
import com.bradalix.pixel.business.main.tab.MainBottomBarView
import com.bradalix.pixel.business.main.widget.UnFinishImageTipView
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.ads.DismissedCallback
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.BonusDialog
import com.bradalix.pixel.common.dialog.RateUsDialog
import com.bradalix.pixel.common.model.badges.Badges
import com.bradalix.pixel.common.model.event.EditMidExitEvent
import com.bradalix.pixel.common.model.event.FamilyOnlineLoadedEvent
import com.bradalix.pixel.common.model.event.GotoMainTabEvent
import com.bradalix.pixel.common.model.event.MainTabChangedEvent
import com.bradalix.pixel.common.model.event.ReceiveBonusImageEvent
import com.bradalix.pixel.common.model.event.ResultActivityFinishedEvent
import com.bradalix.pixel.common.model.event.ShowUnFinishImageTipEvent
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.music.MusicManager
import com.bradalix.pixel.common.purchase.PixelPurchase
import com.bradalix.pixel.common.ui.BaseActivity
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.ScrollableViewPager
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class MainActivity : BaseActivity(), MainTabListener {
    /**
     * Assigned in onCreate; switchTab and onRestoreInstanceState dereference it with !!, so they
     * must not run before onCreate.
     */
    @JvmField
    var viewPager: ScrollableViewPager? = null
    @JvmField
    var bottomBar: MainBottomBarView? = null
    @JvmField
    var unFinishTipView: UnFinishImageTipView? = null
    /**
     * Makes the notification permission check in onResume run once per activity instance; it is
     * set even on API levels below 33, where nothing is requested.
     */
    @JvmField
    var permissionRequested = false
    /**
     * Starts at 0, so the first back press always exceeds the 2-second window and only shows the
     * toast.
     */
    @JvmField
    var lastBackPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)
        Analyze.sendEvent("main", "action", "show")
        ActivityStack.getInstance().register(this)

        // 切换主页
        viewPager = findViewById<ScrollableViewPager>(R.id.main_container)
        // With paging off, only switchTab changes pages; a limit equal to the four-page count
        // keeps every page within range of any current item, so switching tabs does not tear
        // fragments down.
        viewPager?.apply {
            setPagingEnabled(false)
            setDisableAnim(true)
            offscreenPageLimit = MainPagerAdapter.TOTAL_POSITION
            adapter = MainPagerAdapter(supportFragmentManager)

            currentItem = 0
        }

        Analyze.sendEvent("main", "action", "library_show")
        bottomBar = findViewById(R.id.main_bottom_bar)
        bottomBar?.listener = this

        // 底部提示进度
        unFinishTipView = findViewById<UnFinishImageTipView>(R.id.unFinishTipView)
        // A SoftReference lets the popup reach this activity without keeping it alive after it is
        // destroyed.
        PixelTipPopup.activityRef = SoftReference(this)

        // 每天首次打开时累计徽章进度
        val lastOpenTime = AppSetting.lastOpenTime
        val currentTimeMillis = System.currentTimeMillis()
        // Progress is added at most once per calendar day: if the saved open time falls on another
        // day, badge 2002 is incremented and today's time is stored before the badges are saved.
        if (!DateUtils2.isSameDay(Date(lastOpenTime), Date(currentTimeMillis))) {
            val badges: Badges? = BadgesStore.findBadge(2002)
            badges?.incrementProgress()
            AppSetting.lastOpenTime = currentTimeMillis
            BadgesStore.saveBadges()
        }
        // Every level of every badge is checked, so several achievement dialogs may be shown in
        // one launch.
        for (item in BadgesStore.badges) {
            for (index in 0 until item.levelList.size) {
                if (item.levelList[index].waitReward()) {
                    BadgesStore.showAchievedDialog(item, index)
                }
            }
        }

        // 未获取过 UMP 授权时请求授权信息
        val adConfigManager = AdConfigManager.instance
        // Consent is requested only while the stored "is_ump_obtained" flag is false or absent;
        // the same UmpConsentCallback is handed to both the success and the failure listeners.
        if (!MmkvStorage.getInstance().getMmkv().decodeBool("is_ump_obtained", false)) {
            if (FirebaseReporter.instanceLazy.value.initFirebase()) {
                FirebaseReporter.instanceLazy.value.analytics().logEvent("initUMP", Bundle())
                EventLogger.getInstance().log("AD : initUMP -->null")
            }
            val loadAdListener = UmpConsentCallback(adConfigManager, this)
            val parameters = ConsentRequestParameters.Builder().build()
            ConsentManager.consentInformation = UserMessagingPlatform.getConsentInformation(this)
            ConsentManager.consentInformation.requestConsentInfoUpdate(
                this, parameters,
                androidx.privacysandbox.ads.adservices.java.internal.a_2(3, this, loadAdListener),
                androidx.activity.result.ConsentFailureListener(2, loadAdListener)
            )
        }

        val reporter = FirebaseReporter.instanceLazy.value
        // An empty reporter userId falls back to the stored "uuid", or to an empty string if none
        // is stored.
        if (reporter.userId.length == 0) {
            reporter.userId = MmkvStorage.getInstance().getMmkv().decodeString("uuid") ?: ""
        }
        // The FCM token is fetched only when Firebase initialisation reports success.
        if (reporter.initFirebase()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenCallback(reporter, 0))
        }
        PixelPurchase.syncVIPState()
        if (MusicManager.isDownloadedMusic() && MusicManager.isGlobalPlay()) {
            MusicManager.playBackgroundMusic()
        }
        handleIntentLink(intent)
        // Reports "diamond" for VIP bought with diamonds, "money" for any other VIP and "not" for
        // non-VIP users.
        Analyze.sendEvent("vip", "vipType",
            if (UserProxy.isVip())
                if (UserProxy.isDiamondBuyVip) "diamond" else "money"
            else "not"
        )

    }


    override fun switchTab(position: Int) {
        // Analytics and MainTabChangedEvent are sent only on an actual change; the pager item and
        // currentTab are set even when the same tab is picked again.
        if (position != viewPager!!.currentItem) {
            val eventAction = when (position) {
                MainPagerAdapter.LIBRARY -> "library_show"
                MainPagerAdapter.DISCOVER -> "discovery_show"
                MainPagerAdapter.FAMILY -> "family_show"
                else -> "me_show"
            }
            Analyze.sendEvent("main", "action", eventAction)
            // The stored scene count is 0 or more once the family tab has been opened with data
            // loaded, which turns off the negative-count check for the family guide in
            // onResultActivityFinishedEvent.
            if (position == MainPagerAdapter.FAMILY && FamilyDataManager.familyData != null) {
                AppSetting.lastSceneCount = FamilyDataManager.familyData!!.sceneList.size
            }
            EventBus.getDefault().post(MainTabChangedEvent(position))
        }
        viewPager!!.currentItem = position
        currentTab = position
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After a state restore the pager always goes back to the library tab, whatever page was
        // saved; currentTab is left unchanged.
        viewPager!!.currentItem = MainPagerAdapter.LIBRARY
    }

    /**
     * Links carry "content" and "signature" query parameters. The signature must equal the
     * lowercase DeviceIdProvider.encryptSHA1ToString hash of content followed by "pixelcoloring",
     * or an "invalid" toast is shown and nothing else happens. Any parsing error is caught and
     * printed, so a malformed link shows no dialog.
     */
    fun handleIntentLink(intent: Intent?) {
        if (intent != null) {
            val data = intent.data
            if (data != null) {
                try {
                    val content = data.getQueryParameter("content")
                    val md5 = data.getQueryParameter("signature")
                    if (md5 != DeviceIdProvider.encryptSHA1ToString(
                            (content + "pixelcoloring")
                        ).lowercase(Locale.ROOT)
                    ) {
                        SafeToast.makeText(App.instance!!, R.string.invalid,
                            Toast.LENGTH_LONG).show()
                        return
                    }
                    when (data.path) {
                        "/bonus/image" -> {
                            // For content "id=123", splitting on "=" gives ["id", "123"], so picId
                            // is "123".
                            val picId = content!!.split("=").toTypedArray()[1]
                            BonusDialog.showForImage(this, picId)
                        }
                        "/bonus/goods" -> {
                            // For content "id=42,bomb=2,magic=1", picId is "42" and the tools
                            // become ToolAndCount(3, 2) and ToolAndCount(4, 1); a non-numeric
                            // count throws and falls into the catch.
                            val parts = content!!.split(",").toTypedArray()
                            val picId = parts[0].replace("id=", "")
                            val tools = ArrayList<ToolAndCount>()
                            for (i in 1 until parts.size) {
                                val toolAndCount = parts[i].split("=").toTypedArray()
                                val count: Int = Integer.valueOf(toolAndCount[1])
                                val tc = when(toolAndCount[0]) {
                                    "bomb" -> {
                                        ToolAndCount(3, count)
                                    }
                                    "magic" -> {
                                        ToolAndCount(4, count)
                                    }
                                    "diamond" -> {
                                        ToolAndCount(5, count)
                                    }
                                    else -> {
                                        null
                                    }
                                }
                                if (tc != null) tools.add(tc)
                            }
                            BonusDialog.showForTool(this, picId, tools)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 让Fragment优先处理backPress事件
            val fragments = supportFragmentManager.fragments
            // Each BaseFragment gets a chance to consume back first; the first one that returns
            // true stops further handling.
            for (fragment in fragments) {
                if (fragment is BaseFragment) {
                    if (fragment.onKeyDown(keyCode, event)) {
                        return true
                    }
                }
            }
            // A press more than 2000 ms after the last recorded one only shows the hint and
            // records its time. For example, presses at t and t+1500 ms differ by 1500, which is
            // not over 2000, so the second press exits.
            if (System.currentTimeMillis() - lastBackPressTime > 1000*2) {
                lastBackPressTime = System.currentTimeMillis()
                val app = App.instance
                SafeToast.showToast(app, app, R.string.press_back_again, 0)
                return true
            }
            // 2秒内按2次返回, 关闭整个应用程序
            finish()
            try {
                // After finish(), the process is killed outright, so the whole app stops, not just
                // this activity.
                Process.killProcess(Process.myPid())
                System.exit(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntentLink(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // On Android 13+, POST_NOTIFICATIONS is requested once per instance, only after the game
        // has been opened and only if it is not already granted.
        if (AppSetting.isOpenedGame && !permissionRequested) {
            if (Build.VERSION.SDK_INT >= 33) { // android 13
                if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(
                        this@MainActivity, Manifest.permission.POST_NOTIFICATIONS)){
                    PermissionRequester.request(this@MainActivity, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            }
            permissionRequested = true
        }
        // Tips are scheduled 200 ms after resume except while the family tab is current.
        if (currentTab != MainPagerAdapter.FAMILY) {
            PixelTipPopup.scheduleTip(200L)
        }
    }

    /*
    监听底部未完成作品显示事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShowUnFinishImageTipEvent(showUnFinishImageTipEvent: ShowUnFinishImageTipEvent) {
        // Being sticky, the most recent event is also delivered when this activity registers. A
        // local thumbnail file is loaded with memory and disk caching off, presumably so a changed
        // file is read fresh. Otherwise, normal images are loaded from their URL with full disk
        // caching; if neither applies, the view keeps its old image.
        val tipView = unFinishTipView!!
        val pixelImage = showUnFinishImageTipEvent.pixelImage
        tipView.image = pixelImage
        val localStorePathByName = pixelImage.getLocalStorePathByName("thumbnail.jpg")
        if (localStorePathByName.exists()) {
            val thumbnailView: ImageView = tipView.imageView!!
            GlideApp.with(tipView).load(localStorePathByName.absolutePath).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(thumbnailView)
        } else if (pixelImage.isNormal) {
            val thumbnailView: ImageView? = tipView.imageView
            // Int.MIN_VALUE is Glide's original-size marker, so the bitmap is not downscaled to
            // the view.
            GlideApp.with(tipView).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .load(pixelImage.thumbnailUrl)
                .into(ThumbnailBitmapTarget(tipView, thumbnailView, 3))
        }
        val percentView: TextView = tipView.tipText!!
        percentView.text = "${tipView.image!!.intPercent}%"

        // 从屏幕右侧滑入
        val panelView: View = tipView.contentView!!
        val context: Context = tipView.context!!
        val metrics = DisplayMetrics()
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // If no display is returned, the metrics stay zero, so the panel starts at its final
        // position and the slide is not visible.
        if (manager.defaultDisplay != null) {
            manager.defaultDisplay.getMetrics(metrics)
        }
        // Starting one screen width to the right and animating to 0 over 300 ms slides the panel
        // in from the right edge, after which TipAutoHider runs.
        panelView.translationX = metrics.widthPixels.toFloat()
        tipView.visibility = View.VISIBLE
        tipView.contentView!!.animate().translationX(0f).setDuration(300L)
            .withEndAction(TipAutoHider(tipView, 0)).start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultActivityFinishedEvent(event: ResultActivityFinishedEvent) {
        // Only results from the editor queue dialogs, in this order: check-in, rate-us, then
        // family guide.
        if (event.fromEdit) {
            if (AppSetting.isCanShowCheckInDialog) {
                val checkInCallback = CheckInCallback(this)
                PixelTipPopup.pendingTips.add(CheckInDialog(this, checkInCallback))
            }

            val rateUsDialog = RateUsDialog.create(this)
            if (rateUsDialog != null) {
                PixelTipPopup.pendingTips.add(rateUsDialog)
            }

            val familyDialogShown = AppSetting.getKV().getBoolean("KEY_SHOW_FAMILY_DLG", false)
            var familyGuideDlg: FamilyGuideDialog? = null
            // The guide needs it never to have been shown, the family tab never opened with data
            // (scene count still negative) and at least 4 finished images. The shown flag is saved
            // when the dialog is built, before it is displayed.
            if (!familyDialogShown && AppSetting.lastSceneCount < 0) {
                if (UnfinishedImages.finishedImages.size >= 4) {
                    AppSetting.getKV().putBoolean("KEY_SHOW_FAMILY_DLG", true)
                    val dialog = FamilyGuideDialog(this)
                    dialog.listener = this
                    dialog.setNeedShowAnim(false)
                    familyGuideDlg = dialog
                }
            }
            if (familyGuideDlg != null) {
                PixelTipPopup.pendingTips.add(familyGuideDlg)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBonusImageEvent(event: ReceiveBonusImageEvent) {
        // Reuses the tab-switch path so the bottom bar and the pager both move to the library.
        onGotoMainTabEvent(GotoMainTabEvent(MainPagerAdapter.LIBRARY))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyOnlineLoadedEvent(event: FamilyOnlineLoadedEvent) {
        if (event.showRedDot) {
            // This only turns the family tab's red dot on; nothing here hides it.
            bottomBar?.apply {
                (itemViews[MainPagerAdapter.FAMILY] as BottomBarItemView).hintView!!.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotoMainTabEvent(event: GotoMainTabEvent) {
        // The bottom bar is updated first, then the page; if the bar is null, neither happens.
        bottomBar?.apply {
            selectTab(event.position, false)
            switchTab(event.position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditMidExitEvent(event: EditMidExitEvent) {
        Analyze.sendInterTimingEvent("exitEdit", false)
        Analyze.sendEvent("image_page_close", "reason", "mid_will_inter")

        // Unless enhanced ad mode is on, at most one mid-edit interstitial is shown per day: if
        // the last one was shown today, the skip is logged and the method returns.
        if (!AppSetting.isEnhancedAD && DateUtils.isToday(AppSetting.getKV().getLong("KEY_LAST_SHOW_MID_AD_TIME", 0))) {
            Analyze.sendEvent("image_page_close", "reason", "mid_will_inter_intercept")
            Analyze.sendInterSkipEvent("exitEdit", false, "6")
            return
        }
        AdsManager.showInterstitial(this, "exitEdit", object : DismissedCallback {
            override fun afterDismissed() {
            }
        })
    }

    /*
    监听广告 sdk 初始化
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAdSdkInitComplete(event: AdSdkInitEvent) {
        // Sticky delivery means preloading still happens when the SDK finished initialising before
        // this activity registered.
        AdsManager.preloadAllAd(this)
    }

    companion object {
        /**
         * Shared across instances; it holds the last tab set by switchTab and is read in onResume.
         */
        @JvmField
        var currentTab: Int = MainPagerAdapter.LIBRARY
    }
}
