package com.valtatix.sign.client

/** What the sign client tells its user, a dApp. */
interface SignInterface {
    /** A dApp's side: the wallet's answer to its proposal and requests, and the sessions it ends. */
    interface DappDelegate {
        fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession)

        fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession)

        fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse)

        fun onSessionDelete(deletedSession: Sign.Model.DeletedSession)

        fun onError(error: Sign.Model.Error)
    }
}
