/*
 * Builds the palette picker dialog: a vertical list of PixelSaveLauncher.palettes with the current
 * paletteIndex preselected. Its confirm button hands the adapter to MultiClickListener kind 0,
 * which saves and broadcasts a changed choice. Both the close icon and the root view only dismiss
 * the dialog.
 */
package app.animation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.draw.PalettesAdapter
import com.bradalix.pixel.common.dialog.BaseDialog

class PalettesDialog(context: FragmentActivity) : BaseDialog(context) {
    val rootView: ViewGroup
    init {
        setNeedShowAnim(false)

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_draw_palettes, null) as ViewGroup
        val adapter = PalettesAdapter()
        // The adapter is seeded from the shared state, so reopening the dialog shows the last
        // confirmed palette. Selecting in the list alone changes nothing until confirm is pressed.
        adapter.selectedIndex = PixelSaveLauncher.paletteIndex
        adapter.palettesList = PixelSaveLauncher.palettes
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        val confirmTv = rootView.findViewById<Button>(R.id.confirm_tv)
        confirmTv.setOnClickListener(MultiClickListener(0,this,adapter))
        setContentView(rootView)
        resetDialogWidth()
        val closeImageView = rootView.findViewById<View>(R.id.iv_close)
        closeImageView.setOnClickListener(DismissClickListener(this,0))
        // Taps on the root view also dismiss the dialog, since mode 1 acts the same as mode 0.
        rootView.setOnClickListener (DismissClickListener(this,1))


    }
}
