// Stand-in for the kotlinx.android.synthetic properties of layout activity_rpp_start_visitor_session
// (the Gradle compiler plugin that generated them no longer exists): each view looked up by its id.
package kotlinx.android.synthetic.main.activity_rpp_start_visitor_session

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import com.torderel.EPark.R

val Activity.llRppstartvisitorsessionContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.llRppstartvisitorsessionContainer)!!
val Activity.actLicencePlate: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.actLicencePlate)!!
val Activity.spRppstartvisitorsessionProvinces: Spinner get() = findViewById<Spinner>(R.id.spRppstartvisitorsessionProvinces)!!
val Activity.btnStart: Button get() = findViewById<Button>(R.id.btnStart)!!
