/*
 * Ignores its Boolean input and always emits the one start response it was given, so a
 * login-status check can be chained without losing that response.
 */
package com.torderel.accountManagement.ui.authenticated.startsession

import app.payment.PaymentDetails
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class ConstantSessionMapper(private val sessionResponse: PaymentDetails) : Function<Boolean, ObservableSource<out PaymentDetails>> {

    override fun apply(it: Boolean): ObservableSource<out PaymentDetails> {
        return Observable.just(sessionResponse)
    }
}
