/*
 * Turns a session-check response into either an error meaning the user must still confirm, or a
 * start response given when this mapper is created. The error lets a retryWhen poll again.
 */
package com.torderel.accountManagement.ui.authenticated.startsession

import app.payment.PaymentDetails
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class CheckSessionMapper(private val paymentDetails: PaymentDetails) : Function<PaymentDetails, ObservableSource<out PaymentDetails>> {

    override fun apply(checkSessionResponse: PaymentDetails): ObservableSource<out PaymentDetails> {
        // Only this exact ivrResponse becomes the error. Any other value, null included, emits the
        // stored start response, not the check response.
        return if (checkSessionResponse.ivrResponse == "CONFIRMATION_TO_USER") {
            Observable.error(StartSessionPresenter2.ConfirmationRequiredException())
        } else {
            Observable.just(paymentDetails)
        }
    }
}
