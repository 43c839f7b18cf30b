/*
 * Shows the 3D coloring guide as swipeable pages in a dialog built for the settings screen. Init
 * fills the five-entry step list of title string and Lottie file, sets the inflated layout as
 * content, wires the close button and titles the first step. It then attaches a pager adapter and
 * a page listener, which each receive this dialog.
 */
package app.guide3d

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.three.widget.FillColor3DGuideDialogPageListener
import com.bradalix.pixel.business.edit.three.widget.FillColor3DGuideDialogPagesPagerAdapter
import com.bradalix.pixel.business.setting.SettingActivity
import com.bradalix.pixel.common.dialog.BaseDialog

class GuidePagerDialog(context: SettingActivity) : BaseDialog(context, false) {
    
    companion object {
        const val START_INDEX = 0
    }
    
    val rootView = LayoutInflater.from(context).inflate(R.layout.app_guide_3d_dialog_pager, null)
    val titleView = rootView.findViewById<TextView>(R.id.title)
    val guideItems = ArrayList<Pair<Int, String>>()
    
    init {
        val viewPager: ViewPager = rootView.findViewById(R.id.pages)
        
        // Each step pairs a title string with its Lottie animation file
        guideItems.add(Pair(R.string.color_guide_1, "guide_3d_1.json"))
        guideItems.add(Pair(R.string.color_guide_2, "guide_3d_2.json"))
        guideItems.add(Pair(R.string.color_guide_3, "guide_3d_3.json"))
        guideItems.add(Pair(R.string.color_guide_4, "guide_3d_4.json"))
        guideItems.add(Pair(R.string.color_guide_5, "guide_3d_5.json"))
        
        setContentView(rootView)
        resetDialogWidth()
        
        rootView.findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }
        
        // Set directly, since a page change listener is not called for the page shown at start.
        titleView.setText(guideItems[START_INDEX].first)
        
        // Keeps up to three pages on each side alive, so nearby steps are not rebuilt while
        // swiping.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = FillColor3DGuideDialogPagesPagerAdapter(this)
        viewPager.addOnPageChangeListener(FillColor3DGuideDialogPageListener(this))
    }
}
