/*
 * Replaces any error with one emission of the stored JSON, dropping the throwable so the stream
 * ends normally.
 */
package provinceselect

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.json.JSONObject

internal class SyncErrorMapper(val json: JSONObject) : Function<Throwable, ObservableSource<out JSONObject>> {
    override fun apply(t: Throwable) = Observable.just(json)
}
