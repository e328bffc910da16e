// Stand-in for the kotlinx.android.synthetic properties of layout activity_module_selector (the Gradle
// compiler plugin that generated them no longer exists): each view looked up by its id.
package kotlinx.android.synthetic.main.activity_module_selector

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.torderel.EPark.R

val Activity.drawerLayout: DrawerLayout get() = findViewById<DrawerLayout>(R.id.drawerLayout)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.module_one_button: Button get() = findViewById<Button>(R.id.module_one_button)!!
val Activity.module_two_button: Button get() = findViewById<Button>(R.id.module_two_button)!!
val Activity.leftNavigation: NavigationView get() = findViewById<NavigationView>(R.id.leftNavigation)!!
val Activity.rightNavigation: NavigationView get() = findViewById<NavigationView>(R.id.rightNavigation)!!
val Activity.appVersion: TextView get() = findViewById<TextView>(R.id.appVersion)!!
