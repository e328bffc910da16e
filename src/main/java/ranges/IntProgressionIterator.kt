/*
 * Yields start, start+step and so on up to end inclusive, e.g. 1, 4, 7 for start 1, end 7, step 3,
 * and stops only on hitting end exactly. A start past end in the step's direction yields nothing.
 */
package ranges

import java.util.NoSuchElementException

class IntProgressionIterator(
  start: Int,
  private val end: Int,
  private val step: Int
) : IntIterator() {

  private var nextAvailable: Boolean
  private var next: Int

  init {
    nextAvailable = when {
      step > 0 -> start <= end
      else -> start >= end
    }
    next = if (nextAvailable) start else end
  }

  override fun hasNext(): Boolean = nextAvailable

  override fun nextInt(): Int {
    // Check first if another element is available. If not, throw NoSuchElementException.
    if (!nextAvailable)
      throw NoSuchElementException()

    val value = next
    if (next == end) {
      nextAvailable = false
    } else {
      next += step
    }
    return value
  }

}
