/*
 * RecyclerView row holder that caches one step row's views: the step and tip text, three reward
 * containers and an action button. Each is found once by id, so binding needs no repeated lookups.
 */
package app.cooperate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class StepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val stepText: TextView = view.findViewById(R.id.stepTV)
    val tipText: TextView = view.findViewById(R.id.tipTV)
    val reward1: ViewGroup = view.findViewById(R.id.reward1)
    val reward2: ViewGroup = view.findViewById(R.id.reward2)
    val reward3: ViewGroup = view.findViewById(R.id.reward3)
    val actionButton: Button = view.findViewById(R.id.actionBtn)
}
