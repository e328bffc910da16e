/*
 * An absent or unreadable property gives defaultValue; otherwise the result is true only for
 * "true", in any case.
 */
package app.sysprops

public fun getBooleanProperty(propertyName: String, defaultValue: Boolean): Boolean =
    getSystemProperty(propertyName)?.toBoolean() ?: defaultValue
