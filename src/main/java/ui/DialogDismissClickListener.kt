/*
 * Click listener that closes the MeditationRewardDialog; both type values lead to the same dismiss
 * call.
 */
package ui

import android.view.View

class DialogDismissClickListener(val owner: MeditationRewardDialog, val type: Int) : View.OnClickListener{
     override fun onClick(v: View) {
         when (type) {
             0 -> owner.dismiss()
             else -> owner.dismiss()
         }
     }

}
