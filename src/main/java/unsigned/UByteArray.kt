/*
 * Presents a ByteArray as a read-only Collection of UByte, converting each queried UByte back to
 * its raw byte and scanning storage linearly; iteration goes through ArrayIterator in byte mode.
 */
package unsigned

class UByteArray(val storage:ByteArray): Collection<UByte> {

    override val size: Int
        get() = storage.size

    /**
     * Linear scan that compares the raw byte of element. A match at any index returns true.
     */
    override fun contains(element: UByte): Boolean {
        val e = element.toByte()
        storage.indices.forEach {
            if(e==storage[it]){
                return it>=0
            }
        }
        return false
    }

    /**
     * An empty argument gives true; any element that is not a UByte, or whose byte is absent,
     * gives false.
     */
    override fun containsAll(elements: Collection<UByte>): Boolean {
        if(elements.isNotEmpty()){
            (elements as Collection<*>).forEach outer@{
                e->
                if(e !is UByte)return false
                val v=e.toByte()
                storage.indices.forEach {
                    if(v==storage[it]){
                        if(it>=0)return@outer
                        else return false
                    }
                }
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        // == on arrays compares identity, so equality holds only when both wrap the same ByteArray
        // instance.
        return other is UByteArray && storage==other.storage
    }

    override fun hashCode(): Int = storage.contentHashCode()

    override fun isEmpty(): Boolean = storage.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<UByte> = ArrayIterator(storage) as Iterator<UByte>

    override fun toString(): String = "UByteArray(storage="+storage.contentToString()+")"
}
