package com.bradalix.pixel.business.discover.cooperate

import android.util.Base64
import androidx.lifecycle.ViewModel
import app.cooperate.CooperateStore
import app.media.JsonHelper
import com.bradalix.pixel.App
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.cooperate.CooperateRequest
import com.bradalix.pixel.common.model.cooperate.CooperateStep
import com.bradalix.pixel.common.model.user.UserProxy
import com.fenlazo.DeviceIdProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import signing.ByteSigner

/**
 * The partner tasks: three steps done one after another; each finished step's rewards are
 * claimed from the partner's server.
 */
class CooperateViewModel : ViewModel() {

    /** The steps reached so far, as stored in files/cooperate2.txt. */
    val localStepList: ArrayList<CooperateStep>
        get() = CooperateStore.steps

    /** The three steps in order; one not reached yet is shown as not open. */
    fun getStepList(): List<CooperateStep> = STEP_TYPES.map { type ->
        localStepList.firstOrNull { it.type == type } ?: CooperateStep(type)
    }

    /**
     * Asks the partner's server whether [step] is done; when it says so, the rewards are given,
     * the step is marked rewarded and the next one opens. [onResult] hears whether that happened.
     */
    fun claimReward(step: CooperateStep, onResult: (Boolean) -> Unit) {
        val context = App.instance!!
        val uuid = App.advertisingId
        val countryCode = DeviceIdProvider.getCountryCode(context)
        val text = "pixel${countryCode}YOUR_SIGN_SALT$uuid"
        val signature = Base64.encodeToString(ByteSigner.sign(text.toByteArray(Charsets.UTF_8)), Base64.DEFAULT).trim()
        val request = CooperateRequest("pixel", uuid, countryCode, step.type, signature)
        val body = JsonHelper.gson.toJson(request).toRequestBody("application/json;charset=UTF-8".toMediaType())
        PixelApiFactory.getApi().getCooperateReward(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val done = response.data == true
                if (done) {
                    giveRewards(step)
                }
                onResult(done)
            }, { e ->
                e.printStackTrace()
                onResult(false)
            })
    }

    private fun giveRewards(step: CooperateStep) {
        for (reward in step.getRewardList()) {
            when (reward.toolType) {
                5 -> UserProxy.incrementDiamond(reward.count)
                8 -> UserProxy.incrementVIPDay(reward.count)
                9 -> UserProxy.incrementLottery(reward.count)
                else -> UserProxy.incrementByToolType(reward.toolType, reward.count)
            }
        }
        step.markToRewarded()
        // The next step opens once this one is rewarded.
        val next = STEP_TYPES.indexOf(step.type) + 1
        if (next in 1 until STEP_TYPES.size && localStepList.none { it.type == STEP_TYPES[next] }) {
            localStepList.add(CooperateStep(STEP_TYPES[next], CooperateStep.STATE_UNDONE))
        }
        CooperateStore.saveInBackground()
    }

    companion object {
        val STEP_TYPES = intArrayOf(CooperateStep.TYPE_STEP_1, CooperateStep.TYPE_STEP_2, CooperateStep.TYPE_STEP_3)
    }
}
