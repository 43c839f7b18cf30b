/*
 * Caches the child views of one family scene item so binding code reuses them instead of looking
 * each one up again.
 */
package app.family

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bradalix.pixel.R
import com.bradalix.pixel.common.widget.scale.AnimationScaleFrameLayout

class FamilySceneViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each property is declared non-null, so a layout lacking any of these ids fails with
     * NullPointerException when the holder is built.
     */
    val lockIcon: ImageView = view.findViewById(R.id.lockIV)
    val sceneImage: ImageView = view.findViewById(R.id.image)
    val cloudIcon: ImageView = view.findViewById(R.id.cloudIv)

    val topIcon: ImageView = view.findViewById(R.id.topIV)
    val rayIcon: ImageView = view.findViewById(R.id.imageRayIV)
    val bottomIcon: ImageView = view.findViewById(R.id.bottomIV)
    val titleText: TextView = view.findViewById(R.id.titleTV)

    val imageCountText: TextView = view.findViewById(R.id.imgCountTV)
    val countLayout: View = view.findViewById(R.id.countLL)

    val sceneLayout: AnimationScaleFrameLayout = view.findViewById(R.id.sceneSRL)
}
