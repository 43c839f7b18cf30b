package com.bradalix.pixel.common.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities (AppCompat: support action bar, support fragment manager).
 */
open class BaseActivity : AppCompatActivity()
