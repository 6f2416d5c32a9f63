/*
 * Answers a web page's signing request by calling the named JavaScript callback. It checks in
 * order that the app exists, that the session is authorized and that the page URL starts with the
 * app's home URI, then fetches a signed URL. Each failure answers with an empty array string, and
 * a URL mismatch also removes the authorization. On success it signs with the session's cached
 * Ed25519 key and passes pk and the signature as quoted strings.
 */
package unnamed

import org.json.JSONObject

internal class JsSignCoroutine(
    private val bridge: SignBridge,
    private val sessionId: String,
    private val callbackName: String,
    private val forceRefresh: Boolean,
    private val nonceA: String,
    private val nonceB: String,
    private val payload: String
) {

    suspend operator fun invoke() {
        val app = bridge.viewModel().appStore.findApp(sessionId)
        if (app == null) {
            bridge.webView.evaluateJavascript("${callbackName}('[]')", StringCallback2())
            return
        }
        if (!bridge.isAuthorized(sessionId)) {
            bridge.webView.evaluateJavascript("${callbackName}('[]')", StringCallback2())
            return
        }
        val url = bridge.webView.url
        // A null URL counts as a mismatch, so the session also loses its authorization.
        if (url == null || !HexCodec.startsWith(url, app.getHomeUri())) {
            bridge.webView.evaluateJavascript("${callbackName}('[]')", StringCallback2())
            bridge.viewModel().removeAuthorization(sessionId)
            return
        }
        val preferences = PreferenceStore.defaultSharedPreferences(bridge.requireContext())
        val signedUrl = bridge.viewModel().getSignedUrl(sessionId, preferences, forceRefresh)
        if (signedUrl.isNullOrBlank()) {
            bridge.webView.evaluateJavascript("${callbackName}('[]')", StringCallback2())
            return
        }
        // Load the stored Ed25519 key once and cache it on the session
        var sk = Session.ed25519Key
        if (sk == null) {
            var encodedKey = Session.ed25519KeyString
            // Preferences are read only when the session holds no cached string, and the result,
            // even null, is cached.
            if (encodedKey == null) {
                encodedKey = Prefs.getString("pref_session", 0, "pref_ed25519_private_key", null)
                Session.ed25519KeyString = encodedKey
            }
            if (encodedKey != null) {
                sk = ContextUtils2.toPrivateKey(Base58Codec.decode(encodedKey))
                Session.ed25519Key = sk
            }
        }
        // With no key or no account id, the callback gets pk 0 and an empty signature instead of
        // the empty array.
        val (pk, sig) = if (sk == null) {
            Pair(0L, "")
        } else {
            val accountId = Session.getAccountId()
            if (accountId == null) {
                Pair(0L, "")
            } else {
                ContextUtils2.sign(accountId, signedUrl, sk, nonceA, nonceB, payload)
            }
        }
        // JSONObject.quote escapes both values so they stay valid string literals inside the
        // script.
        bridge.webView.evaluateJavascript(
            "${callbackName}(${JSONObject.quote(pk.toString())}, ${JSONObject.quote(sig)})",
            StringCallback2()
        )
    }
}
