/*
 * Builds a WebView on the host's context with JavaScript and DOM storage enabled and gives it a
 * LatchWebViewClient that holds the latch. It then loads the url and calls host.finish(). All of
 * this happens in the first step without suspending, so invoke returns Unit right away.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import android.webkit.WebView
import java.util.concurrent.CountDownLatch
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class WebViewLoader(
	val host: WebViewHost,
	val url: String,
	val latch: CountDownLatch,
	completion: CoroutineContinuation2<Any?>?
) : SuspendLambda(2, completion),
	Function2<CoroutineScope, CoroutineContinuation2<Any?>, Any?> {
	private var label = 0

	override fun create(
		value: Any?,
		completion: CoroutineContinuation2<*>,
	): CoroutineContinuation2<*> = WebViewLoader(host, url, latch, completion as CoroutineContinuation2<Any?>)

	override fun invoke(
		scope: CoroutineScope,
		completion: CoroutineContinuation2<Any?>,
	): Any? = (create(scope, completion) as WebViewLoader).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		val pe = COROUTINE_SUSPENDED

		if (label == 0) {
			CoroutineResults.throwOnFailure(result)
			WebView(host.context())
				.apply {
					settings.javaScriptEnabled = true
					settings.domStorageEnabled = true
					// The latch is handed to the client, so whatever waits on it depends on the
					// client's callbacks and not on this coroutine.
					webViewClient = LatchWebViewClient(0.toByte(), latch)
					loadUrl(this@WebViewLoader.url)
					// Called right after loadUrl starts the load, not when loading completes.
					host.finish()
				}
			return Unit
		} else {
			Logger3.illegalState("call to 'resume' before 'invoke' with coroutine")
			return null
		}
	}
}
