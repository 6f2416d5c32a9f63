/*
 * Dispatches a two-argument call on kind: kind 0 calls ActionHost.onItemAction synchronously,
 * taking the int from p2 and the ActionItem from p1. Kind 1 launches startFling and any other kind
 * launches endFling, each with the packed velocity in the consumer's scope. The result is always
 * Unit.
 */
package unnamed

import kotlinx.coroutines.launch

class ModeActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Byte,
) : FunctionReference2(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val target = receiver as ActionHost
                target.onItemAction((p2 as Number).toInt(), p1 as ActionItem)
            }

            1 -> {
                val hit = (p1 as PixelVelocity).packedValue
                val target = receiver as VelocityConsumer
                // launch returns at once, so the fling runs after invoke has already returned.
                target.scopeProvider.scope().launch {
                    target.startFling(hit)
                }
            }

            else -> {
                val hit = (p1 as PixelVelocity).packedValue
                val target = receiver as VelocityConsumer
                target.scopeProvider.scope().launch {
                    target.endFling(hit)
                }
            }
        }
        return Unit
    }
}
