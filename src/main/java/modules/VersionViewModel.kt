/*
 * Supplies the version label as read-only LiveData, formatting the version string resource with a
 * fixed version argument. The MutableLiveData is built lazily on the first read of version, so the
 * string is looked up once per ViewModel and then shared by every observer.
 */
package modules

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderel.EPark.R

class VersionViewModel(application: Application) : AndroidViewModel(application) {

    /***********************************************************************************************
     * DATA MEMBER
     **********************************************************************************************/

    private val versionData: MutableLiveData<String> by lazy { MutableLiveData(application.getString(R.string.version, "3.0.38")) }

    /***********************************************************************************************
     * PUBLIC PROPERTY
     **********************************************************************************************/

    val version : LiveData<String> get() = versionData

}
