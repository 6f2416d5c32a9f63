/*
 * Handles a wallet creation response. When it holds a wallet, it saves the wallet and then its
 * entries through the controller's callbacks. The same success line is logged in both branches,
 * including when no wallet came back.
 */
package unnamed

class WalletCreateSuccessLambda(
    private val index: Int,
    private val controller: LoginFlowController,
) {
    suspend operator fun invoke(response: ApiResponse) {
        // The cast is to a nullable type, so a missing value gives null, but a value of another
        // type throws ClassCastException.
        val walletEntity = response.value() as WalletEntity?
        if (walletEntity == null) {
            Logger.instance.i("LoginFlow classic_wallet_create_success index=$index")
            return
        }
        val wallet = walletEntity
        val controller = this.controller
        controller.callbacks.saveWallet(wallet)
        val list = wallet.entries()
        var list2: List<P21BuffOff>? = list
        if (list2 != null) {
            // An empty list is turned into null, so saveEntries runs only for a non-empty list.
            if (list2.isEmpty()) {
                list2 = null
            }
            if (list2 != null) {
                controller.callbacks.saveEntries(list2)
            }
        }
        Logger.instance.i("LoginFlow classic_wallet_create_success index=$index")
    }
}
