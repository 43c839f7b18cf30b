/*
 * A RecyclerView holder that looks up the camera, gallery and canvas FunctionEnterView entries
 * once, so binding reuses them.
 */
package app.pixel.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.local.FunctionEnterView

class FunctionEnterHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cameraView: FunctionEnterView = view.findViewById(R.id.cameraEV)
    val galleryView: FunctionEnterView = view.findViewById(R.id.galleryEV)
    val canvasView: FunctionEnterView = view.findViewById(R.id.canvasEV)
}
