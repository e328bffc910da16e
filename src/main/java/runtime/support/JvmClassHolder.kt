package runtime.support

import lookup.Classifier

/**
 * A [Classifier] that exposes the JVM [Class] backing it.
 */
interface JvmClassHolder : Classifier {
    /**
     * The backing class; by its type it is never null.
     */
    val jvmClass: Class<*>
}
