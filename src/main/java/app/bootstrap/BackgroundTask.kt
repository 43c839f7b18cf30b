/*
 * Runs one of three background jobs chosen by type and returns its result. Type 0 loads a Lottie
 * asset synchronously, type 1 runs a wrapped Callable for a BlockingTask, and any other type
 * decodes through DataSourceBitmapLoader. Each branch casts receiver and argument to its own
 * types, so a mismatched pairing throws ClassCastException.
 */
package app.bootstrap

import android.net.Uri
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import io.bidmachine.media3.datasource.DataSourceBitmapLoader
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import o5.BlockingTask

class BackgroundTask(val type: Int, val receiver: Any?, val argument: Any?) : Callable<Any?> {

    // type selects which of the bundled background jobs runs
    override fun call(): Any? {
        when (type) {
            0 -> {
                val lottieAnimationView = receiver as LottieAnimationView
                val string = argument as String
                // Lottie keeps its cacheComposition flag private; it is on unless a caller turns it off.
                val z = true
                val context = lottieAnimationView.context
                if (z) {
                    // The cache key is "asset_" plus the asset name, so later loads of the same
                    // file name share one cached composition.
                    return LottieCompositionFactory.fromAssetSync(context, string, "asset_$string")
                }
                return LottieCompositionFactory.fromAssetSync(context, string, null)
            }
            1 -> {
                // The latch is counted down in finally so a waiting thread is released even when
                // the callable throws. The exception still leaves call(), and task.result stays
                // unset. A null latch is skipped.
                val task = receiver as BlockingTask
                val callable = argument as Callable<*>
                try {
                    task.result = callable.call()
                } finally {
                    (task.latch as CountDownLatch?)?.countDown()
                }
                return null
            }
            else -> return DataSourceBitmapLoader.b(receiver as DataSourceBitmapLoader, argument as Uri)
        }
    }
}
