package app.tab

/**
 * Told when a main tab is chosen (bottom bar, family guide).
 */
interface MainTabListener {
    fun switchTab(position: Int)
}
