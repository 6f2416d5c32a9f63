package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

data class TipGas(
    private val assetId: String,
    val gasLimit: BigInteger,
    val maxFeePerGas: BigInteger,
    val maxPriorityFeePerGas: BigInteger,
) {
    // Fee per gas in gwei, never below maxFeePerGas, rounded up to two decimals.
    fun feeInGwei(rpcFee: String?): BigDecimal {
        // A null rpcFee counts as zero, so the result falls back to maxFeePerGas.
        val rpcWei = rpcFee?.let { parseBigInteger(it) } ?: BigInteger.ZERO
        // RoundingMode.UP rounds away from zero, so 12.341 gwei becomes 12.35.
        return atLeastMaxFee(rpcWei).toBigDecimal().divide(EthUnit.GWEI.weiFactor).setScale(2, RoundingMode.UP)
    }

    // Fee per gas times gasLimit, in ether.
    fun totalFeeInEther(rpcFee: String?): BigDecimal {
        val rpcWei = rpcFee?.let { parseBigInteger(it) } ?: BigInteger.ZERO
        val feeAmount = atLeastMaxFee(rpcWei).toBigDecimal().multiply(gasLimit.toBigDecimal())
        return feeAmount.divide(EthUnit.ETHER.weiFactor)
    }

    /**
     * The larger of the two wins, e.g. a maxFeePerGas of 30 and an RPC value of 25 give 30.
     */
    fun atLeastMaxFee(rpcFee: BigInteger): BigInteger = maxFeePerGas.max(rpcFee)
}
