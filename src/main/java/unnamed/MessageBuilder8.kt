package unnamed

import java.util.UUID
import one.mixin.android.websocket.BlazeMessage
import one.mixin.android.websocket.BlazeMessageParam

/** Wraps message params into a CREATE_MESSAGE blaze request with a fresh request id. */
object MessageBuilder8 {
    @JvmStatic
    fun build(param: BlazeMessageParam): BlazeMessage = BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", param)
}
