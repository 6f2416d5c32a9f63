/*
 * A Binder stub for IStringReceiver. Transaction 1 reads a string array from the parcel and passes
 * it to receiveStrings, which launches a StringArrayCoroutine on the host's scope instead of
 * handling the array on the binder thread.
 */
package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import kotlinx.coroutines.launch

class StringServiceStub(
    val host: ServiceScopeHolder
) : Binder(), IStringReceiver {

    init {
        attachInterface(this, IStringReceiver.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun receiveStrings(strings: Array<out String>) {
        host.scope.launch(block = StringArrayCoroutine(strings, host, null, 5))
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val descriptor = IStringReceiver.DESCRIPTOR
        // Codes from 1 to 0xFFFFFF must carry the interface token, and INTERFACE_TRANSACTION lies
        // outside that range, so it is answered without the check.
        if (code in 1..0xFFFFFF) {
            data.enforceInterface(descriptor)
        }

        when (code) {
            IBinder.INTERFACE_TRANSACTION -> {
                reply!!.writeString(descriptor)
                return true
            }
            // Answers with 1 so the caller knows the interface is available.
            0xFFFFFF -> {
                reply!!.writeNoException()
                reply.writeInt(1)
                return true
            }
            1 -> {
                // A null array throws here through the non-null assertion.
                val strings = data.createStringArray()!!
                receiveStrings(strings)
                return true
            }
        }

        // Any other code falls back to the base Binder handling.
        return super.onTransact(code, data, reply, flags)
    }
}
