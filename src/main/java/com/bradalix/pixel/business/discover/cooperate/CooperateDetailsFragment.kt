/*
 * Shows the partner task screen as one list and drives its buttons. StepAdapter builds the rows
 * from CooperateViewModel.getStepList, so each redraw reflects the stored step states. Starting a
 * task opens a page and, after a delay, runs a chained DispatchRunnable. A successful claim
 * refreshes the screen through DispatchRunnable kind 16.
 */
package com.bradalix.pixel.business.discover.cooperate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.DispatchRunnable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cooperate.ConfigCallback
import app.cooperate.ImageViewHolder
import app.cooperate.PlainViewHolder
import app.cooperate.StepViewHolder
import app.media.AppUtils
import app.media.ImageUtils
import app.media.SafeToast
import app.ui3.OnlineConfigCallback
import com.applovin.mediation.nativeAds.DispatchingClickListener
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.cooperate.CooperateStep
import com.bradalix.pixel.common.ui.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * The partner task screen: a banner, the three task steps with their rewards, and a bottom space.
 * "Go" opens the partner's task page, "Claim" collects a finished step's rewards.
 */
class CooperateDetailsFragment : BaseFragment() {

    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var viewModel: CooperateViewModel? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this)[CooperateViewModel::class.java]
        val root = inflater.inflate(R.layout.fragment_cooperate, container, false)
        root.findViewById<View>(R.id.button_back).setOnClickListener(DispatchingClickListener(this, 11))
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = StepAdapter()
        recyclerView.adapter = adapter
        // The rewards may come from the online config; they are redrawn once it arrives.
        val configCallback = ConfigCallback(this)
        // Both outcomes go to the same ConfigCallback. OnlineConfigCallback kind 0 is subscribe's
        // success consumer and kind 1 its error consumer.
        PixelApiFactory.getApi().getConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OnlineConfigCallback(configCallback, 0), OnlineConfigCallback(configCallback, 1))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping all pending callbacks keeps the delayed task from running after the views are
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    /** Opens the step's task page; on return the step counts as done and can be claimed. */
    private fun startTask(step: CooperateStep) {
        val activity = activity ?: return
        ImageUtils.showLoadingDialog(activity, false)
        AppUtils.openUrl(activity, step.getTaskUrl())
        // The step is wrapped in an ObjectRef and passed with the inner DispatchRunnable kind 16
        // to the outer runnable, kind 2.
        val stepRef = Ref.ObjectRef<CooperateStep>()
        stepRef.element = step
        // TASK_DELAY is 1500 ms, so the follow-up runs on the main thread about 1.5 seconds after
        // the page opens.
        handler.postDelayed(
            app.pixel.create.DispatchRunnable(2, stepRef, DispatchRunnable(this, 16)),
            TASK_DELAY
        )
    }

    private fun claim(step: CooperateStep) {
        ImageUtils.showLoadingDialog(activity, false)
        // claimReward observes on the main thread, so this callback may touch the dialog, the
        // toast and the views directly.
        viewModel!!.claimReward(step) { done ->
            try {
                ImageUtils.loadingDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ImageUtils.loadingDialog = null
            val app = App.instance
            SafeToast.showToast(app, app, if (done) R.string.success else R.string.please_retry_, 0)
            // Only a confirmed claim refreshes the list. After a failure the rows stay as they
            // were, so Claim can be pressed again.
            if (done) {
                DispatchRunnable(this, 16).run()
            }
        }
    }

    /** Rows: the banner, the three steps, the bottom space. */
    private inner class StepAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * There is one row per step type, plus the banner and the bottom space. With three step
         * types the count is 5.
         */
        override fun getItemCount(): Int = CooperateViewModel.STEP_TYPES.size + 2

        /**
         * Position 0 is the banner and the last position is the space. Positions 1 to 3 are steps,
         * so a step's list index is its position minus 1.
         */
        override fun getItemViewType(position: Int): Int = when (position) {
            0 -> TYPE_TOP
            itemCount - 1 -> TYPE_SPACE
            else -> TYPE_STEP
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_TOP -> ImageViewHolder(inflater.inflate(R.layout.item_cooperate_top, parent, false))
                TYPE_STEP -> StepViewHolder(inflater.inflate(R.layout.item_cooperate_step, parent, false))
                else -> PlainViewHolder(inflater.inflate(R.layout.item_cooperate_space, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ImageViewHolder -> holder.topImage.setImageResource(R.drawable.cooperate_banner7)
                is StepViewHolder -> bindStep(holder, viewModel!!.getStepList()[position - 1], position)
            }
        }

        private fun bindStep(holder: StepViewHolder, step: CooperateStep, number: Int) {
            val context = holder.itemView.context
            holder.stepText.text = context.getString(R.string.cooperate_step, number)
            holder.tipText.text = step.getTipString(context)
            val rewards = step.getRewardList()
            // At most three rewards are shown. Unused slots are INVISIBLE rather than GONE, so the
            // row keeps its layout.
            val slots = arrayOf(holder.reward1, holder.reward2, holder.reward3)
            for (i in slots.indices) {
                val slot = slots[i]
                if (i < rewards.size) {
                    slot.visibility = View.VISIBLE
                    rewards[i].fillReward(slot.getChildAt(0) as TextView)
                } else {
                    slot.visibility = View.INVISIBLE
                }
            }
            val button = holder.actionButton
            // STATE_UNDONE shows an enabled Go and STATE_FINISHED an enabled Claim. STATE_REWARDED
            // shows a disabled Done, and any other state a disabled Go.
            when (step.state) {
                CooperateStep.STATE_UNDONE -> {
                    button.setText(R.string.cooperate_go)
                    button.isEnabled = true
                    button.setOnClickListener { startTask(step) }
                }
                CooperateStep.STATE_FINISHED -> {
                    button.setText(R.string.cooperate_claim)
                    button.isEnabled = true
                    button.setOnClickListener { claim(step) }
                }
                CooperateStep.STATE_REWARDED -> {
                    button.setText(R.string.cooperate_done)
                    button.isEnabled = false
                    // The listener is cleared because holders are recycled, and a listener left
                    // from another row's binding would still be attached.
                    button.setOnClickListener(null)
                }
                else -> {
                    button.setText(R.string.cooperate_go)
                    button.isEnabled = false
                    button.setOnClickListener(null)
                }
            }
        }
    }

    companion object {
        private const val TYPE_TOP = 0
        private const val TYPE_STEP = 1
        private const val TYPE_SPACE = 2

        /** Time the task page gets before the step counts as done. */
        private const val TASK_DELAY = 1500L
    }
}
