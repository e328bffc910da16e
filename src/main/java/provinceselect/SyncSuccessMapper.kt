package provinceselect

import d9.Observable
import d9.ObservableSource
import j9.Function
import org.json.JSONObject

/**
 * Ignores the sync result and re-emits the original post response.
 */
internal class SyncSuccessMapper(val json: JSONObject) : Function<Boolean, ObservableSource<out JSONObject>> {
    override fun apply(it: Boolean) = Observable.just(json)
}
