/*
 * Supplies a new empty String-to-Int map for the retry counts.
 */
package ads.bridge

object RewardCountMapFactory : () -> HashMap<String, Int> {
    override fun invoke(): HashMap<String, Int> {
        return HashMap<String, Int>()
    }
}
