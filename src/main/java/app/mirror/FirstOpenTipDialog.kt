package app.mirror

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.applovin.mediation.nativeAds.DispatchingClickListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BaseDialog

/** Shown the first time a mirror picture opens: how to colour it; the close button dismisses. */
class FirstOpenTipDialog(activity: Activity) : BaseDialog(activity) {
    init {
        val rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tip_guide, null, false)
        rootView.findViewById<TextView>(R.id.tip_text).text =
            activity.getString(R.string.color_guide_1) + "\n" + activity.getString(R.string.color_guide_2)
        rootView.findViewById<TextView>(R.id.btn_close).setOnClickListener(DispatchingClickListener(this, 15))
        setContentView(rootView)
    }
}
