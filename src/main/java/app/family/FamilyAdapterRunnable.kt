/*
 * Defers a switchScene call on the adapter for one position so it can run after a scene's map is
 * ready.
 */
package app.family

import com.bradalix.pixel.business.family.FamilyAdapter

class FamilyAdapterRunnable(
    val adapter: FamilyAdapter,
    val position: Int,
    val mode: Int
) : Runnable {

    override fun run() {
        when(mode) {
            0 -> {
                adapter.switchScene(position)
            }
            else -> {
                adapter.switchScene(position)
            }
        }
    }
}
