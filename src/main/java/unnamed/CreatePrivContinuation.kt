/*
 * Continuation object that carries the state of a suspended `createPriv` call. `label` records the
 * resume point, `result` holds the value delivered on resumption, and the numbered fields with
 * `flag0` keep locals across suspension points. Resuming feeds the delivered value in and
 * re-enters `owner.createPriv` with this same object.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import one.mixin.android.tip.exception.TipException

internal class CreatePrivContinuation(val owner:
SafeImportSource, completion: CoroutineContinuation<in CreatePrivContinuation>?) : ContextualContinuation(completion) {
	var label: Int = 0
	var result: Any? = null

	var spill0: Any? = null
	var spill1: Any? = null
	var spill2: Any? = null
	var spill3: Any? = null
	var spill4: Any? = null
	var spill5: Any? = null
	var spill6: Any? = null
	var spill7: Any? = null
	var spill8: Any? = null
	var spill9: Any? = null
	var spill10: Any? = null
	var spill11: Any? = null

	var flag0: Boolean = false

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
	override fun invokeSuspend(`＄result`: Result<Any?>): Any? {
		// A failed result is rethrown here, so the failure reaches the caller before `createPriv`
		// is re-entered.
		result = `＄result`.getOrThrow()
		// Under the Kotlin suspend convention, the sign bit marks this call as a resumption, so
		// the function reuses this continuation instead of making a new one.
		label = label or Int.MIN_VALUE
		// The null and false arguments are not fresh inputs: on resumption the function works from
		// the state saved in this continuation.
		return owner.createPriv(null, null, null, null, null, null, null, false, this)
	}
}
