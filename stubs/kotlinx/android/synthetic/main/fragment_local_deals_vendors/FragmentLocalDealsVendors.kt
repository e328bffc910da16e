// Stand-in for the kotlinx.android.synthetic properties of layout fragment_local_deals_vendors
// (the Gradle compiler plugin that generated them no longer exists): each view looked up by its id
// in the fragment's view.
package kotlinx.android.synthetic.main.fragment_local_deals_vendors

import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torderel.EPark.R

val Fragment.content_refresh_container: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.content_refresh_container)!!
val Fragment.vendorsList: ListView get() = requireView().findViewById<ListView>(R.id.vendorsList)!!
val Fragment.error_container: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.error_container)!!
val Fragment.error_message: TextView get() = requireView().findViewById<TextView>(R.id.error_message)!!
