/*
 * Runs a kdj block, built from the key, value and owner, through x8p.d on the owner's database
 * with the flags true and false, and returns whatever x8p.d returns.
 */
package unnamed

class ResolveSessionLambda(
    private val owner: WithdrawalRepository,
    private val payloadKey: String,
    private val payloadValue: String,
) {
    suspend operator fun invoke() =
        x8p.d(
            WithdrawalRepository.getDatabase(owner),
            true,
            false,
            kdj(payloadKey, payloadValue, owner, null)
        )
}
