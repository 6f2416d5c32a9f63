package unnamed

import one.mixin.android.vo.WithdrawalMemoPossibility

object WithdrawalMemoPossibilityAdapter : ValueSerializer {
    @JvmField
    val descriptor = SerialDescriptors.named("WithdrawalMemoPossibility")

    override fun serialDescriptor(): TypeDescriptor {
        return descriptor
    }

    /**
     * Decoding goes by constant name. Unknown text, such as a misspelling, becomes POSSIBLE rather
     * than throwing.
     */
    override fun decode(decoder: ValueDecoder): Any {
        return try {
            WithdrawalMemoPossibility.valueOf(decoder.decodeString())
        } catch (unused: IllegalArgumentException) {
            WithdrawalMemoPossibility.POSSIBLE
        }
    }

    override fun encode(encoder: ValueEncoder, value: Any) {
        val withdrawalMemoPossibility = value as WithdrawalMemoPossibility
        encoder.encodeString(withdrawalMemoPossibility.value)
    }
}
