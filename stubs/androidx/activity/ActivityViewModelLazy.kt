// Stand-in for androidx.activity:activity-ktx's `viewModels()` extension, which no registry here serves:
// the activity's ViewModel of the given class, created on first use through ViewModelProvider.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy { ViewModelProvider(this).get(VM::class.java) }
