/*
 * Builds a two-button dialog from the shared confirm layout. Cancel only closes it, while the go
 * button closes it and then asks listener to switch to the MainPagerAdapter.FAMILY tab.
 */
package familyguide

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.tab.MainTabListener
import com.bradalix.pixel.R
import com.bradalix.pixel.business.main.MainPagerAdapter
import com.bradalix.pixel.common.dialog.BaseDialog

/**
 * Shown once, after a few finished pictures: invites the player to the family tab.
 */
class FamilyGuideDialog(activity: Activity) : BaseDialog(activity) {
    /**
     * The caller sets this after construction. While it is null, the go button only closes the
     * dialog.
     */
    var listener: MainTabListener? = null

    init {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_layout, null) as ViewGroup
        setContentView(root)
        resetDialogWidth()
        root.findViewById<TextView>(R.id.tv_title).setText(R.string.family_guide_title)
        root.findViewById<TextView>(R.id.tipTV).setText(R.string.family_guide_msg)
        root.findViewById<TextView>(R.id.cancelBtn).setOnClickListener { dismiss() }
        val goButton = root.findViewById<TextView>(R.id.confirmBtn)
        goButton.setText(R.string.family_guide_go)
        goButton.setOnClickListener {
            // The dialog is dismissed before the tab switch.
            dismiss()
            listener?.switchTab(MainPagerAdapter.FAMILY)
        }
    }
}
