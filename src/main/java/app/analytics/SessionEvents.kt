/*
 * Holds fixed event-name strings as private constants in a companion object and hands them out
 * through getter functions. Callers reach the getters through the class name or through the
 * companion name SessionEventsAccessor, and the raw strings stay inside the class. No state
 * changes, so the getters can be called in any order.
 */
package app.analytics

class SessionEvents {
    /**
     * Every field below is a private val, so the returned names cannot be changed from outside and
     * are the same on every call.
     */
    companion object SessionEventsAccessor {
        private val sessionStartSuccess = "START_SESSION_SUCCESS"
        private val sessionEndSuccess = "END_SESSION_SUCCESS"
        private val cydaRexStartSuccess = "START_FRIEND_SESSION_SUCCESS"
        private val cydaRexEndSuccess = "END_FRIEND_SESSION_SUCCESS"
        private val visitorStartSuccess = "START_VISITOR_SUCCESS"
        private val visitorEndSuccess = "END_VISITOR_SUCCESS"
        private val paymentSuccess = "PAYMENT_MADE_SUCCESSFUL"
        private val paymentFailure = "PAYMENT_FAILURE"
        private val creditCardSetupFailed = "CREADIT_CARD_SETUP_FAILED"
        private val creditCardSetupSuccess = "CREADIT_CARD_SETUP_SUCCESFUL"
        private val linkAccount = "LINK_ACCOUNT"

        /**
         * Each getter returns its stored constant unchanged, and that string is what callers
         * receive as the event name.
         */
        fun getSessionStartEvent() : String {
            return sessionStartSuccess
        }
        fun getSessionEndEvent() : String {
            return sessionEndSuccess
        }

        fun getVisitorStartEvent() : String {
            return visitorStartSuccess
        }

        fun getVisitorEndEvent() : String {
            return visitorEndSuccess
        }

        fun getCreditCardSetupSuccessEvent() : String {
            return creditCardSetupSuccess
        }

        fun getCreditCardSetupFailedEvent() : String {
            return creditCardSetupFailed
        }

        /**
         * This returns the START_FRIEND_SESSION_SUCCESS value, and the End getter below returns
         * the matching END value.
         */
        fun getCydaRexStartEvent() : String {
            return cydaRexStartSuccess
        }

        fun getCydaRexEndEvent() : String {
            return cydaRexEndSuccess
        }

        fun getLinkAccountEvent() : String {
            return linkAccount
        }
    }
}
