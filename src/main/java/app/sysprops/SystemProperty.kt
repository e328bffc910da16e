package app.sysprops

/**
 * Number of processors available to the runtime.
 */
internal val availableProcessors = Runtime.getRuntime().availableProcessors()

public fun getSystemProperty(propertyName: String): String? =
    try {
        // Returns null when the property is unset.
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        // Where reading properties is forbidden, callers see the same null as an unset property.
        null
    }
