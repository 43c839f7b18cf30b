package listener

import android.view.View
import com.bradalix.pixel.business.family.details.FamilyDetailsFragment

/**
 * Buttons of the family scene screen: 0 closes it, 1 brings the picture list back into view.
 */
class FragmentClickListener(val fragment: FamilyDetailsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.activity?.finish()
            else -> MapClickCallback.slidePanel(fragment, true)
        }
    }
}
