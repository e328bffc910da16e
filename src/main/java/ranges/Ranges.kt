package ranges

/**
 * Throws when the bounds are reversed; otherwise clamps, so coerceIn(12, 0, 10) returns 10.
 */
fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
  if (minimumValue > maximumValue)
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
  if (value < minimumValue) return minimumValue
  if (value > maximumValue) return maximumValue
  return value
}

/**
 * On ties the first argument is returned.
 */
fun maxOf(a: Int, b: Int) =
  if (a < b) b else a

fun minOf(a: Int, b: Int) =
  if (a > b) b else a

infix fun Int.downTo(to: Int): IntProgression {
  return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * If the [to] value is less than or equal to this value, then the returned range is empty.
 */
infix fun Int.until(to: Int): IntRange {
  // For to equal to Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE and give a huge range
  // instead of an empty one.
  if (to <= Integer.MIN_VALUE) return IntRange.EMPTY
  return IntRange(this, to - 1)
}
