package ranges

/**
 * A range of values of type `Int`.
 */
class IntRange(
  override val start: Int,
  override val endInclusive: Int
) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {

  /**
   * All empty ranges are equal regardless of bounds, so 1..0 equals 5..2.
   */
  override fun equals(other: Any?): Boolean =
    other is IntRange && (isEmpty() && other.isEmpty() ||
      start == other.start && endInclusive == other.endInclusive)

  /**
   * Empty ranges share the hash -1 to stay consistent with equals.
   */
  override fun hashCode(): Int =
    if (isEmpty()) -1 else (31 * start + endInclusive)

  override fun isEmpty(): Boolean = start > endInclusive

  override fun toString(): String = "$start..$endInclusive"

  companion object {
    /** An empty range of values of type Int. */
    val EMPTY = IntRange(1, 0)
  }
}
