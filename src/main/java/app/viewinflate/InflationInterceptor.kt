/*
 * Ends the interceptor chain without calling proceed: the request's fallback creator builds the
 * view, and the result names the created view's class, or the requested name when none was made.
 */
package app.viewinflate

import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

internal class InflationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val request = chain.request()

        return request.run {
            val createdView = fallbackViewCreator.onCreateView(parent, name, context, attrs)
            InflateResult(
                createdView, createdView?.run { javaClass.name } ?: name, context, attrs
            )
        }
    }
}
