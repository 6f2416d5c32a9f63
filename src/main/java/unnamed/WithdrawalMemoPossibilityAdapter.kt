/*
 * Serializes WithdrawalMemoPossibility as a primitive string by writing its value property.
 * Decoding passes the string to valueOf on the enum, and any string that names no constant becomes
 * POSSIBLE.
 */
package unnamed

import kotlinx.serialization.KSerializer as ValueSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder

import one.mixin.android.vo.WithdrawalMemoPossibility

object WithdrawalMemoPossibilityAdapter : ValueSerializer<Any> {
    override val descriptor: TypeDescriptor =
        PrimitiveSerialDescriptor("WithdrawalMemoPossibility", PrimitiveKind.STRING)

    override fun deserialize(decoder: ValueDecoder): Any {
        return try {
            WithdrawalMemoPossibility.valueOf(decoder.decodeString())
        } catch (unused: IllegalArgumentException) {
            WithdrawalMemoPossibility.POSSIBLE
        }
    }

    override fun serialize(encoder: ValueEncoder, value: Any) {
        // Any value that is not a WithdrawalMemoPossibility throws ClassCastException.
        val withdrawalMemoPossibility = value as WithdrawalMemoPossibility
        encoder.encodeString(withdrawalMemoPossibility.value)
    }
}
