package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Cancels the [Job] of this coroutine context.
 *
 * Does nothing when there is no [Job] in the context.
 */
public fun CoroutineContext.cancel(cause: CancellationException? = null) {
    get(Job)?.cancel(cause)
}
