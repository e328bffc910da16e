/*
 * Passes a request along a list of interceptors, one step per call to proceed.
 */
package app.viewinflate

import io.github.inflationx.viewpump.InflateRequest
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

internal class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: InflateRequest
) : Interceptor.Chain {
    override fun proceed(request: InflateRequest): InflateResult {
        // Each proceed calls the interceptor at index and hands it a chain one step further on, so
        // the last interceptor must answer without calling proceed.
        if (index >= interceptors.size) throw AssertionError("no interceptors added to the chain")
        return interceptors[index].intercept(
            RealInterceptorChain(interceptors, index + 1, request)
        )
    }

    override fun request(): InflateRequest = request
}
