package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Add the Disposable into the provided CompositeDisposable
 *
 * This extension function is to be used for convenience at RxJava subscribe() calls
 * to operate on the result and add the disposable to the CompositeDisposable in one go.
 */
fun Disposable.disposedBy(compositeDisposable: CompositeDisposable) {
    // The CompositeDisposable becomes the owner, so clearing or disposing it also disposes this
    // subscription.
    compositeDisposable.add(this)
}
