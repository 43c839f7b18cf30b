/*
 * Runs one of two jobs on a background thread, chosen by type: TASK_RENDER encodes a replay of a
 * pixel drawing into the view's video thumbnail file, and any other type posts an error report to
 * a remote logging endpoint. For rendering, param1 is the ReplayRenderContext and param2 the
 * PixelReplayView. The frames come in order: an opening frame, one frame per replayStep cells, a
 * closing frame and optional GIF loops. The encoder is then released, the context's thread slot is
 * cleared and a DispatchRunnable is posted back to the view. For reporting, param1 is a Context
 * and param2 a stack trace string.
 */
package app.result.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.media.AppUtils
import app.pixel.create.DispatchRunnable
import com.bradalix.pixel.business.result.widget.PixelReplayView
import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter
import video.encode.VideoEncoder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class ReplayTaskThread(private val type: Int,
                       private val param1: Any?,
                       private val param2: Any?) : Thread() {


    override fun run() {
        when (type) {
            TASK_RENDER -> doRenderVideoTask()
            else -> {
                super.run()
                doSendErrorReportTask()
            }
        }
    }

    companion object {
        const val TASK_RENDER = 0
    }
    private fun doRenderVideoTask() {

        val rc = param1 as ReplayRenderContext
        val replayView = param2 as PixelReplayView

        try {
            try {
                rc.writer = VideoEncoder(
                    replayView.videoThumbFile,
                    rc.width,
                    rc.height
                )
                rc.writer!!.configure2()

                val background: Bitmap
                // A textured image has its frame bitmap scaled to the context size; otherwise the
                // frame bitmap is used at its own size.
                background = if (replayView.pixelImage!!.hasTexture()) {
                    replayView.frameBitmap!!.run {
                        Bitmap.createScaledBitmap(
                            this,
                            rc!!.width,
                            rc.height, true
                        )
                    }

                } else {
                    replayView.frameBitmap!!
                }

                var mCanvas: Canvas? = null
                var mBitmap: Bitmap? = null
                // With a mask, frames are composited into a separate mutable copy so the working
                // bitmap keeps accumulating cells, and the opening frame is the watermarked mask
                // instead of the background.
                if (replayView.maskBitmap != null) {
                    mBitmap = rc.bitmap!!.copy(rc.bitmap!!.config, true)
                    mCanvas = Canvas(mBitmap)
                    rc.writer!!.writeFrame(
                        AppUtils.addWatermark(
                            replayView.context,
                            replayView.pixelImage!!,
                            replayView.maskBitmap!!
                        )
                    )
                } else {
                    // Without a mask the working canvas starts white, and cells are drawn straight
                    // onto it and written as they are.
                    rc.canvas!!.drawColor(Color.WHITE)
                    rc.writer!!.writeFrame(
                        AppUtils.addWatermark(
                            replayView.context,
                            replayView.pixelImage!!,
                            background
                        )
                    )

                }

                val count = replayView.fillAreaList.size
                // Cells are drawn cumulatively, but a frame is written only when the index is a
                // multiple of replayStep: 25 cells with step 10 write frames after cells 0, 10 and
                // 20.
                for (i in 0 until count) {
                    ReplayRenderContext.drawFillArea(rc, replayView.fillAreaList[i], rc.canvas)

                    if (i % replayView.replayStep == 0) {
                        if (mCanvas != null) {
                            // Opaque white so the paint's alpha, left over from the last cell
                            // color, does not fade the mask or the composited bitmap.
                            rc.paint!!.color = Color.WHITE
                            rc.paint!!.xfermode = replayView.srcInMode

                            rc.canvas!!.drawBitmap(replayView.maskBitmap!!,
                                0f, 0f, rc.paint)

                            // Cleared so the next drawFillArea paints normally rather than through
                            // the mask mode.
                            rc.paint!!.xfermode = null

                            // The copy is reset to white each time, so transparent areas of the
                            // working bitmap show as white in the frame.
                            mCanvas.drawColor(Color.WHITE)
                            mCanvas.drawBitmap(rc.bitmap!!, 0f, 0f, rc.paint)
                            rc.writer!!.writeFrame(mBitmap)
                        } else {
                            rc.writer!!.writeFrame(rc.bitmap)
                        }
                    }
                }

                if (replayView.maskBitmap != null) {
                    rc.writer!!.writeFrame(
                        AppUtils.addWatermark(
                            replayView.context,
                            replayView.pixelImage!!,
                            replayView.maskBitmap!!
                        )
                    )
                } else {
                    rc.writer!!.writeFrame(
                        AppUtils.addWatermark(
                            replayView.context,
                            replayView.pixelImage!!,
                            background
                        )
                    )
                }

                // For GIF images, the animation is appended three times after the replay.
                if (replayView.pixelImage!!.isGif) {
                    try {
                        val gifDrawable =
                            pl.droidsonroids.gif.GifDrawable(replayView.pixelImage!!.gifThumbFileLocalStorePath.absolutePath)
                        gifDrawable.setFilterBitmap(false)
                        for (i in 1..3) {
                            var time = 0
                            // Seeks by the running sum of frame durations, so durations 100, 100
                            // and 50 give seeks at 0, 100 and 200 ms.
                            for (j in 0 until gifDrawable.getNumberOfFrames()) {
                                gifDrawable.seekTo(time)
                                val currentFrameBitmap = gifDrawable.getCurrentFrame()
                                // Scaled without filtering to the working bitmap's size, which
                                // keeps hard pixel edges.
                                val b = Bitmap.createScaledBitmap(
                                    currentFrameBitmap,
                                    rc.bitmap!!.width,
                                    rc.bitmap!!.height,
                                    false
                                )

                                rc.canvas!!.drawColor(Color.WHITE)
                                rc.canvas!!.drawBitmap(b, 0f, 0f, rc.paint)
                                rc.writer!!.writeFrame(rc.bitmap)
                                time += gifDrawable.getFrameDuration(j)
                            }
                        }

                    } catch (e: java.lang.Exception) {
                        // A GIF failure only drops the remaining GIF frames; the thumbnail is
                        // still marked ready.
                        e.printStackTrace()
                    }

                }

                // Reached only if nothing above threw; any Exception is printed, and the method
                // still goes on to release and notify.
                replayView.markThumbReady()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (ex: Throwable) {
            // The inner catch takes every Exception, so this path sees only Errors and other
            // non-Exception throwables: it releases the encoder and rethrows, skipping the
            // notification below.
            try {
                rc.writer!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            throw ex
        }
        // Normal path: the encoder is released even after a failed render, then the writer and the
        // context's thread slot are cleared before the view is notified on its UI thread.
        try {
            rc.writer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        rc.writer = null
        ReplayRenderContext.clearThread(rc)

        replayView.post(
            DispatchRunnable(
                13,
                rc,
                replayView
            )
        )
    }

    /**
     * Posts one debug event as a form field named payload, which holds URL-encoded JSON of the
     * form {data, events: [event]}. The response is read to the end and discarded. Every failure
     * is swallowed, and the streams and connection are closed in finally.
     */
    private fun doSendErrorReportTask() {
        var connection: HttpURLConnection? = null
        var outputStream: DataOutputStream? = null
        var inputStream: InputStream? = null
        try {
            connection = URL("https://www.facebook.com/adnw_logging/").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("Accept-Charset", "UTF-8")
            connection.setRequestProperty("user-agent", "[FBAN/AudienceNetworkForAndroid;FBSN/Android]")
            connection.doOutput = true
            connection.doInput = true
            connection.connect()

            // The same session id ties the top-level data to the event.
            val sessionId = UUID.randomUUID().toString()
            val data = JSONObject()
            data.put("attempt", "0")
            DexLoadErrorReporter.a(param1 as Context?, data, sessionId)

            val eventData = JSONObject()
            eventData.put("subtype", "generic")
            eventData.put("subtype_code", "1320")
            eventData.put("caught_exception", "1")
            eventData.put("stacktrace", param2 as String?)

            val event = JSONObject()
            event.put("id", UUID.randomUUID().toString())
            event.put("type", "debug")
            // Both times are whole seconds since the epoch, stored as strings, e.g. 5999 ms gives
            // "5".
            event.put("session_time", "" + System.currentTimeMillis() / 1000L)
            event.put("time", "" + System.currentTimeMillis() / 1000L)
            event.put("session_id", sessionId)
            event.put("data", eventData)
            event.put("attempt", "0")
            DexLoadErrorReporter.a(param1 as Context?, eventData, sessionId)

            val events = JSONArray()
            events.put(event)
            val payload = JSONObject()
            payload.put("data", data)
            payload.put("events", events)
            val body = payload.toString()

            outputStream = DataOutputStream(connection.outputStream)
            outputStream.writeBytes("payload=" + URLEncoder.encode(body, "UTF-8"))
            outputStream.flush()

            val buffer = ByteArray(16384)
            val response = ByteArrayOutputStream()
            inputStream = connection.inputStream
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) break
                response.write(buffer, 0, read)
            }
            response.flush()
        } catch (e: Throwable) {
            // Failures while reporting are ignored.
        } finally {
            try {
                outputStream?.close()
            } catch (e: Exception) {
            }
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
            connection?.disconnect()
        }
    }
}
