/*
 * Pairs a connect plan with an optional follow-up plan and failure.
 */
package unnamed

data class ConnectResult(
    val plan: ConnectPlan,
    val nextPlan: ConnectPlan? = null,
    val throwable: Throwable? = null
)
