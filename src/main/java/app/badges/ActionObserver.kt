/*
 * Handles an Rx result according to the type code given at construction: 1 clears the pixel
 * loading state, 6 stores the value as App.advertisingId, and 7 shows a toast. Any other code is
 * passed to SimpleObserver.
 */
package app.badges

import app.media.SafeToast
import app.pixel.ui.PixelUiState
import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.simple.SimpleObserver
import com.bradalix.pixel.common.model.user.UserProxy

class ActionObserver(private val type: Int) : SimpleObserver<Any>() {
    override fun onNext(bool: Any) {
        when (type) {
            1 -> {
                bool as Boolean
                PixelUiState.setLoading(false)
            }

            6 -> {
                bool as String
                App.advertisingId = bool
            }

            7 -> {
                bool as Boolean
                SafeToast.showToast(App.instance, App.instance, 2131886327, 0)
            }

            else -> super.onNext(bool)
        }
    }

    override fun onError(th: Throwable) {
        when (type) {
            1 -> PixelUiState.setLoading(false)
            6 -> {
                // Fall back to the local UUID when the advertising id cannot be read
                var uuid = UserProxy.getUUID()
                // A null UUID triggers generation and a second read; if that read is still null,
                // advertisingId becomes an empty string.
                if (uuid == null) {
                    UserProxy.generatorUUID()
                    uuid = UserProxy.getUUID()
                }
                App.advertisingId = uuid ?: ""
                println("_________________ GAID ERROR $th")
            }

            else -> super.onError(th)
        }
    }
}
