/*
 * Animates a burst of small squares flying outward from one fill cell. The constructor decides how
 * many particles the device gets and lays out jittered start and end points from the host's
 * offsets. It then sets up a 350 ms linear 0-to-1 animation. Textured images trigger a device
 * rating that is cached in DeviceInfo.deviceLevel. The lowest rating also disables the host, so
 * later fills start nothing. Equality depends only on fillArea.
 */
package app.pixel.fill

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.view.animation.LinearInterpolator
import app.animation.AnimatedRect
import app.animation.AnimationUpdateListener
import app.media.AppUtils
import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.pixel.FillArea
import device.DeviceInfo
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Random

class RectAnimator(val host : FillAnimator, fillArea: FillArea) : RectAnimatorBase()
{
    /**
     * equals and hashCode use only this value, and a null area hashes to 0.
     */
    var fillArea: FillArea? = fillArea
    var color: Int
    val particles = ArrayList<AnimatedRect>()

    /**
     * Exclusive bound of the random jitter, so a jittered axis moves 0 to 4 pixels.
     */
    val spread = 5

    init
    {
        val rgb = Color.red(fillArea.color)
        val b = Color.green(fillArea.color)
        val t = Color.blue(fillArea.color)

        // Fill colour at alpha 190 of 255, keeping its red, green and blue.
        color = Color.argb(190, rgb, b, t)

        // Textured images get 2 or 4 particles depending on device level; other images allow all
        // 8.
        val particleCount =
            if (host.pixelImage.hasTexture())
            {
                val context: Context = App.instance!!
                // The rating runs only while deviceLevel is below -1. The result it stores is at
                // least -1, so later animators skip this block.
                if (DeviceInfo.deviceLevel < -1)
                {
                    // Класс памяти по объёму ОЗУ в мегабайтах
                    val memoryInfo = ActivityManager.MemoryInfo()
                    (context.getSystemService("activity") as ActivityManager).getMemoryInfo(memoryInfo)
                    // Bytes to megabytes. For example, 3.5 GB is 3584 MB, which is memory class 2.
                    val totalMemory = memoryInfo.totalMem / 1048576L
                    val memoryClass = when
                    {
                        totalMemory <= 2000L -> 0
                        totalMemory <= 3000L -> 1
                        totalMemory <= 4000L -> 2
                        totalMemory <= 6000L -> 3
                        else -> 4
                    }

                    // Максимальная частота процессора: из cpufreq каждого ядра, иначе из /proc/cpuinfo
                    var maxFrequency = -1
                    try
                    {
                        var cpuIndex = 0
                        while (true)
                        {
                            var cpuCount: Int
                            try
                            {
                                // cpuCount is fetched on every pass, trying possible, then
                                // present, then the count of entries matching
                                // DeviceInfo.CPU_FILTER. A result of -1 moves on to the next
                                // source, and a SecurityException or NullPointerException gives
                                // -1.
                                cpuCount = AppUtils.readAndIncrementCounter("/sys/devices/system/cpu/possible")
                                if (cpuCount == -1)
                                {
                                    cpuCount = AppUtils.readAndIncrementCounter("/sys/devices/system/cpu/present")
                                }
                                if (cpuCount == -1)
                                {
                                    cpuCount = File("/sys/devices/system/cpu/").listFiles(DeviceInfo.CPU_FILTER)!!.size
                                }
                            } catch (e: SecurityException)
                            {
                                cpuCount = -1
                            } catch (e: NullPointerException)
                            {
                                cpuCount = -1
                            }

                            // Reads each core's max frequency in kHz. An unreadable file is
                            // skipped but still advances the index.
                            if (cpuIndex < cpuCount)
                            {
                                val file = File("/sys/devices/system/cpu/cpu$cpuIndex/cpufreq/cpuinfo_max_freq")
                                if (file.exists() && file.canRead())
                                {
                                    val buffer = ByteArray(128)
                                    val stream = FileInputStream(file)
                                    try
                                    {
                                        stream.read(buffer)
                                        var length = 0
                                        // Only the leading digits are parsed. A file with no
                                        // leading digit throws NumberFormatException, which is
                                        // ignored.
                                        while (Character.isDigit(buffer[length].toInt()) && length < 128)
                                        {
                                            length++
                                        }
                                        val frequency = Integer.parseInt(String(buffer, 0, length))
                                        if (frequency > maxFrequency)
                                        {
                                            maxFrequency = frequency
                                        }
                                    } catch (e: NumberFormatException)
                                    {
                                    } finally
                                    {
                                        stream.close()
                                    }
                                }
                                cpuIndex++
                                continue
                            }

                            // Fallback when no core gave a value: scans the first 1024 bytes of
                            // /proc/cpuinfo for a line starting with cpu MHz.
                            if (maxFrequency == -1)
                            {
                                val stream = FileInputStream("/proc/cpuinfo")
                                var mhz = -1
                                try
                                {
                                    val buffer = ByteArray(1024)
                                    val read = stream.read(buffer)
                                    var i = 0
                                    search@ while (i < read)
                                    {
                                        val current = buffer[i]
                                        // A line starts at index 0 or just after a newline byte
                                        // (10); i is moved past the newline before matching.
                                        if (current.toInt() == 10 || i == 0)
                                        {
                                            if (current.toInt() == 10)
                                            {
                                                i++
                                            }
                                            for (j in i until read)
                                            {
                                                val offset = j - i
                                                if (buffer[j].toInt() != "cpu MHz"[offset].code)
                                                {
                                                    break
                                                }
                                                // Offset 6 means all seven characters of cpu MHz
                                                // matched, so parsing starts at that last matched
                                                // byte.
                                                if (offset == 6)
                                                {
                                                    mhz = AppUtils.parseLeadingNumber(buffer, j)
                                                    break@search
                                                }
                                            }
                                        }
                                        i++
                                    }
                                } catch (e: IOException)
                                {
                                } catch (e: NumberFormatException)
                                {
                                } finally
                                {
                                    stream.close()
                                }
                                // Scales MHz to the kHz of the core files. If no line matched,
                                // -1000 never beats -1.
                                val frequency = mhz * 1000
                                if (frequency > maxFrequency)
                                {
                                    maxFrequency = frequency
                                }
                            }
                            break
                        }
                    } catch (e: IOException)
                    {
                        // An IOException leaves -1. Integer division then gives 0 MHz, CPU class 0
                        // and device level 0.
                        maxFrequency = -1
                    }

                    // kHz to MHz. For example, 2208000 gives 2208, which is CPU class 2.
                    val frequencyMhz = maxFrequency / 1000
                    val cpuClass = when
                    {
                        frequencyMhz <= 1600 -> 0
                        frequencyMhz <= 2000 -> 1
                        frequencyMhz <= 2500 -> 2
                        else -> 3
                    }

                    var level = -1
                    // Memory class 0 or 1, or CPU class 0, gives level 0. Memory class 2 with any
                    // faster CPU gives 1. Memory class 3 or 4 gives 2 when CPU class is above 1,
                    // and 1 otherwise. Example: 8000 MB and 2800 MHz is memory 4, CPU 3, level 2.
                    if (memoryClass != 0 && memoryClass != 1 && cpuClass != 0)
                    {
                        if (memoryClass != 2 || cpuClass < 1)
                        {
                            if (memoryClass > 2)
                            {
                                level = if (cpuClass > 1) 2 else 1
                            }
                        } else
                        {
                            level = 1
                        }
                    } else
                    {
                        level = 0
                    }
                    DeviceInfo.deviceLevel = level
                }

                // Level 1 allows 2 particles and level 2 allows 4. Any other level disables the
                // host, so startFill ignores later calls, while this burst still gets 2.
                when (DeviceInfo.deviceLevel)
                {
                    1 ->
                    {
                        2
                    }

                    2 ->
                    {
                        host.offsetsX.size / 2
                    }

                    else ->
                    {
                        host.enabled = false
                        2
                    }
                }
            } else
            {
                host.offsetsX.size
            }

        val random = Random()

        for(i in 0 until host.offsetsX.size)
        {
            // Each direction is skipped with probability one half, so fewer than particleCount
            // particles, possibly none, may be made.
            if (random.nextBoolean()) continue

            // X jitter: directions 0 and 2 get 0; 1, 3, 4 and 5 get 0 to 4; 6 and 7 get 0 to -4.
            val x: Int = if (i == 0 || i == 2)
            {
                0
            }else  if (i == 1 || i == 3)
            {
                random.nextInt(spread)
            }else  if (i == 4)
            {
                random.nextInt(spread)
            }else  if (i == 5)
            {
                random.nextInt(spread)
            }else  if (i == 6)
            {
                -random.nextInt(spread)
            }else
            {
                -random.nextInt(spread)
            }



            // Y is 0 to 4 for directions 0 and 2, and 0 for 1 and 3. On diagonals y is tied to x,
            // so the jitter pushes outward. For example, index 4 with x 3 gives y -3, matching
            // offset (s,-s).
            val y: Int = if (i == 0 || i == 2)
            {
                random.nextInt(spread)
            }else  if (i == 1 || i == 3)
            {
                0
            }else if (i == 4)
            {
                -x
            }else if (i == 5)
            {
                x
            }else if (i == 6)
            {
                -x
            }else
            {
                x
            }


            // Particles start at the cell centre; sideLength 10 and cell (2,3) give 25,35.
            val originalX = host.sideLength * fillArea.x + host.sideLength / 2f
            val originalY = host.sideLength * fillArea.y + host.sideLength / 2f

            // The end point is the centre plus the direction offset plus the jitter. For index 1
            // above with x jitter 2, that is 42,35.
            val hostX = host.offsetsX[i] + originalX + x
            val hostY = host.offsetsY[i] + originalY + y

            val rect = AnimatedRect()
            rect.startX = originalX
            rect.endX = hostX
            rect.currentX = originalX
            rect.startY = originalY
            rect.endY = hostY
            rect.currentY = originalY
            particles.add(rect)

            // With 8 allowed, the loop ends by running out of directions rather than here.
            if (particles.size >= particleCount)
            {
                break
            }
        }

        // Progress runs from 0 to 1 over 350 ms at a constant rate; the update listener receives
        // this animator and the host.
        setFloatValues(DEFAULT_VALUE.toFloat(), 1f)
        duration = 350L


        val updateListener = AnimationUpdateListener(2, this, host)
        addUpdateListener(updateListener)
        interpolator = LinearInterpolator()
    }



    companion object
    {
        private const val DEFAULT_VALUE  = 0
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        // Two RectAnimators are equal when their fill areas are equal, the same test startFill
        // uses to skip duplicates.
        if (other?.javaClass != RectAnimator::class.java) return false
        other as RectAnimator

        if (fillArea != other.fillArea) return false

        return true
    }

    override fun hashCode(): Int
    {
        return fillArea?.hashCode() ?: DEFAULT_VALUE
    }
}
