/*
 * Maps every upstream item, of any type, to one emission of the stored JSON, discarding the item.
 */
package provinceselect

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.json.JSONObject

internal class SyncSuccessMapper(val json: JSONObject) : Function<Any, ObservableSource<out JSONObject>> {
    override fun apply(it: Any) = Observable.just(json)
}
