/*
 * A debug settings screen. It sets up a toolbar with a back arrow, and on Android M and later it
 * makes the status bar white with dark icons. It attaches a DebugActionListener to each of three
 * clickable views, using indices 0, 1 and 2. It then fills three checkboxes from AppSetting flags
 * and gives each a DebugCheckListener with its own index. Every listener is identified only by the
 * index passed in, so the index order must match whatever the listeners expect.
 */
package com.bradalix.pixel.business.debug

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import app.debug.ui.DebugActionListener
import app.debug.ui.DebugCheckListener
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.ui.BaseActivity

/**
 * 测试模式
 */
class DebugActivity : BaseActivity() {

    companion object {

        private const val defaultFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_debug)

        val toolbar = findViewById<Toolbar>(R.id.activity_toolbar)
        toolbar.title = "测试模式"
        setSupportActionBar(toolbar)
        // setSupportActionBar was called just above, so the action bar exists and the non-null
        // assertions hold.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.mipmap.ic_arrow_black)

        val window: Window = this.window
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = window.decorView
            window.statusBarColor = App.instance!!.resources.getColor(android.R.color.white)
            var systemUiVisibility = decorView.systemUiVisibility
            // OR-ing into the current flags keeps any system UI flags already set on the decor
            // view.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = systemUiVisibility
        }

        findViewById<View>(R.id.show_3d_diy).setOnClickListener(
                DebugActionListener(
                        this,
                        0
                )
        )
        findViewById<View>(R.id.grid_style).setOnClickListener(
                DebugActionListener(
                        this,
                        1
                )
        )
        findViewById<View>(R.id.android_grid).setOnClickListener(
                DebugActionListener(
                        this,
                        2
                )
        )

        var check = findViewById<CheckBox>(R.id.show_image)
        // The initial state is set before the listener is attached, so restoring the stored value
        // does not trigger a change callback.
        check.isChecked = AppSetting.isShowTestImage
        check.setOnCheckedChangeListener(
                DebugCheckListener(
                        0
                )
        )
        // The same variable is reused for each checkbox, and each one is again filled before its
        // listener is attached.
        check = findViewById(R.id.use_test_server)
        check.isChecked = AppSetting.isUseTestServer
        check.setOnCheckedChangeListener(
                DebugCheckListener(
                        1
                )
        )
        check = findViewById(R.id.force_cancel_vip)
        check.isChecked = AppSetting.isForceCancelVip
        check.setOnCheckedChangeListener(
                DebugCheckListener(
                        2
                )
        )
    }
}
