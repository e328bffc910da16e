/*
 * Fused location client built on GoogleApi. Both requestLocationUpdates and getCurrentLocation go
 * through requestLocationUpdatesInternal, which registers the callback as an event listener: its
 * register call starts updates on the connected client, and its unregister call is a
 * LocationRequestOperation. getCurrentLocation adds a one-shot request, a CurrentLocationCallback
 * that completes a Location task and removes itself, and optional cancellation. Listeners are
 * keyed by the callback object plus the LocationCallback class name.
 */
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import locationcore.LooperHelper;
import locationcore.StatusCallback;
import locationcore.StatusCallbackStub;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.Result;
import locationcore.LocationRequestInternal;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

public class LocationClient extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> {
    public LocationClient(Context context) {
        super(context, LocationServices.API, null, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    public LocationClient(Activity activity) {
        super(activity, LocationServices.API, null, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    private final Task<Void> requestLocationUpdatesInternal(LocationRequestInternal locationRequestInternal, LocationCallback callback, Looper looper, CompletionAction completion) {
        // The holder's key is the callback plus the class simple name. removeLocationUpdates
        // rebuilds the same key, which is how it finds this registration.
        final com.google.android.gms.common.api.internal.ListenerHolder<LocationCallback> listenerHolder = com.google.android.gms.common.api.internal.ListenerHolders.createListenerHolder(callback, LooperHelper.resolve(looper), LocationCallback.class.getSimpleName());
        // Serves as the unregister call. RemoveUpdatesTask deactivates it when
        // RemoveUpdatesCallback.onComplete runs.
        final Registration registration = new LocationRequestOperation(this, listenerHolder);
        // Runs once the API client is connected. RemoveUpdatesCallback completes the listener task
        // from the status that the client sends back.
        com.google.android.gms.common.api.internal.RemoteCall<com.google.android.gms.internal.location.i_2, com.google.android.gms.tasks.TaskCompletionSource<Void>> remoteCall = (client, listener) -> {
            RemoveUpdatesCallback removeUpdatesCallback = new RemoveUpdatesCallback(listener, new RemoveUpdatesTask(this, registration, callback, completion));
            // The request gets this client's value from getContextAttributionTag() right before the remote call, not when
            // the request is built.
            locationRequestInternal.h(getContextAttributionTag());
            client.m0(locationRequestInternal, listenerHolder, removeUpdatesCallback);
        };
        return doRegisterEventListener(com.google.android.gms.common.api.internal.RegistrationMethods.<com.google.android.gms.internal.location.i_2, LocationCallback>builder().register(remoteCall).unregister(registration).withHolder(listenerHolder).build());
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        // An interval and fastest interval of 0 ask for a fix as soon as possible. The expiration
        // of 30000 ms ends the request after 30 seconds even if no fix comes.
        final LocationRequestInternal internalRequest = LocationRequestInternal.j(null, LocationRequest.create().setPriority(priority).setInterval(0L).setFastestInterval(0L).setExpirationDuration(30000L)).k(true).c(10000L);

            com.google.android.gms.common.api.internal.RemoteCall<com.google.android.gms.internal.location.i_2, com.google.android.gms.tasks.TaskCompletionSource<Location>> remoteCall = (client, result) -> {
                LocationCallback callback = new CurrentLocationCallback(this, result);
                if (cancellationToken != null) {
                    // Cancelling removes the callback, which stops the updates started below.
                    cancellationToken.onCanceledRequested(() -> removeLocationUpdates(callback));
                }

                // The main looper delivers the callbacks. VoidCompletionCallback completes the
                // location task with null when the update request completes; this only takes
                // effect if no location was set first, because both sides use try-set.
                final Task<Void> updateTask = requestLocationUpdatesInternal(internalRequest, callback, Looper.getMainLooper(), new VoidCompletionCallback(result));
                // Forward a failed update request to the location result.
                updateTask.continueWithTask(new VoidResultContinuation(result, updateTask));
            };
            // setFeatures declares that the call needs the service's get_current_location feature.
            Task<Location> currentLocationTask = doRead(com.google.android.gms.common.api.internal.TaskApiCall.<com.google.android.gms.internal.location.i_2, Location>builder().run(remoteCall).setFeatures(LocationFeatures.currentLocationFeature).build());
        if (cancellationToken != null) {
            // A source tied to the token is canceled as soon as the token is, so the caller's task
            // ends at once on cancel. Otherwise the continuation copies the normal result or
            // failure into it.
            com.google.android.gms.tasks.TaskCompletionSource<Location> cancelSource = new com.google.android.gms.tasks.TaskCompletionSource<>(cancellationToken);
            currentLocationTask.continueWithTask(new LocationResultContinuation(cancelSource));
            currentLocationTask = cancelSource.getTask();
        }
        return currentLocationTask;
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        // toVoidTaskThatFailsOnFalse turns a false from unregistering into a failed task and a
        // true into success.
        return com.google.android.gms.common.api.internal.TaskUtil.toVoidTaskThatFailsOnFalse(doUnregisterEventListener(com.google.android.gms.common.api.internal.ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName())));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // No completion action is passed, so nothing extra runs when the update request completes.
        return requestLocationUpdatesInternal(LocationRequestInternal.j(null, request), callback, looper, null);
    }

    final StatusCallback createCallback(com.google.android.gms.tasks.TaskCompletionSource<Boolean> task) {
        return new BooleanStatusCallback(this, task);
    }

    interface CompletionAction {
        void run();
    }

    /**
     * Unregister call that can be switched off: it starts active, deactivate turns it off for
     * good, and LocationRequestOperation checks isActive before doing any work.
     */
    abstract static class Registration implements com.google.android.gms.common.api.internal.RemoteCall<com.google.android.gms.internal.location.i_2, com.google.android.gms.tasks.TaskCompletionSource<Boolean>> {
        private boolean active;

        protected Registration() {
            this.active = true;
        }

        final void deactivate(boolean useInsecureNetworkProvider) {
            this.active = false;
        }

        protected final boolean isActive() {
            return this.active;
        }
    }
    /**
     * Adds a completion action to ResultCallback: the status result completes the listener task,
     * and onComplete then runs the RemoveUpdatesTask.
     */
    private static final class RemoveUpdatesCallback extends ResultCallback {
        private final CompletionAction completion;

        public RemoveUpdatesCallback(com.google.android.gms.tasks.TaskCompletionSource<Void> taskCompletionSource, CompletionAction completion) {
            super(taskCompletionSource);
            this.completion = completion;
        }

        @Override
        public final void onComplete() {
            this.completion.run();
        }
    }
    private static class ResultCallback extends StatusCallbackStub {
        private final com.google.android.gms.tasks.TaskCompletionSource<Void> task;

        public ResultCallback(com.google.android.gms.tasks.TaskCompletionSource<Void> task) {
            this.task = task;
        }

        @Override
        public final void onResult(Result locationSettingsResultInternal) {
            // A successful status completes the task with null; any other status fails it with an
            // ApiException.
            com.google.android.gms.common.api.internal.TaskUtil.setResultOrApiException(locationSettingsResultInternal.getStatus(), this.task);
        }
    }
}
