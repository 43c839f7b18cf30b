/*
 * RxJava Function that maps an asset file name to that file's entire text, read from the app's
 * bundled assets.
 */
package abtest

import android.content.Context
import io.reactivex.rxjava3.functions.Function

class AssetReader(val context: Context,val state:Int):Function<String, String> {
        fun readAsset(s: String): String {
                // Throws IOException if the asset does not exist.
                val inputStream = context.assets.open(s)
                return inputStream.bufferedReader().use { it.readText() }
        }

        override fun apply(fileName: String): String {
                return readAsset(fileName)
        }
}
