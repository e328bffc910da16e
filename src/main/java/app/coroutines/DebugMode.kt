package app.coroutines

import app.sysprops.getBooleanProperty
import app.sysprops.getSystemProperty
import java.util.concurrent.atomic.AtomicLong

internal object DebugMode {
    /**
     * Debug mode, enabled only when the `kotlinx.coroutines.debug` property is set to
     * "on" or "" (empty string). "off", "auto" or no value keep it disabled; any other value fails.
     */
    @JvmField
    val isDebugEnabled: Boolean


    init {
        val debugProp = getSystemProperty("kotlinx.coroutines.debug")
        // Unset means disabled; any unrecognized value throws from this initializer, so the first
        // access to DebugMode fails rather than silently choosing a mode.
        isDebugEnabled = when (debugProp) {
            null -> false
            "", "on" -> true
            "off", "auto" -> false
            else -> error("System property 'kotlinx.coroutines.debug' has unrecognized value '$debugProp'")
        }
        /*
         * When debug is enabled, the stack-trace recovery property is read as well (defaulting to true).
         */
        if (isDebugEnabled) {
            // Only the read happens here; the result is discarded.
            getBooleanProperty("kotlinx.coroutines.stacktrace.recovery", true)
        }
    }

    /**
     * Starts at zero and is shared process-wide.
     */
    @JvmField
    val COROUTINE_ID = AtomicLong(0L)

}
