/*
 * Wraps a JVM Class as a JvmClassHolder. Two instances are equal when they wrap the same Class,
 * and hashCode follows that Class.
 */
package runtime.support

class ClassReferenceImpl(private val jClass: Class<*>, moduleName: String) : JvmClassHolder {
    override val jvmClass: Class<*> get() = jClass

    override fun equals(other: Any?): Boolean =
        other is ClassReferenceImpl && jvmClass == other.jvmClass

    override fun hashCode(): Int =
        jvmClass.hashCode()

    override fun toString(): String = "${jvmClass.toString()} (Kotlin reflection is not available)"
}
