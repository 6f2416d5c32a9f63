package unnamed

class ResetSessionAction(private val store: WalletStore, private val walletId: String) {
    /**
     * Returns the service reply untyped; callers must cast it themselves.
     */
    suspend operator fun invoke(): Any? {
    // Only the wallet id is set; every other request field keeps its default
    return store.service().send(SessionRequest(walletId = walletId))
  }
}
