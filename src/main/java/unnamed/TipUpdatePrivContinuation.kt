/*
 * Continuation for Tip's suspending updatePriv. Each resume stores its outcome in result and
 * re-enters updatePriv with this object, so the work continues through the same call. The L$
 * fields and J$0 hold object and long values across suspensions; nothing in this class reads them.
 * label records the resume point.
 */
package unnamed

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import one.mixin.android.tip.exception.TipException

@CoroutineDebugInfo(c = "one.mixin.android.tip.Tip", f = "Tip.kt", l = [558, 565, 573], m = "updatePriv", v = 2)
internal class TipUpdatePrivContinuation(tip: SafeImportSource, t: kotlin.coroutines.Continuation<in TipUpdatePrivContinuation>?) : ContinuationBase(t) {
    var `L$1`: Any? = null
    var `J$0`: Long = 0
    var `L$7`: Any? = null
    var `L$0`: Any? = null
    var `L$6`: Any? = null
    var label = 0
    var `L$5`: Any? = null
    var `L$9`: Any? = null
    var `L$3`: Any? = null
    var `L$8`: Any? = null
    var `L$4`: Any? = null
    var result: Any? = null
    var `L$2`: Any? = null
    var `L$10`: Any? = null
    var `L$11`: Any? = null
    val source = tip
    /**
     * These checked exceptions can come out of the re-entered updatePriv, or from getOrThrow when
     * the resumed result is a failure.
     */
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        TipException::class
    )
    @Override
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // getOrThrow rethrows a failed result here, before updatePriv is entered again.
        this.result = value.getOrThrow()
        // Setting the sign bit of label flags this continuation as resuming. updatePriv then gets
        // null for every other parameter and this continuation last.
        label = label or Int.MIN_VALUE
        return source.updatePriv(null, null, null, null, null, null, null, null, this)
    }
}
