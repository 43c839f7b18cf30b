/*
 * Builds a two-button confirmation dialog whose views are inflated and wired in the constructor,
 * so chainable setters returning the same instance can restyle it before show. By default, the
 * left button and a tap on the root view only dismiss. The right button dismisses and then runs
 * the confirm callback. The companion factories pair a title resource with a message string and
 * show the dialog at once, wrapping the caller's Runnable in another.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bradalix.pixel.App
import com.bradalix.pixel.R

class ConfirmDialog(
        context: Activity,
        titleRes: Int,
        content: CharSequence?, confirmCallback: Runnable?) : BaseDialog(context) {

    private val leftBtn: TextView
    private val rightBtn: TextView
    private val mRootView: ViewGroup
    // 用来让标题栏右上角显示 x 号按键
    private val closeLL: ViewGroup
    private val btnLayout: LinearLayout
    // 弹窗文本
    private val contentTV: TextView

    /**
     * The content is a CharSequence using LinkMovementMethod, so link spans in it respond to taps.
     * The transparent highlight hides the pressed-link background.
     */
    init {
        setNeedShowAnim(false)
        // 加载适配宽度
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null) as ViewGroup
        setContentView(mRootView)
        resetDialogWidth()
        closeLL = mRootView.findViewById(R.id.closeLL)
        btnLayout = mRootView.findViewById(R.id.btnLayout)
        contentTV = mRootView.findViewById(R.id.tipTV)
        contentTV.text = content
        contentTV.movementMethod = LinkMovementMethod.getInstance()
        contentTV.highlightColor = context.resources.getColor(android.R.color.transparent)
        mRootView.findViewById<TextView>(R.id.tv_title).setText(titleRes)
        leftBtn = mRootView.findViewById(R.id.cancelBtn)
        leftBtn.setOnClickListener { dismiss() }
        rightBtn = mRootView.findViewById(R.id.confirmBtn)
        rightBtn.setOnClickListener { onConfirmClick(this, confirmCallback, it) }
        // 点击根布局关闭弹窗
        mRootView.setOnClickListener { dismiss() }
    }

    /**
     * Also clears the root listener, because turning off back and outside-tap cancellation does
     * not stop the root-tap dismissal wired in init.
     */
    fun disableClose(): ConfirmDialog {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mRootView.setOnClickListener(null)
        return this
    }

    /**
     * 内容左对齐
     */
    fun leftAlignContent(): ConfirmDialog {
        contentTV.gravity = Gravity.LEFT
        return this
    }

    fun leftButtonBackground(background: Int): ConfirmDialog {
        leftBtn.setBackgroundResource(background)
        return this
    }

    /**
     * Replaces the default dismiss-only listener. The dialog is still dismissed before the
     * listener runs, and a null listener leaves only the dismiss.
     */
    fun leftButtonClickListener(listener: View.OnClickListener?): ConfirmDialog {
        leftBtn.setOnClickListener { view -> onLeftButtonClick(this, listener, view) }
        return this
    }

    fun leftButtonLabel(label: String?): ConfirmDialog {
        leftBtn.text = label
        return this
    }

    fun leftButtonTextColor(color: Int): ConfirmDialog {
        leftBtn.setTextColor(color)
        return this
    }

    fun rightButtonBackground(background: Int): ConfirmDialog {
        rightBtn.setBackgroundResource(background)
        return this
    }

    fun rightButtonLabel(label: String?): ConfirmDialog {
        rightBtn.text = label
        return this
    }

    fun rightButtonTextColor(color: Int): ConfirmDialog {
        rightBtn.setTextColor(color)
        return this
    }

    /**
     * 设置按钮排列顺序
     */
    fun setButtonLayoutVertical(): ConfirmDialog {
        // Stacks the buttons full width with no side margins. The left button gets a 10 dp bottom
        // gap converted to pixels, for example 10 × density 3.0 = 30 px.
        btnLayout.orientation = LinearLayout.VERTICAL
        // 取消按钮
        var lp = leftBtn.layoutParams as LinearLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.rightMargin = 0
        lp.leftMargin = 0
        lp.bottomMargin = (10 * App.instance!!.resources.displayMetrics.density).toInt()
        leftBtn.layoutParams = lp
        // 确定按钮
        lp = rightBtn.layoutParams as LinearLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.rightMargin = 0
        lp.leftMargin = 0
        rightBtn.layoutParams = lp
        return this
    }

    fun showRightTopCloseBtn(): ConfirmDialog {
        closeLL.visibility = View.VISIBLE
        return this
    }

    companion object {
        /**
         * Dismisses before calling the listener, so any work the listener starts runs after this
         * dialog is closed.
         */
        fun onLeftButtonClick(dialog: ConfirmDialog, listener: View.OnClickListener?, v: View?) {
            dialog.dismiss()
            listener?.onClick(v)
        }

        /**
         * A null callback makes the confirm button a plain dismiss.
         */
        fun onConfirmClick(dialog: ConfirmDialog, confirmCallback: Runnable?, v: View?) {
            dialog.dismiss()
            confirmCallback?.run()
        }


        /**
         * Uses the shared irreversible-operation message and keeps the layout's default right
         * button label.
         */
        fun showConfirmForClearCanvas(activity: Activity, callable: Runnable) {
            ConfirmDialog(activity, R.string.clear_canvas,
                    activity.getString(R.string.operation_irreversible), Runnable { callable.run() }).show()
        }

        fun showConfirmForClearMirror(activity: Activity, callable: Runnable) {
            ConfirmDialog(activity, R.string.hint,
                    activity.getString(R.string.clear_mirror_confirm), Runnable { callable.run() }).show()
        }

        fun showConfirmForDelCanvas(activity: Activity, callable: Runnable) {
            ConfirmDialog(activity, R.string.delete,
                    activity.getString(R.string.operation_irreversible), Runnable { callable.run() }).show()
        }

        /**
         * Same title and message as showConfirmForDelCanvas, but the right button is relabeled
         * with the delete string.
         */
        fun showConfirmForDelPixelImage(activity: Activity, callable: Runnable) {
            ConfirmDialog(activity, R.string.delete,
                    activity.getString(R.string.operation_irreversible), Runnable { callable.run() })
                    .rightButtonLabel(activity.getString(R.string.delete)).show()
        }

        /**
         * Uses the irreversible-operation message under the redraw title, and the right button is
         * relabeled to match.
         */
        fun showConfirmForRedrawPixelImage(activity: Activity, callable: Runnable) {
            ConfirmDialog(activity, R.string.redraw,
                    activity.getString(R.string.operation_irreversible), Runnable { callable.run() })
                    .rightButtonLabel(activity.getString(R.string.redraw)).show()
        }

        /**
         * Uses the generic hint title with the save-permission message; the callback runs only
         * after the right button dismisses the dialog.
         */
        fun showConfirmForSavePermission(activity: Activity, callable: Runnable) {
            ConfirmDialog(activity, R.string.hint,
                    activity.getString(R.string.save_permission_tip), Runnable { callable.run() }).show()
        }

    }

}
