/*
 * Submits a stake deactivation or withdrawal for the current stake account and, on success, shows
 * a transaction sheet for the returned transaction. The loading flow is set to true at the start
 * and reset to false on both the null-response path and the success path, before the sheet opens.
 * Account, service and activation values are read from the view model's flows at call time and
 * cast, so a value of an unexpected type throws.
 */
package unnamed

import one.mixin.android.web3.js.SolanaTxSource

class WithdrawCoroutine(
    private val viewModel: StakeViewModel,
) {
    suspend fun invokeSuspend() {
        val model = viewModel
        val mutableStateFlow = model.accountState
        val mutableStateFlow2 = model.loading
        mutableStateFlow2.value = true
        var value = model.serviceState.value as StakeService
        val chainId: String = StakeChains.CHAIN_ID
        var withdrawalAmount =
            UnitConversions.scale(
                9,
                (mutableStateFlow.value as StakeAccount).balance().units()
            ).toPlainString()
        val type = (model.activationState.value as ActivationInfo).status()
        // Choose the action from the stake account's status
        val action =
            if (type == "active" || type == "activating") {
                "deactive"
            } else {
                "withdraw"
            }
        val account = (mutableStateFlow.value as StakeAccount).address()
        val request = StakeRequest(chainId = chainId, amount = withdrawalAmount, action = action, account = account)
        val response = ApiCalls.request(StakeSubmitCall(value, request, null), failureHandler = StakeFailureHandler(2, null))
        val result = response as StakeResult?
        if (result == null) {
            mutableStateFlow2.value = false
            return
        }
        val signedTx = result.transaction()
        val source = SolanaTxSource.InnerStake
        val txRequest = TxRequest(0L, 4, transaction = signedTx, source = source)
        StakeChains.sync()
        mutableStateFlow2.value = false
        TxSheets.show(model.requireHost(), txRequest, null, null, null, null, null, null, null, null, null, StakeViewModelAction(model, 1.toByte()), null, null, false, 122876)
    }
}
