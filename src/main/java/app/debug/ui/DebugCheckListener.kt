package app.debug.ui

import android.widget.CompoundButton
import com.bradalix.pixel.common.AppSetting

/**
 * Debug switches: 0 shows test pictures, 1 uses the test server, any other index forces VIP off.
 */
class DebugCheckListener(@JvmField val index: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (index) {
            0 -> AppSetting.isShowTestImage = isChecked
            1 -> AppSetting.isUseTestServer = isChecked
            else -> AppSetting.isForceCancelVip = isChecked
        }
    }
}
