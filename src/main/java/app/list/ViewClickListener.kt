/*
 * Handles two library clicks chosen by kind: 0 reloads the library through WindowHelper, and any
 * other kind builds a bottom sheet listing every loaded category name in a flow layout, whose item
 * clicks go to CategoryClickListener with the dialog.
 */
package app.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch.WindowHelper
import app.ui.CategoryClickListener
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.LibraryFragment
import com.bradalix.pixel.common.widget.flow.AutoFlowLayout
import com.bradalix.pixel.common.widget.flow.FlowAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Library clicks: kind 0 retries the library load, kind 1 (the icon right of the tabs) opens the
 * category chooser, a bottom sheet of every category name.
 */
class ViewClickListener(private val fragment: LibraryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> WindowHelper.loadLibrary(fragment)
            else -> {
                // Without a loaded library there is nothing to list, so the click does nothing.
                val categories = WindowHelper.library?.categoryList ?: return
                val context = v.context
                val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
                val flowLayout = AutoFlowLayout(context, null)
                // The 16dp dimension in pixels pads the sheet on all sides and each name
                // horizontally, with half of it above and below a name; 48px gives 24px.
                val padding = context.resources.getDimension(R.dimen.dp16).toInt()
                flowLayout.setPadding(padding, padding, padding, padding)
                // Names keep categoryList order, so positions match category indexes.
                flowLayout.setAdapter(object : FlowAdapter<String>(categories.map { it.name }) {
                    override fun getView(position: Int): View {
                        val textView = TextView(context)
                        textView.text = getItem(position)
                        textView.setPadding(padding, padding / 2, padding, padding / 2)
                        return textView
                    }
                })
                flowLayout.setOnItemClickListener(CategoryClickListener(dialog))
                dialog.setContentView(flowLayout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                dialog.show()
            }
        }
    }
}
