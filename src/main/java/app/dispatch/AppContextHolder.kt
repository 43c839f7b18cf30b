package app.dispatch

import android.content.Context
import java.io.File

/**
 * The application context for code that has none of its own, and the app's named folders under
 * its files directory (imgPixel, imgGifThumb, imgVideoThumb, share, regionTemp, ...).
 */
object AppContextHolder {
    private var context: Context? = null

    /**
     * Called once by the application base at start-up, before anything asks for the context.
     */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = context!!

    /**
     * The folder name under the files directory, made when missing.
     */
    @JvmStatic
    fun getDir(context: Context, name: String): File = context.filesDir(name)
}

/**
 * The folder name under this context's files directory, made when missing.
 */
fun Context.filesDir(name: String): File {
    val dir = File(filesDir, name)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}
