package app.progression

/**
 * Calculates the last element of a progression from its start, end and step.
 *
 * @param start The starting value of the range.
 * @param end The ending value of the range.
 * @param step Step of the range. Must be non-zero.
 */
fun progressionLast(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        // Example: start 0, end 10, step 3 gives modDifference 1, so the last element is 9.
        return if (start >= end) end else end - modDifference(end, start, step)
    } else if (step < 0) {
        return if (start <= end) end else end + modDifference(start, end, -step)
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

private fun positiveMod(a: Int, b: Int): Int {
    val mod = a % b
    // Kotlin % keeps the sign of a, so -1 % 3 is -1 and becomes 2.
    return if (mod >= 0) mod else mod + b
}

/**
 * @return `(a - b)` in modulo [m] arithmetic. The result is always non-negative.
 */
private fun modDifference(a: Int, b: Int, m: Int): Int {
    return positiveMod(positiveMod(a, m) - positiveMod(b, m), m)
}
