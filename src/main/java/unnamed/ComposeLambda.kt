/*
 * One function object whose behavior is picked by the type byte given at construction: invoke
 * switches on it, and each branch casts value to what that branch needs and returns a key, a
 * constant, an animation call's result or Unit. A value of the wrong class for its branch throws
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import com.appsflyer.sdk_base.util.a as appsFlyerA
import com.valtatix.sign.engine.model.tvf.a as algorandA

class ComposeLambda(val type: Byte) : Function1<Any?, Any?> {

    public override fun invoke(value: Any?): Any? {
        val type = this.type.toInt()
        when (type) {
            0 -> {
                // A null value also yields true, since null?.state is null and null != 2 holds.
                return (value as ConnectionState?)?.state != 2
            }
            1 -> {
                // Any value that is not a ContextWrapper gives null instead of unwrapping.
                return if (value is ContextWrapper) value.baseContext else null
            }
            2 -> {
                return (value as AddressItem).itemKey()
            }
            3 -> {
                return Unit
            }
            4 -> {
                return (value as AddressItem).itemKey()
            }
            5 -> {
                return "address_item"
            }
            6 -> {
                // Types 6 to 9 pair animateTo and animateDecay with targets 0 and 1; each gets a
                // spec built by createWithDefaults(300).
                return (value as AnimationHost).animateTo(0, UiHelpers3.createWithDefaults(300))
            }
            7 -> {
                return (value as AnimationHost).animateDecay(0, UiHelpers3.createWithDefaults(300))
            }
            8 -> {
                return (value as AnimationHost).animateTo(1, UiHelpers3.createWithDefaults(300))
            }
            9 -> {
                return (value as AnimationHost).animateDecay(1, UiHelpers3.createWithDefaults(300))
            }
            10 -> {
                return algorandA(value as Byte)
            }
            11 -> {
                return (value as OpenOrderPair2).itemKey()
            }
            12 -> {
                // Only the exact string "close" maps to "close"; any other order type, however
                // spelled, is reported as "open".
                return if ((value as OpenOrderPair2).orderType() != "close") {
                    "open"
                } else {
                    "close"
                }
            }
            13 -> {
                return (value as PositionItem).itemKey()
            }
            14 -> {
                return "open_position"
            }
            15 -> {
                return true
            }
            16 -> {
                return true
            }
            17 -> {
                return FeatureValues.of(value as Feature)
            }
            18 -> {
                return value
            }
            19 -> {
                val node = value as ComposeNode
                // The configuration is read first and its result discarded; the resources come
                // from the context read next.
                readConsumed(node, LocalContext2.localConfiguration)
                return (readConsumed(node, LocalContext2.localContext) as Context).resources
            }
            20 -> {
                return FeatureValues.of(value as Feature)
            }
            21 -> {
                val receiver = value as SemanticsReceiver
                receiver.set(SemanticsKeys.markerKey, Unit)
                return Unit
            }
            22 -> {
                return appsFlyerA(value as Byte)
            }
            23 -> {
                return Unit
            }
            24 -> {
                val receiver = value as SemanticsReceiver
                receiver.set(SemanticsKeys.flagKey, Unit)
                return Unit
            }
            25 -> {
                return Unit
            }
            26 -> {
                return Unit
            }
            27 -> {
                return (value as ValueHolder).invoke()
            }
            28 -> {
                val holder = value as AndroidViewHolder
                val handler: Handler = holder.handler
                // The update is posted to the holder's handler, so it runs later on that handler's
                // thread, not inside this invoke.
                handler.post(TaggedRunnable(7, holder.runUpdate))
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
