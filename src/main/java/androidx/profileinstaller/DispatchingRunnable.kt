/*
 * Packs a target, an input and an index into a Runnable. When run() executes, the type code picks
 * one of seven actions and passes it the three values, cast to the types that action expects. Each
 * caller must therefore pair a code with matching values, or the cast throws.
 */
package androidx.profileinstaller

import android.graphics.PointF
import android.util.Pair
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.eb
import com.inmobi.media.m1_2
import fillinput.ViewHolderCallback
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.V_2
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import java.util.concurrent.CopyOnWriteArraySet

class DispatchingRunnable(
    val target: Any?,
    val input: Any?,
    val index: Int,
    val type: Int // Selects the action that run() performs
) : Runnable {
    /**
     * Takes index before input and does nothing but reorder them into the primary constructor.
     */
    constructor(
        target: Any?,
        index: Int,
        input: Any?,
        type: Int
    ) : this(target, input, index, type)

    override fun run() {
        // Codes outside 0..5, negatives included, fall to the else branch, which is the DRM
        // listener helper.
        when (type) {
            // The body of DeviceProfileWriter's result lambda, which is private there.
            0 -> DeviceProfileWriter::class.java.getDeclaredMethod("lambda\$result\$0", Int::class.javaPrimitiveType, Any::class.java)
                .apply { isAccessible = true }.invoke(target as DeviceProfileWriter, index, input)
            1 -> MaxAdPlacer.b(target as MaxAdPlacer, index, input as Collection<*>?)
            2 -> {
                // fillPointsAt receives the pendingPoints list itself, so clearing it must come
                // after the call. isFilling is reset only once filling returns.
                val holder = target as ViewHolderCallback
                val point = input as PointF
                val pendingPoints = holder.pendingPoints
                holder.fillController.fillPointsAt(pendingPoints, index, point)
                holder.isFilling = false
                pendingPoints.clear()
            }

            3 -> m1_2.a(target as m1_2, input as eb?, index)
            4 -> ListenerSet.a(target as CopyOnWriteArraySet<*>, index, input as ListenerSet.Event<*>?)
            5 -> V_2.g(target as V_2, input as Pair<*, *>?, index)
            else -> DrmSessionEventListener.EventDispatcher.f(
                target as DrmSessionEventListener.EventDispatcher,
                input as DrmSessionEventListener?,
                index
            )
        }
    }
}
