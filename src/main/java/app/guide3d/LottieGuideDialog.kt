/*
 * Plays the five-step 3D coloring guide in a dialog as a chain of Lottie animations. Each
 * playAnimationByIndex call shows one step's title and animation and attaches an
 * AnimationAdvanceListener. When that animation ends, the listener clears all listeners and calls
 * back with the next index, so the steps cycle past the last one back to the first.
 */
package app.guide3d

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BaseDialog
import kotlin.jvm.internal.Ref

class LottieGuideDialog(context: FragmentActivity) : BaseDialog(context, false) {
    
    val rootView = LayoutInflater.from(context).inflate(R.layout.app_guide_3d_dialog_lottie, null)
    val titleView = rootView.findViewById<TextView>(R.id.title)
    val animationView: LottieAnimationView = rootView.findViewById(R.id.iconLav)
    val guideItems = ArrayList<Pair<Int, String>>()
    
    init {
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
        
        playAnimationByIndex(START_INDEX)
    }
    
    fun playAnimationByIndex(index: Int) {
        // The listener reads this box, so it advances from the wrapped index rather than the raw
        // argument.
        val refIndex = Ref.IntRef()
        refIndex.element = index
        // Start over from the first step once all steps have played
        if (refIndex.element >= guideItems.size) {
            refIndex.element = START_INDEX
        }
        
        titleView.setText(guideItems[refIndex.element].first)
        animationView.setAnimation("lottie/${guideItems[refIndex.element].second}")
        // Uses the raw argument, so steps past index 1 play twice and earlier ones once. A wrapped
        // call with index 5 also plays step 0 twice.
        animationView.setRepeatCount(if (index > 1) 1 else 0)
        animationView.playAnimation()
        animationView.addAnimatorListener(AnimationAdvanceListener(this, refIndex))
    }
    
    companion object {
        const val START_INDEX = 0
    }
}
