package meditation

/**
 * Hears the edit count-down of CallbackRegistry: the time left as "mm:ss", once a second.
 */
interface MeditationTimerListener {
    fun updateTimeText(text: String)
}
