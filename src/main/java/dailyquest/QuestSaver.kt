/*
 * Writes today's quest list as JSON over the quest file, for use as an RxJava map step.
 */
package dailyquest

import app.io.FileUtils
import com.google.gson.Gson
import java.io.FileNotFoundException
import java.io.FileOutputStream
import io.reactivex.rxjava3.functions.Function

object QuestSaver : Function<String, Boolean>{

    /**
     * The input string is ignored; the list is read through getTodayQuests at the moment of
     * writing.
     */
    override fun apply(s: String): Boolean {
        try {
            val str = Gson().toJson(DailyQuestsManager.getTodayQuests())

            FileUtils.writeText(FileOutputStream(DailyQuestsManager.questFile), str)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return true
    }

}
