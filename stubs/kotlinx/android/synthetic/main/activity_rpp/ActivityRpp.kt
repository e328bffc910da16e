// Stand-in for the kotlinx.android.synthetic properties of layout activity_rpp (the Gradle
// compiler plugin that generated them no longer exists): each view looked up by its id.
package kotlinx.android.synthetic.main.activity_rpp

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.torderel.EPark.R

/**
 * No view cache here: every use repeats the lookup, unlike the plugin, which stored found views
 * per activity, and a missing id throws immediately instead of giving null.
 */
val Activity.drawer: DrawerLayout get() = findViewById<DrawerLayout>(R.id.drawer)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.rppActivity_ll_container: LinearLayout get() = findViewById<LinearLayout>(R.id.rppActivity_ll_container)!!
val Activity.rppActivity_textView_addressLabel: TextView get() = findViewById<TextView>(R.id.rppActivity_textView_addressLabel)!!
val Activity.rppActivity_spinner_address: Spinner get() = findViewById<Spinner>(R.id.rppActivity_spinner_address)!!
val Activity.rppActivity_textView_noVisitorPermit: TextView get() = findViewById<TextView>(R.id.rppActivity_textView_noVisitorPermit)!!
val Activity.llPermitInfo: LinearLayout get() = findViewById<LinearLayout>(R.id.llPermitInfo)!!
val Activity.rppActivity_spinner_permit: TextView get() = findViewById<TextView>(R.id.rppActivity_spinner_permit)!!
val Activity.rpp_permit_spinner: Spinner get() = findViewById<Spinner>(R.id.rpp_permit_spinner)!!
val Activity.llSessionContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.llSessionContainer)!!
val Activity.navViewLeft: NavigationView get() = findViewById<NavigationView>(R.id.navViewLeft)!!
val Activity.navViewRight: NavigationView get() = findViewById<NavigationView>(R.id.navViewRight)!!
val Activity.appVersion: TextView get() = findViewById<TextView>(R.id.appVersion)!!
