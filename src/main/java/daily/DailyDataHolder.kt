package daily

/**
 * The daily pictures loaded so far, page after page; the month titles are built from it.
 */
object DailyDataHolder {
    val dataList = ArrayList<Any>()
}
