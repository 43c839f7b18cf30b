package app.cache

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import com.bradalix.pixel.R
import com.bradalix.pixel.business.discover.jigsaw.JigsawResultActivity
import com.bradalix.pixel.business.main.MainActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * Buttons of the jigsaw result: 0 goes back to the main screen, 1 returns to the boards to pick
 * the next one, 2 saves the assembled picture (asking for storage access where the system needs it).
 */
class JigsawResultClickListener(val activity: JigsawResultActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val intent = Intent(activity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
            1 -> activity.finish()
            else -> {
                val perm = Manifest.permission.WRITE_EXTERNAL_STORAGE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || EasyPermissions.hasPermissions(activity, perm)) {
                    activity.saveResultImage()
                } else {
                    EasyPermissions.requestPermissions(activity, activity.getString(R.string.no_storage_permission), 16061, perm)
                }
            }
        }
    }
}
