/*
 * Gives one Iterator over a ByteArray, ShortArray, IntArray, LongArray or List without copying it.
 * The constructor records a kind code and the source, and next and hasNext branch on that code to
 * cast storage back and read at position. position only moves forward and is never reset, so each
 * instance is single-pass.
 */
package unsigned

/**
 * Iterates one of four primitive arrays or a list and yields each element boxed as UByte,
 * UShort, UInt or ULong. kind is fixed by the constructor and decides which cast storage gets.
 */
class ArrayIterator : Iterator<Any?> {
    /**
     * Each array branch checks the bound itself and throws NoSuchElementException carrying the
     * failed index before advancing, so position never passes the size.
     */
    override fun next(): Any? = when (kind) {
        KIND_BYTE -> {
            val index=position
            val a= storage as ByteArray
            if(index>=a.size)throw java.util.NoSuchElementException(position.toString())
            position++
            a[index].toUByte()
        }
        KIND_SHORT -> {
            val index=position
            val a= storage as ShortArray
            if(index>=a.size)throw java.util.NoSuchElementException(position.toString())
            position++
            a[index].toUShort()
        }
        KIND_INT -> {
            val index=position
            val a= storage as IntArray
            if(index>=a.size)throw java.util.NoSuchElementException(position.toString())
            position++
            a[index].toUInt()
        }
        KIND_LONG -> {
            val index=position
            val a= storage as LongArray
            if(index>=a.size)throw java.util.NoSuchElementException(position.toString())
            position++
            a[index].toULong()
        }
        else -> {
            // List elements are returned as they are, with no unsigned conversion.
            if(!hasNext())throw java.util.NoSuchElementException()
            (storage as List<*>)[position++]
        }
    }

    override fun hasNext(): Boolean = when(kind){
        KIND_BYTE -> position<(storage as ByteArray).size
        KIND_SHORT -> position<(storage as ShortArray).size
        KIND_INT-> position<(storage as IntArray).size
        KIND_LONG-> position<(storage as LongArray).size
        else->position<(storage as List<*>).size
    }

    val kind:Int
    val storage:Any
    var position:Int=0

    constructor(array:ByteArray){
        kind=KIND_BYTE
        storage=array
    }
    constructor(array:ShortArray){
        kind=KIND_SHORT
        storage=array
    }
    constructor(array:IntArray){
        kind=KIND_INT
        storage=array
    }
    constructor(array:LongArray){
        kind=KIND_LONG
        storage=array
    }
    constructor(list:List<*>){
        kind=KIND_LIST
        storage=list
    }

    companion object {
        /**
         * Codes only need to differ; their values do not follow declaration order.
         */
        private const val KIND_BYTE=0
        private const val KIND_SHORT = 3
        private const val KIND_INT = 1
        private const val KIND_LONG = 2
        private const val KIND_LIST = 4
    }
}
