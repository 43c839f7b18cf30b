/*
 * A RelativeLayout that, after XML inflation, fills itself with a child layout holding an icon, a
 * title and a badge. It is measured with its width spec standing in for the height spec. bindType
 * sets the icon, title and badge count for one of three codes, and updateBadge hides the badge for
 * VIP users or otherwise shows the count or "Ad".
 */
package com.bradalix.pixel.business.create.local

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.user.UserProxy

class FunctionEnterView (context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    var iconView : ImageView? = null
    var titleView : TextView? = null
    var badgeView : TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child layout is inflated without a parent, then added below with MATCH_PARENT (-1)
        // for both width and height.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_function_enter, null, false)
        iconView = root.findViewById(R.id.iv_icon)
        titleView = root.findViewById(R.id.tv_title)
        badgeView = root.findViewById(R.id.tv_badge)
        val screenLayoutSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val isBigScreen = (screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        // On LARGE or bigger screens, the badge's right margin is set from the dp_32 dimension.
        // The cast assumes its params are RelativeLayout.LayoutParams.
        if (isBigScreen){
            val layoutParams =badgeView!!.layoutParams as LayoutParams
            layoutParams.rightMargin = context.resources.getDimension(R.dimen.dp_32).toInt()
            badgeView!!.layoutParams = layoutParams
        }
        addView(root, ViewGroup.LayoutParams(-1,-1))
    }

    /**
     * Codes 1001, 1002 and 1003 choose the pixel-art import, picture import and blank-canvas
     * entries. Any other value leaves the views as they were.
     */
    fun bindType(it: Int) {
        when(it){
            1001 ->{
                iconView?.setImageResource(R.drawable.icon_function_import)
                titleView?.setText(R.string.import_pixel_art)
                updateBadge(badgeView, UserProxy.getImportCount(false))
            }
            1002 ->{
                iconView?.setImageResource(R.drawable.icon_function_import_from_picture)
                titleView?.setText(R.string.import_picture)
                updateBadge(badgeView, UserProxy.getImportCount(true))
            }
            1003 ->{
                iconView?.setImageResource(R.drawable.icon_function_canvas_square)
                titleView?.setText(R.string.blank_canvas)
                updateBadge(badgeView, UserProxy.canvasCount)
            }
        }
    }

    companion object{
        fun updateBadge(view: TextView?, count: Int){
            if (UserProxy.isVip()){
                view?.visibility = GONE
            }else{
                // A count of zero or less shows "Ad", and anything else shows the number, so 0
                // gives "Ad" and 2 gives "2".
                view?.text = if (count <= 0) "Ad" else "$count"
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing widthMeasureSpec for both dimensions makes the height follow the width
        // constraint instead of the parent's height spec.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
