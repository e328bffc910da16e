/*
 * Copies a collection into an array by walking its iterator rather than trusting its reported
 * size. A collection that yields more or fewer elements than it reported still gives an array
 * holding exactly the elements seen. toArrayInto fills the caller's array when it is large enough;
 * otherwise it allocates one of the same component type.
 */
package runtime.support

object CollectionArrays {
    /**
     * Shared zero-length result for empty collections, so that case allocates nothing.
     */
    private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: MutableCollection<*>): Array<Any?> {
        var num = collection.size

        if (num == 0) {
            return EMPTY_ARRAY
        }

        var it = collection.iterator()
        if (!it.hasNext()) {
            return EMPTY_ARRAY
        }

        var result = arrayOfNulls<Any>(num)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) {
                    return result
                }

                // the collection yields more elements than its size reported: grow by about half
                var newCapacity = ((i*3)+1).ushr(1)
                // For i near Int.MAX_VALUE, i * 3 overflows and newCapacity falls to i or below.
                // Capacity then moves to Int.MAX_VALUE - 2, or the copy fails if i is already
                // there.
                if (newCapacity <= i) {
                    if (i >= (Int.MAX_VALUE - 2)) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newCapacity)
            } else if (!it.hasNext()) {
                result = result.copyOf(i)
                return result
            }
        }
    }

    @JvmStatic
    fun toArrayInto(collection: MutableCollection<*>, array: Array<Any?>?): Array<Any?> {
        if (array == null) throw NullPointerException()
        val num = collection.size
        if (num == 0) {
            if (array.size > 0) {
                array[0] = null
            }

            return array
        }

        var it = collection.iterator()
        if (!it.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }

            return array
        }

        @Suppress("UNCHECKED_CAST")
        var result = if (num <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, num) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) {
                    return result
                }

                // the collection yields more elements than its size reported: grow by about half
                var newCapacity = ((i*3)+1).ushr(1)
                if (newCapacity <= i) {
                    if (i >= (Int.MAX_VALUE - 2)) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }

                result = result.copyOf(newCapacity)
            } else if (!it.hasNext()) {
                if (result == array) {
                    // A null right after the last element marks where the copied elements stop.
                    // For example, three elements copied into a length-5 array set index 3 to null
                    // and leave index 4 unchanged.
                    array[i] = null
                    return array
                }

                result = result.copyOf(i)
                return result
            }
        }
    }
}
