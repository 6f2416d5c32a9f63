package com.valtatix.sign.client

/** What the sign client tells its user: a wallet's delegate or a dApp's. */
interface SignInterface {
    /** A wallet's side: the proposals and requests dApps send it, and the sessions they end. */
    interface WalletDelegate {
        fun onSessionProposal(sessionProposal: Sign.Model.SessionProposal)

        fun onSessionRequest(sessionRequest: Sign.Model.SessionRequest)

        fun onSessionDelete(deletedSession: Sign.Model.DeletedSession)

        fun onError(error: Sign.Model.Error)
    }

    /** A dApp's side: the wallet's answer to its proposal and requests, and the sessions it ends. */
    interface DappDelegate {
        fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession)

        fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession)

        fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse)

        fun onSessionDelete(deletedSession: Sign.Model.DeletedSession)

        fun onError(error: Sign.Model.Error)
    }
}
