package app.pixel.ui

import android.app.Activity
import com.bradalix.pixel.common.dialog.BaseDialog

/** Dialog asking the size of a new blank canvas; its content is set by the create page. */
class CanvasSizeDialog(activity: Activity) : BaseDialog(activity)
