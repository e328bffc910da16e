/*
 * Rating answers whose toString returns the label, matching the constant name.
 */
package app.rate

enum class RateChoice(private val label: String) {
    RATE("RATE"),
    LATER("LATER"),
    NEVER("NEVER");

    override fun toString(): String {
        return this.label
    }
}
