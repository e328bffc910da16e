package app.rx

import scheduler.SchedulerProvider
import com.androidnetworking.error.ANError
import io.reactivex.Observable

/**
 * In case of a 401 error, increase the count of the retry logic up to three times.
 *
 * On each retry call the API endpoint again unless the refresh token also fails.
 */
fun <T, R> Observable<T>.rppOn401RefreshTokenAndRetry(refreshToken: Observable<R>): Observable<T> {
    val maxRetries = 3

    // Each error is zipped with an attempt number; the range supplies six numbers, but only
    // attempts one to three are retried.
    return  retryWhen { attempts ->
        attempts
        .zipWith(Observable.range(1, maxRetries + 3)
        ) { throwable: Throwable, attempt: Int ->
            Pair(throwable, attempt)
        }
        .flatMap {  (throwable, attempt) ->
            if (throwable is ANError) {
                // A 401 resubscribes to the source once refreshToken emits. If the refresh errors,
                // the retry ends with that error, and any other error passes straight through.
                if (throwable.errorCode == 401 && attempt <= maxRetries) {
                    // Retry on 401 once the token has been refreshed
                    return@flatMap refreshToken
                }
            }

            // Otherwise propagate the exception.
            Observable.error(throwable)
        }
    }
}

fun <T> Observable<T>.subscribeOnIOandObserveOnMainThread(schedulerProvider: SchedulerProvider): Observable<T> {
    return subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
}
