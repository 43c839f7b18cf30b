/*
 * Keeps the cooperate step list in memory, loads it once from a JSON file in the app's files
 * directory, and saves it through CooperateSaver on an IO thread.
 */
package app.cooperate

import android.content.Context
import app.badges.ActionObserver
import app.io.FileUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.media.JsonHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.cooperate.CooperateStep
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream

object CooperateStore {
    val steps = ArrayList<CooperateStep>()
    val stepsFile: File

    init {
        // Throws if App.instance is still unset when this object is first used.
        val c: Context = App.instance!!
        val filesDir = c.filesDir
        stepsFile = File(filesDir, "cooperate2.txt")

        if (stepsFile.isFile) {
            try {
                val str = FileUtils.readText(FileInputStream(stepsFile))
                val type = object : TypeToken<ArrayList<CooperateStep>>() {}.type
                val list = JsonHelper.gson.fromJson<ArrayList<CooperateStep>>(str, type)
                steps.addAll(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        if (steps.size == 0) {
            steps.add(CooperateStep(1, 3001))
        }
    }

    fun saveInBackground() {
        // The JSON write runs on the IO scheduler, and its result is observed on the main thread.
        Observable.just("").subscribeOn(Schedulers.io()).map(CooperateSaver).observeOn(AndroidSchedulers.mainThread()).subscribe(ActionObserver(2))
    }
}
