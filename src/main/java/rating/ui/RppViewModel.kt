/*
 * Exposes a formatted version string and a greeting built from the user's display name, both as
 * LiveData. The dependencies are field-injected. They must be set before greeting is first read,
 * because that first read starts the greeting subscription. The subscription is disposed in
 * onCleared.
 */
package rating.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.ParkingService
import app.rx.disposedBy
import app.rx.subscribeOnIOandObserveOnMainThread
import com.torderel.EPark.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class RppViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var dataManager: ParkingService

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private val versionData = MutableLiveData(application.getString(R.string.version, "3.0.38"))

    val version: LiveData<String>
        get() = versionData

    /**
     * The greeting starts as an empty string. On success it receives the formatted greeting, and
     * on error it falls back to an empty string.
     */
    private val greetingLazy = lazy {
        MutableLiveData("").also {
            dataManager.userDisplayName
                .subscribeOnIOandObserveOnMainThread(schedulerProvider)
                .subscribe({ userName ->
                    greetingData.postValue(application.getString(R.string.greeting_with_username, userName))
                }, { greetingData.postValue("") })
                .disposedBy(compositeDisposable)
        }
    }

    private val greetingData: MutableLiveData<String> by greetingLazy

    val greeting: LiveData<String>
        get() = greetingData

    override fun onCleared() {
        // dispose, unlike clear, leaves the container unusable: anything added to it afterwards is
        // disposed at once.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
