/*
 * Used as a fallback creator that builds views by class name. The known reflective failures give a
 * null view instead of a crash, and every other exception still propagates.
 */
package app.viewinflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.FallbackViewCreator
import java.lang.reflect.InvocationTargetException

/**
 * Creates a view of the named class by reflection, preferring the (Context, AttributeSet)
 * constructor and falling back to the (Context) one.
 */
class ViewInflater : FallbackViewCreator {
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        return try {
            val viewClass = Class.forName(name).asSubclass(View::class.java)

            // Only a NoSuchMethodException from the two-argument lookup leads to the one-argument
            // lookup. If that lookup also fails, its exception reaches the outer catch and the
            // result is null.
            val (constructor, args) = try {
                viewClass.getConstructor(*CONSTRUCTOR_SIGNATURE_2) to
                        arrayOf(context, attrs)
            } catch (e: NoSuchMethodException) {
                viewClass.getConstructor(*CONSTRUCTOR_SIGNATURE_1) to
                        arrayOf(context)
            }

            constructor.isAccessible = true
            constructor.newInstance(*args)
        } catch (e: Exception) {
            // The listed failures are printed and produce null. Anything else is rethrown, such as
            // the ClassCastException from asSubclass when the named class is not a View.
            when (e) {
                is ClassNotFoundException -> e.printStackTrace()
                is NoSuchMethodException -> e.printStackTrace()
                is IllegalAccessException -> e.printStackTrace()
                is InstantiationException -> e.printStackTrace()
                is InvocationTargetException -> e.printStackTrace()
                else -> throw e
            }
            null
        }
    }

    private companion object {
        private val CONSTRUCTOR_SIGNATURE_1 = arrayOf<Class<*>>(Context::class.java)
        private val CONSTRUCTOR_SIGNATURE_2 = arrayOf<Class<*>>(
            Context::class.java, AttributeSet::class.java
        )
    }
}
