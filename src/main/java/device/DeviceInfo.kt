package device

import java.io.FileFilter

/** What the fill animation measured of this device. */
object DeviceInfo {
    /** 0 (low) to 2 (high); below -1 until measured. */
    var deviceLevel = -2

    /** Matches the per-core folders cpu0, cpu1, ... of /sys/devices/system/cpu. */
    val CPU_FILTER = FileFilter { file -> file.name.matches(Regex("cpu[0-9]+")) }
}
