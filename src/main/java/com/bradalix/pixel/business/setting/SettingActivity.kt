/*
 * Builds the settings screen: it registers with ActivityStack, sets up the toolbar and a white
 * status bar, and shows the app version. It fills two switches from AppSetting and attaches
 * numbered click listeners to the rows. Three counters gate a hidden entry to DebugActivity
 * through openDebugActivity, and safeStartActivity starts an intent only when one is given.
 */
package com.bradalix.pixel.business.setting

import app.ui3.SettingClickListener
import app.ui3.SettingLongClickListener
import app.ui3.SwitchClickListener
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.debug.DebugActivity
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.ui.BaseActivity
import com.safedk.android.utils.Logger
import app.media.AppUtils
import app.activity.ActivityStack

class SettingActivity : BaseActivity() {

    /**
     * Read by openDebugActivity together with the two long-press counters below.
     */
    var debugTapCount = 0
    var versionLongPressCount = 0
    var settingLongPressCount = 0

    fun openDebugActivity() {
        // All three thresholds must hold at once: ten or more taps plus at least one long press of
        // each kind, so with nine taps nothing happens.
        if (debugTapCount >= 10 && versionLongPressCount >= 1 && settingLongPressCount >= 1) {
            safeStartActivity(this, Intent(this, DebugActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        ActivityStack.getInstance().register(this)

        val toolbar: Toolbar = findViewById(R.id.activity_toolbar)
        toolbar.setTitle(R.string.action_settings)
        toolbar.setOnLongClickListener(SettingLongClickListener(this, 1))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        val window = this.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            window.statusBarColor = App.context!!.resources.getColor(android.R.color.white)
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        val versionName = findViewById<TextView>(R.id.version)
        // Package info is initialised before each read; missing info gives an empty name and code
        // 0, so the label reads "v (0)", while name 1.2 with code 5 gives "v1.2 (5)".
        AppUtils.initPackageInfo()
        val nameInfo = AppUtils.packageInfo
        val name: String = if (nameInfo == null) "" else nameInfo.versionName
        AppUtils.initPackageInfo()
        val codeInfo = AppUtils.packageInfo
        val code: Int = if (codeInfo == null) 0 else codeInfo.versionCode
        versionName.text = "v" + name + " (" + code + ")"
        findViewById<View>(R.id.followTelegram).setOnClickListener(
            SettingClickListener(
                this,
                0
            )
        )
        findViewById<View>(R.id.joinTelegram).setOnClickListener(
            SettingClickListener(
                this,
                1
            )
        )
        findViewById<View>(R.id.feedback).setOnClickListener(SettingClickListener(this, 2))
        val hideComplete = findViewById<Switch>(R.id.hideComplete)
        // Each switch starts from its stored AppSetting value, and the click listener sits on its
        // whole row layout rather than on the switch itself.
        hideComplete.isChecked = AppSetting.isHideComplete
        val hideCompleteLayout = findViewById<View>(R.id.hideCompleteLayout)
        hideCompleteLayout.setOnClickListener(SwitchClickListener(hideComplete, 0))
        val autoSwitchColor = findViewById<Switch>(R.id.autoSwitchColor)
        autoSwitchColor.isChecked = AppSetting.isAutoSwitchColor
        val autoSwitchColorLayout = findViewById<View>(R.id.autoSwitchColorLayout)
        val gallerySettingTv = findViewById<View>(R.id.galleryAndBrowse_settings)
        autoSwitchColorLayout.setOnClickListener(SwitchClickListener(autoSwitchColor, 1))
        // For installs whose first version code is 40 or higher, the auto-switch-color row and the
        // gallery settings view are hidden.
        if (AppSetting.firstInstallVersionCode >= 40) {
            autoSwitchColorLayout.visibility = View.GONE
            gallerySettingTv.visibility = View.GONE
        }
        versionName.setOnClickListener(SettingClickListener(this, 3))
        versionName.setOnLongClickListener(SettingLongClickListener(this, 0))
        findViewById<View>(R.id.open_source).setOnClickListener(SettingClickListener(this, 4))
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
