/*
 * Drives an OpenGL ES 2.0 view of a pixel model through two native handles. `mPtr` is a renderer
 * handle created at construction and freed in `onActivityDestroy`. `mPixelObj` is a model handle
 * that `onSurfaceCreated` either loads or, after an EGL context loss, reactivates. `setData` has
 * to run before the first surface creation, because loading reads `modelFile` and `saveStateFile`
 * at that point. Most model-level calls check that a model is loaded first, and otherwise post
 * `Pixel3DThrowExceptionEvent` instead of calling native code. Each frame pushes the current touch
 * snapshot and then draws, and load results are posted to the main thread as a
 * `LoadFinishRunnable`.
 */
package com.bradalix.pixel.business.edit.three.jni

import app.three.data.CameraParams
import app.three.data.PixelColor3D
import app.three.data.TouchData
import callback.CreateCallback
import app.guide3d.LoadFinishRunnable
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import androidx.annotation.Keep
import app.media.MainThread
import com.bradalix.pixel.App
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.common.model.event.Pixel3DThrowExceptionEvent
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import org.greenrobot.eventbus.EventBus

@Keep
class PixelGLRenderer(
    context: Context,
    private var mOnCreateCallback: CreateCallback,
    private val nativeCallback: NativeCallback
) : GLSurfaceView.Renderer {
    /**
     * Created in the constructor and released only by `onActivityDestroy`; the renderer-level
     * calls (touch, draw, rect animation, background visibility) pass it straight to native code.
     */
    private val mPtr: Long = nCreateRenderer()
    /**
     * A value of 0 means no model is loaded. `loadObj` sets it, and `onActivityDestroy` resets it.
     * `onEglContextDestroy` keeps it non-zero so that the next `onSurfaceCreated` takes the
     * reactivation path instead of loading again.
     */
    private var mPixelObj: Long = 0
    /**
     * Set by `setData`. It is given to the native loader and is also the target path of
     * `saveStateToFile`.
     */
    private var saveStateFile: String? = null
    private var modelFile: String? = null

    /**
     * Changes only after `setPixelDrawablePaddingBottom` has reached native code, so it stays 0
     * while no model is loaded.
     */
    var pixelObjPaddingBottom = 0
        private set
    /**
     * One shared 512×512 bitmap. `renderToBitmap` returns this same instance each time, so a later
     * render overwrites what earlier callers are holding.
     */
    private val bitmapThumb: Bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
    /**
     * Read once at construction. `onSurfaceChanged` passes it on with a floor of 2.
     */
    private val density: Float = context.resources.displayMetrics.density
    private val colorBeans: List<PixelColor3D>
        get() {
            // When nothing is loaded, this hands a Pixel3DThrowExceptionEvent to EventBus.getDefault() and
            // returns an empty list.
            if (!isLoadedPixelObject) {
                EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
                return ArrayList()
            }
            // Native code fills `colorIndex` with one entry per bean and `bounds` with two ints
            // per bean, so the array sizes must match the count reported here.
            val colorBeanSize: Int = NativeInterface.nGetColorBeanCount(mPixelObj)
            val colorIndex = IntArray(colorBeanSize)
            val bounds = IntArray(colorBeanSize * 2)
            NativeInterface.nGetColorBeans(mPixelObj, colorIndex, bounds)
            val colorBeans: MutableList<PixelColor3D> =
                ArrayList<PixelColor3D>(colorBeanSize)
            for (i in 0 until colorBeanSize) {
                val colorBean =
                    PixelColor3D(colorIndex[i], i + 1)
                // For bean i, `bounds[2i]` plus `bounds[2i+1]` gives the total, and `bounds[2i+1]`
                // alone is the filled count; for example, the pair 3,5 gives total 8 and filled 5.
                colorBean.totalCount = bounds[i * 2] + bounds[i * 2 + 1]
                colorBean.filledCount = bounds[i * 2 + 1]
                colorBeans.add(colorBean)
            }
            return colorBeans
        }

    protected fun finalize() {}
    /**
     * The `destroyed` flag makes this run at most once. The renderer handle is freed before the
     * model is unloaded, and `mPixelObj` is zeroed so later guarded calls post the event instead
     * of touching a freed handle.
     */
    fun onActivityDestroy() {
        if (!destroyed) {
            destroyed = true
            nDestroyRenderer(mPtr)
            if (isLoadedPixelObject) {
                NativeInterface.unloadObj(mPixelObj)
                mPixelObj = 0
            }
        }
    }

    /**
     * Only deactivates the model and keeps its handle, so `reactiveObj` can restore it when a new
     * surface is created.
     */
    fun onEglContextDestroy() {
        if (isLoadedPixelObject) {
            NativeInterface.deactiveObj(mPixelObj)
        }
    }

    @Volatile
    private var destroyed: Boolean = false
    private val isLoadedPixelObject: Boolean
        get() = mPixelObj != 0L
    /**
     * debug模式仅调试用
     */
    fun debug_fillall() {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        NativeInterface.debugFillAll(mPixelObj)
    }

    /**
     * Ensures the font asset exists in the cache directory, then asks native code to load the
     * model with the model path, font path, save-state path and the four shader sources.
     */
    private fun loadObj(filePath: String?, fontFileName: String, saveStateFile: String?) {
        // copy the font from the assets into the cache directory once
        val file = File(App.instance!!.cacheDir, fontFileName)
        if (!file.exists()) {
            if (file.parentFile.exists()) {
            } else {
                file.mkdirs()
            }
            val os: FileOutputStream? = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            if (os != null) {
                val inputStream: InputStream? = try {
                    App.instance!!.assets.open(fontFileName)
                } catch (e1: IOException) {
                    e1.printStackTrace()
                    // Deletes the empty file created above, so the `exists()` check does not treat
                    // a failed copy as done and the copy is retried on the next load.
                    file.delete()
                    null
                }
                if (inputStream != null) {
                    val buf = ByteArray(5 * 1024)
                    try {
                        var len: Int
                        // Copies in 5 KB chunks until `read` returns -1; `also` captures each byte
                        // count in `len` so only that many bytes are written.
                        while ((inputStream.read(buf).also { len = it }) != -1) {
                            os.write(buf, 0, len)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        file.delete()
                    } finally {
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            os.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // The font path is passed even if the copy failed, leaving native code to handle a missing
        // or partial file.
        mPixelObj = NativeInterface.loadObj(
            filePath,
            file.absolutePath,
            saveStateFile,
            MyVertexShader,
            MyFragmentShader,
            MyTextVertexShader,
            MyTextFragmentShader
        )
        // The callback is registered only for a non-zero handle; a failed load leaves `mPixelObj`
        // at 0 and every guarded call posts the event.
        if (isLoadedPixelObject) {
            NativeInterface.setCallback(mPixelObj, nativeCallback)
        }
    }

    /**
     * Like most calls here, when nothing is loaded this hands an event to EventBus.getDefault() and skips the
     * native call.
     */
    fun scheduleSelectColorByIndex(index: Int) {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        NativeInterface.nScheduleSelectColorByIndex(mPixelObj, index)
    }

    /**
     * Runs on the GL thread each time a surface and EGL context are created. The `reactivated`
     * flag records whether the existing model was restored instead of loaded, and that flag is
     * handed to `LoadFinishRunnable`.
     */
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f)
        val reactivated: Boolean
        if (mPixelObj == 0L) {
            loadObj(modelFile, ASSET_FONT_FILE, saveStateFile)
            reactivated = false
        } else {
            reactiveObj()
            reactivated = true
        }
        val opts = BitmapFactory.Options()
        opts.inScaled = false
        val textureValues = IntArray(1)
        nSurfaceCreated(mPtr, mPixelObj, textureValues[0])
        // The list is built here on the GL thread, before posting. If loading failed, the getter
        // posts the exception event and yields an empty list.
        val colorBeans = colorBeans
        val surfaceView = mOnCreateCallback as PixelGLSurfaceView
        // Converts 128 dp to pixels with rounding: at density 3 this is 384 + 0.5, which truncates
        // to 384; at density 2.75 it is 352.5, which truncates to 352.
        val paddingBottom: Int = (surfaceView.resources.displayMetrics.density * 128 + 0.5f).toInt()
        // Goes through the view's own `renderer` reference, and it happens before `created` is set
        // and before the load result is posted.
        surfaceView.renderer!!.setPixelDrawablePaddingBottom(paddingBottom)
        // The view's `created` flag makes this event queue only on the first surface creation;
        // later recreations skip it.
        if (!surfaceView.created) {
            surfaceView.queueEvent(androidx.constraintlayout.helper.widget.DispatchRunnable(surfaceView, 22))
        }
        surfaceView.created = true
        // Hands the results to the main thread, since this method runs on the GL thread.
        MainThread.postOnMainThread(
            LoadFinishRunnable(reactivated, colorBeans, surfaceView, paddingBottom)
        )
    }

    /**
     * Calls native code directly on the caller's thread with the given event, separately from the
     * per-frame snapshot in `mTouchData`.
     */
    fun dispatchTouchInput(evt: TouchData) {
        nDispatchTouchInput(
            mPtr,
            evt.action,
            evt.offX,
            evt.offY,
            evt.lastX,
            evt.lastY,
            evt.pointerNumber,
            evt.move,
            evt.now
        )
    }

    /**
     * Read every frame under its `lock`, so all nine fields are forwarded together, consistent
     * with any writer that holds the same lock.
     */
    private val mTouchData: TouchData = TouchData()
    /**
     * Touch state is sent before `nDrawFrame`, so each frame is drawn with the newest input.
     */
    override fun onDrawFrame(gl: GL10) {
        synchronized(mTouchData.lock) {
            nDispatchTouchInput(
                mPtr,
                mTouchData.action,
                mTouchData.offX,
                mTouchData.offY,
                mTouchData.lastX,
                mTouchData.lastY,
                mTouchData.pointerNumber,
                mTouchData.move,
                mTouchData.now
            )
        }
        nDrawFrame(mPtr)
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        this.width = width
        this.height = height
        // Density below 2 is raised to 2: 1.5 is sent as 2, while 3 stays 3.
        nSurfaceChanged(mPtr, width, height, Math.max(2f, density))
    }

    var width: Int = 0
        private set
    var height: Int = 0
        private set

    fun locateToHintPosition(hintNumber: Int) {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        NativeInterface.nLocateToHintPosition(mPixelObj, hintNumber)
    }

    /**
     * Unlike most guarded calls, this one and `setForceHandleNextClickToScale` just return when no
     * model is loaded, without posting the event.
     */
    fun animReposition() {
        if (!isLoadedPixelObject) {
            return
        }
        NativeInterface.nAnimateToOrigin(mPixelObj)
    }

    /**
     * 动画切换
     */
    fun animTransform(to: CameraParams, durationMs: Long) {
        // A start time of 0 is passed through to the three-argument overload.
        animTransform(to, durationMs, 0)
    }

    /**
     * 动画切换
     */
    fun animTransform(to: CameraParams, durationMs: Long, startTimeMs: Long) {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        // Native layout is translateX, translateY, a fixed 0 in the third slot, rotation, then
        // scale; `setTransform` builds the same array.
        val stat = floatArrayOf(
            to.translateX, to.translateY, 0f,
            to.rotation, to.scale
        )
        NativeInterface.nAnimToTransformStat(mPixelObj, stat, durationMs, startTimeMs)
    }

    fun cancelTransformAnim() {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        NativeInterface.nCancelTransformAnim(mPixelObj)
    }

    fun setForceHandleNextClickToScale(force: Boolean) {
        if (!isLoadedPixelObject) {
            return
        }
        NativeInterface.nSetForceHandleNextClickToScale(mPixelObj, force)
    }

    fun setTransform(to: CameraParams) {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        val stat = floatArrayOf(
            to.translateX, to.translateY, 0f,
            to.rotation, to.scale
        )
        NativeInterface.nSetTransformStat(mPixelObj, stat)
    }

    fun setData(modelFile: String?, saveStateFile: String?) {
        this.modelFile = modelFile
        this.saveStateFile = saveStateFile
    }

    /**
     * 渲染到bitmap
     */
    fun renderToBitmap(): Bitmap {
        // With no model loaded, the shared bitmap is returned unchanged: blank on the first call,
        // otherwise the last render.
        if (isLoadedPixelObject) {
            NativeInterface.nRenderBitmap(mPixelObj, bitmapThumb)
        }
        return bitmapThumb
    }

    fun saveStateToFile() {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        val result = NativeInterface.nWriteSaveStateToFile(
            mPixelObj,
            saveStateFile
        )
        // A negative native result becomes a `RuntimeException` that callers must catch; a missing
        // model only posts the event.
        if (result < 0) {
            throw RuntimeException("save failed")
        }
    }

    fun setPixelObjUseOutsideBackground(enable: Boolean) {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        NativeInterface.nSetOnlyViewMode(mPixelObj, enable)
    }

    fun setBackgroundTextureVisible(visible: Boolean) {
        nSetBackgroundObjVisible(mPtr, visible)
    }

    fun setPixelDrawablePaddingBottom(paddingBottom: Int) {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        // The native call comes first and the Kotlin field is updated after it, so the field
        // mirrors what native code was given.
        NativeInterface.nSetPaddingBottom(mPixelObj, paddingBottom)
        pixelObjPaddingBottom = paddingBottom
    }

    fun setShowRect(
        rect: Rect,
        viewWidth: Int,
        viewHeight: Int,
        color: Int,
        durationMs: Long
    ) {
        // Each channel is scaled to 0..1 and alpha is dropped; for example, 0xFF8000 gives r 1.0,
        // g about 0.502 and b 0.
        val r = Color.red(color) / 255f
        val g = Color.green(color) / 255f
        val b = Color.blue(color) / 255f
        nShowSimpleRectAlphaAnim(
            mPtr, viewWidth, viewHeight, rect.left, rect.top,
            rect.right, rect.bottom, r, g, b, durationMs
        )
    }

    /**
     * 渲染时的状态
     */
    fun setThingMode(state: Int) {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        NativeInterface.nSetThingMode(mPixelObj, state)
    }

    fun setBackgroundColor(red: Float, green: Float, blue: Float, alpha: Float) {
        if (!isLoadedPixelObject) {
            EventBus.getDefault().post(Pixel3DThrowExceptionEvent())
            return
        }
        NativeInterface.nSetBackgroundColor(mPixelObj, red, green, blue, alpha)
    }

    /**
     * After a new EGL context, this gives native code the cached font path again and re-registers
     * the callback on the same handle; it does nothing when no model is loaded.
     */
    private fun reactiveObj() {
        if (isLoadedPixelObject) {
            val cacheDir = App.instance!!.cacheDir
            NativeInterface.reactiveObj(File(cacheDir, ASSET_FONT_FILE).absolutePath, mPixelObj)
            NativeInterface.setCallback(mPixelObj, nativeCallback)
        }
    }

    companion object {
        const val TAG: String = "PixelGLRenderer"

        /**
         * The asset name is also used as the file name in the cache directory, which `loadObj`
         * writes and `reactiveObj` reads.
         */
        private const val ASSET_FONT_FILE = "arial.ttf"

        /**
         * Vertex colouring depends on `vertexFlag` and `scale`. Above 0.9 the vertex keeps its own
         * colour. Hint vertices become grey whose darkening fades as scale goes from 1 to 2; at
         * 1.5, hintAlpha is 0.5 − 0.35 × 0.5 = 0.325. Other vertices are grey that lightens toward
         * white between scale 1 and 2, and become white above 2. `calcGray` maps luminance 0 to
         * 0.35 and 1 to 0.9. Edges are enabled above scale 1.6. With normals, two diffuse lights
         * plus ambient are summed and clamped to the base colour.
         */
        private const val MyVertexShader =
            "attribute vec3 vertexPosition;\nattribute vec4 vertexColor;\nattribute vec3 vertexBarycentric;\nattribute vec3 vertexId;\nattribute float vertexFlag;\nattribute vec3 vertexNormal;\nuniform mat4 perspectiveMat;\nuniform mat4 transformMat;\nuniform float hasNormal;\nuniform float scale;\nuniform float ignoreHint;\nvarying vec3 vBarycentric;\nvarying vec4 vColor;\nvarying vec3 vId;\nvarying float vFlag;\nvarying float vShowEdge;\nvarying vec3 vEdgeColor;\n#define EDGE_COLOR_VEC3 vec3(0.35, 0.35, 0.35)\n#define COLOR_HINT_ALHPA_MAX 0.5\n#define COLOR_HINT_ALPHA_MIN 0.15\nconst float showGrayMaxScale = 2.0;\n\nconst vec3 gray_ratio = vec3(0.2125, 0.7154, 0.0721);\n\nfloat calcGray(vec3 color) {\n    float f = dot(color, gray_ratio);\n\n    const float gray_max = 0.35;\n    const float gray_min = 0.9;\n    f = gray_max + (gray_min - gray_max) * f;\n\n    return f;\n}\n\nvec3 diffuse2(vec3 transformedVertexNormal, vec3 vertexDiffuseReflectionConstant, vec3 inverseLightDirection);\nvec3 ambient(vec3 vertexAmbientReflectionConstant);\n\nvoid main() {\n    gl_Position = perspectiveMat * transformMat * vec4(vertexPosition, 1.0);\n\n    vBarycentric = vertexBarycentric;\n    vId = vertexId;\n    vFlag = vertexFlag;\n\n    if(scale > 1.6) {\n        vShowEdge = 1.0;\n    } else {\n        vShowEdge = 0.0;\n    }\n\n    vec3 fragColour;\n\n    if(vFlag > 0.9) {\n        fragColour = vertexColor.xyz;\n\n    } else if(vFlag > 0.5 && ignoreHint < 0.5) { //hint\n        float colorGray = calcGray(vertexColor.xyz);\n        const float alphaEndScale = 2.0;\n        const float alphaStartScale = 1.0;\n\n        if(scale <= alphaStartScale) {\n            float curGray = colorGray * (1.0 - COLOR_HINT_ALHPA_MAX) + COLOR_HINT_ALHPA_MAX * 0.0;\n            fragColour = vec3(curGray, curGray, curGray);\n\n        } else if(scale <= alphaEndScale) {\n            //interpolation in (COLOR_HINT_ALHPA_MAX, COLOR_HINT_ALPHA_MIN)\n            float hintAlpha = COLOR_HINT_ALHPA_MAX - (COLOR_HINT_ALHPA_MAX-COLOR_HINT_ALPHA_MIN) * (scale - alphaStartScale) / (alphaEndScale - alphaStartScale);\n            float curGray = colorGray * (1.0 - hintAlpha) + hintAlpha * 0.0;\n            fragColour = vec3(curGray, curGray, curGray);\n        } else {\n            fragColour = vec3(COLOR_HINT_ALHPA_MAX, COLOR_HINT_ALHPA_MAX, COLOR_HINT_ALHPA_MAX);\n        }\n    } else {\n        if (scale > showGrayMaxScale) {\n            fragColour = vec3(1.0, 1.0, 1.0);\n        } else {\n            float gray = calcGray(vertexColor.xyz);\n            if (scale <= 1.0) {\n                fragColour = vec3(gray, gray, gray);\n            } else { //gray gradient by scale\n                gray = gray + (1.0 - gray) * (scale - 1.0);\n                fragColour = vec3(gray, gray, gray);\n            }\n        }\n    }\n    if(hasNormal < 0.5) { //no light\n        vColor = vec4(fragColour, 1.0);\n        vEdgeColor = EDGE_COLOR_VEC3;\n    } else {\n        vEdgeColor = vec3(0.0);\n        const vec3 edge_color = EDGE_COLOR_VEC3;\n        vec3 resultColor = vec3(0.0);\n        vec3 transformedVertexNormal = normalize((perspectiveMat * transformMat * vec4(vertexNormal, 0.0)).xyz);\n        vec3 inverseLightDirection = normalize(vec3(0.0, 0.0, -1.0));\n        vec3 light = diffuse2(transformedVertexNormal, fragColour.xyz, inverseLightDirection);\n        resultColor += light;\n        light = diffuse2(transformedVertexNormal, edge_color, inverseLightDirection);\n        vEdgeColor += light;\n        light = ambient(fragColour.xyz);\n        resultColor += light;\n        light = ambient(edge_color);\n        vEdgeColor += light;\n        vec3 inverseLightDirection2 = normalize(vec3(0.0, 1.0, 0.0));\n        light = diffuse2(transformedVertexNormal, fragColour.xyz, inverseLightDirection2);\n        resultColor += light;\n        light = diffuse2(transformedVertexNormal, edge_color, inverseLightDirection2);\n        vEdgeColor += light;\n        resultColor.x = clamp(resultColor.x, 0.0, fragColour.x);\n        resultColor.y = clamp(resultColor.y, 0.0, fragColour.y);\n        resultColor.z = clamp(resultColor.z, 0.0, fragColour.z);\n        clamp(vEdgeColor, 0.0, 1.0);\n        vColor = vec4(resultColor, 1.0);\n    }\n}\nvec3 diffuse2(vec3 transformedVertexNormal, vec3 vertexDiffuseReflectionConstant, vec3 inverseLightDirection) {\n    vec3 diffuseLightIntensity = vec3(0.2, 0.2, 0.2);\n    float dotValue = dot(transformedVertexNormal, inverseLightDirection);\n    if(dotValue >= 0.0) {\n        dotValue = sqrt(dotValue);\n    }\n    float normalDotLight = max(0.0, dotValue);\n    vec3 light = normalDotLight * vertexDiffuseReflectionConstant * diffuseLightIntensity;\n    return light;\n}\nvec3 ambient(vec3 vertexAmbientReflectionConstant) {\n    vec3 ambientLightIntensity = vec3(0.90, 0.90, 0.90);\n    vec3 light = vertexAmbientReflectionConstant * ambientLightIntensity;\n    return light;\n}"

        /**
         * When `isDrawId` is at least 0.5, the vertex id is written as the colour. Coloured
         * fragments keep `vColor`. Otherwise, with edges on, the edge colour is blended in near
         * the barycentric x or z borders within 0.008 × `density`; at density 2 the width is
         * 0.016, and x = 0.008 gives a 0.5 blend.
         */
        private const val MyFragmentShader =
            "precision highp float;\nuniform float isDrawId;\nuniform float density;\nvarying vec4 vColor;\nvarying vec3 vBarycentric;\nvarying vec3 vId;\nvarying float vFlag;\nvarying float vShowEdge;\nvarying vec3 vEdgeColor;\nbool isTrue(float f) {\n    return f >= 0.5;\n}\nbool flagColoredOrHint(float f) {\n    return f >= 0.5;\n}\nbool flagHint(float f) {\n    return f >= 0.5 && f < 0.8;\n}\nbool flagColored(float f) {\n    return f > 0.9;\n}\nconst float EDGE_WIDTH_STATIC = 0.008;\nfloat checkEdge1(vec3 centric) {\n    float edge_width = EDGE_WIDTH_STATIC * density;\n\n    float dx = edge_width - centric.x;\n    float dz = edge_width - centric.z;\n    if(dx >= 0.0 && dz >= 0.0) {\n        return sqrt(dx * dx + dz * dz) / edge_width;\n    }\n    if(dx >= 0.0) {\n        return 1.0 - (centric.x) / edge_width;\n    }\n\n    if(dz >= 0.0) {\n        return 1.0 - (centric.z) / edge_width;\n    }\n\n    return 0.0;\n}\nvoid main() {\n\n    if(isTrue(isDrawId)) {\n        gl_FragColor = vec4(vId, 1.0);\n        return;\n    }\n\n    if(flagColored(vFlag)) {\n        gl_FragColor = vColor;\n        return;\n    }\n    bool showEdge = vShowEdge > 0.5;\n    if(showEdge) {\n        float dEdge = checkEdge1(vBarycentric);\n        if(dEdge > 0.0) {\n            gl_FragColor = vec4(vEdgeColor * dEdge + vColor.xyz * (1.0 - dEdge), 1.0);\n            return;\n        }\n    }\n    gl_FragColor = vColor;\n}"

        /**
         * Passes texture coordinates and the flag through to the text fragment shader, using the
         * same matrices as the model shader.
         */
        private const val MyTextVertexShader =
            "attribute vec3 vertexPosition;\nattribute vec2 textCoord;\nattribute float vertexFlag;\nuniform mat4 perspectiveMat;\nuniform mat4 transformMat;\nvarying vec2 vCoord;\nvarying float vFlag;\nvoid main() {\n    gl_Position = perspectiveMat * transformMat * vec4(vertexPosition, 1.0);\n    vCoord = textCoord;\n    vFlag = vertexFlag;\n}"

        /**
         * Discards fragments whose flag is at least 0.5, and otherwise tints the sampled texture
         * by a fixed dark grey.
         */
        private const val MyTextFragmentShader =
            "precision mediump float;\n\nuniform sampler2D texture;\nvarying vec2 vCoord;\nvarying float vFlag;\nconst vec4 TEXT_COLOR = vec4(0.2,0.2,0.2,1.0);\nbool flagColored(float f) {\n    return f >= 0.5;\n}\n\nvoid main() {\n\n    if(flagColored(vFlag)) {\n        discard;\n    }\n\n    vec4 tcolor=texture2D(texture, vCoord);\n    gl_FragColor = tcolor * TEXT_COLOR;\n}"

        @JvmStatic
        external fun nCreateRenderer(): Long

        @JvmStatic
        external fun nDestroyRenderer(ptr: Long)

        @JvmStatic
        external fun nSurfaceCreated(ptr: Long, pixelObj: Long, textureId: Int)

        @JvmStatic
        external fun nSurfaceChanged(ptr: Long, w: Int, h: Int, density: Float)

        @JvmStatic
        external fun nDispatchTouchInput(
            ptr: Long, action: Int, offX: Float, offY: Float,
            lastX: Float, lastY: Float, pointerNumber: Int, move: Int, now: Long
        )

        @JvmStatic
        external fun nDrawFrame(ptr: Long)

        @JvmStatic
        external fun nQuickGenerateTexture(ptr: Long, bitmap: Bitmap?): Int

        /**
         * Passes the view size, the target rect's edges and RGB channels in 0..1, as `setShowRect`
         * converts them.
         */
        @JvmStatic
        external fun nShowSimpleRectAlphaAnim(
            ptr: Long,
            screenWidth: Int,
            screenHeight: Int,
            destLeft: Int,
            destTop: Int,
            destRight: Int,
            destBottom: Int,
            red: Float,
            green: Float,
            blue: Float,
            durationMs: Long
        )

        @JvmStatic
        external fun nSetBackgroundObjVisible(ptr: Long, visible: Boolean)
    }
}
