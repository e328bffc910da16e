// Stand-in for the kotlinx.android.synthetic properties of layout acitivity_rpp_create_park_plus_account
// (the Gradle compiler plugin that generated them no longer exists): each view looked up by its id.
package kotlinx.android.synthetic.main.acitivity_rpp_create_park_plus_account

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import com.torderel.EPark.R

/**
 * Each read calls findViewById anew and !! throws at once if the id is absent; the plugin's
 * properties cached views per activity and yielded null instead.
 */
val Activity.btnBackToWelcome: ImageButton get() = findViewById<ImageButton>(R.id.btnBackToWelcome)!!
val Activity.createParkPlusAccountActivity_editText_licencePlate: EditText get() = findViewById<EditText>(R.id.createParkPlusAccountActivity_editText_licencePlate)!!
val Activity.createParkPlusAccountActivity_editText_defaultPhoneNumber: EditText get() = findViewById<EditText>(R.id.createParkPlusAccountActivity_editText_defaultPhoneNumber)!!
val Activity.createParkPlusAccountActivity_spinner_province: Spinner get() = findViewById<Spinner>(R.id.createParkPlusAccountActivity_spinner_province)!!
val Activity.createParkPlusAccountActivity_checkBox_acceptTermsOfUse: CheckBox get() = findViewById<CheckBox>(R.id.createParkPlusAccountActivity_checkBox_acceptTermsOfUse)!!
val Activity.createParkPlusAccountActivity_textView_termsOfUseStatement: TextView get() = findViewById<TextView>(R.id.createParkPlusAccountActivity_textView_termsOfUseStatement)!!
val Activity.createParkPlusAccountActivity_button_createAccount: Button get() = findViewById<Button>(R.id.createParkPlusAccountActivity_button_createAccount)!!
