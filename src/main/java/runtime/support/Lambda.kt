package runtime.support

import java.io.Serializable

/**
 * Base class for lambdas; renders itself through [Reflection].
 */
abstract class Lambda<out R>(arity: Int) : LambdaMarker<R>, Serializable{
    /**
     * Delegates rendering to Reflection instead of the default identity string.
     */
    override fun toString(): String {
        return Reflection.renderLambdaToString(this)
    }
}
