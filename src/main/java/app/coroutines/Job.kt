package app.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public interface Job : CoroutineContext.Element {
    /**
     * Key for [Job] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<Job> {
        /**
         * Referencing CoroutineExceptionHandler here initializes it whenever the Key companion is
         * first initialized.
         */
        init {
            // Loads CoroutineExceptionHandler together with this key
            CoroutineExceptionHandler
        }
    }

    /**
     * A null cause is allowed; the default is null.
     */
    public fun cancel(cause: CancellationException? = null)
}
