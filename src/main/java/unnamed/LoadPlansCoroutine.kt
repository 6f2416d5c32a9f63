/*
 * Fetches membership plans and stores them in the plan state with an empty Google Play plan list,
 * or stores a formatted error if the request throws.
 */
package unnamed

suspend fun loadPlans(
    planRepository: ChatService,
    plansStateFlow: dmc<UiState2>,
    planState: dmc<UiState2>
) {
    try {
        (planRepository.apiProvider.api as MembershipApi).getPlans().let { response ->
            if (response.isSuccess && response.data != null) {
                planState.value =
                    planState.value.copy(
                        plans = response.data!!.plans,
                        googlePlayPlans = emptyList()
                    )
                AppLogger.d(
                    "Plans loaded: ${response.data!!.plans.size}, Valid Google Play plans: 0"
                )
            }
        }
    } catch (e: Exception) {
        AppLogger.e(e, "Failed to load plans")
        planState.value =
            planState.value.copy(
                error = ErrorFormatter.format(e)
            )
    }
}
